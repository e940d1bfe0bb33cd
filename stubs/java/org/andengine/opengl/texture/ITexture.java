// Stands in for AndEngine (GLES2): org.andengine.opengl.texture.ITexture.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();
}
