// Stands in for AndEngine (GLES2): org.andengine.opengl.util.GLState, the GL state kept on the Java side (no GL here).
package org.andengine.opengl.util;

public class GLState {
    private final float[] mModelViewProjectionGLMatrix = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
    private boolean mDitherEnabled;

    public float[] getModelViewProjectionGLMatrix() {
        return this.mModelViewProjectionGLMatrix;
    }

    public void enableDither() {
        this.mDitherEnabled = true;
    }
}
