/*
 * Opens one menu image from the activity's assets by index: 0 gives fblogo.png, 1 rate.png, 2
 * share.png, and any other value falls through to bigrectangle.png.
 */
package com.privanex.tanksandrock;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class MenuIconStreamOpener implements IInputStreamOpener {
    final TextureResources owner;
    public final int index;

    public MenuIconStreamOpener(final TextureResources textureResourcesIn, final int modeIn) {
        index = modeIn;
        owner = textureResourcesIn;
    }

    @Override
    public InputStream open() throws IOException {
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("gfx/fblogo.png");
            case 1:
                return owner.activity.getAssets().open("gfx/rate.png");
            case 2:
                return owner.activity.getAssets().open("gfx/share.png");
            default:
                return owner.activity.getAssets().open("gfx/bigrectangle.png");
        }
    }
}
