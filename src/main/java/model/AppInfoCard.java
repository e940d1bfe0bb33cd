package model;

import android.graphics.drawable.Drawable;

/**
 * An installed app's label and icon.
 */
public class AppInfoCard {
    public final CharSequence label;
    public final Drawable icon;

    public AppInfoCard(CharSequence label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }
}
