// Stands in for AndEngine (GLES2): org.andengine.opengl.texture.TextureOptions, the filtering a texture is sampled with (no GL here).
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();

    private TextureOptions() {
    }
}
