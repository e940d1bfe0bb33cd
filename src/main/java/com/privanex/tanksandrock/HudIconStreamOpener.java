/*
 * Opens one HUD image from the activity's assets, chosen by index: 0 gives insta.png, 1 info.png,
 * 2 bigrectangle.png, and any other value, negative ones too, the player track image.
 */
package com.privanex.tanksandrock;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class HudIconStreamOpener implements IInputStreamOpener {
    final TextureResources owner;
    public final int index;

    public HudIconStreamOpener(final TextureResources textureResourcesIn, final int modeIn) {
        index = modeIn;
        owner = textureResourcesIn;
    }

    @Override
    public InputStream open() throws IOException {
        switch (index) {
            case 0:
                return owner.activity.getAssets().open("gfx/insta.png");
            case 1:
                return owner.activity.getAssets().open("gfx/info.png");
            case 2:
                return owner.activity.getAssets().open("gfx/bigrectangle.png");
            default:
                return owner.activity.getAssets().open("gfx/player/playertrack.png");
        }
    }
}
