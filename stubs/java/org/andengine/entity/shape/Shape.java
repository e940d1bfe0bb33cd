// Stands in for AndEngine (GLES2): org.andengine.entity.shape.Shape, an entity that is drawn with a shader program (no GL here).
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity implements ITouchArea {
    protected final VertexBufferObjectManager mVertexBufferObjectManager;
    protected ShaderProgram mShaderProgram;

    public Shape(final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    public void setShaderProgram(final ShaderProgram pShaderProgram) {
        this.mShaderProgram = pShaderProgram;
    }

    /** The drawing step before this shape's vertices go out; without a renderer nothing calls it. */
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        return false;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
