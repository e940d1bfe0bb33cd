// Stands in for AndEngine (GLES2): org.andengine.opengl.texture.bitmap.BitmapTexture, sized from the image its opener reads.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture extends Texture {
    public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
        super(pTextureManager, 0, 0, TextureOptions.DEFAULT);
        final int[] size = BitmapTexture.readSize(pInputStreamOpener);
        this.mWidth = size[0];
        this.mHeight = size[1];
    }

    /** Width and height of the image, from its header only; IOException when it cannot be opened or is no image. */
    public static int[] readSize(final IInputStreamOpener pInputStreamOpener) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pInputStreamOpener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a readable image.");
        }
        return new int[] { options.outWidth, options.outHeight };
    }
}
