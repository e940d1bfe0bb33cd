// Stands in for AndEngine (GLES2): org.andengine.opengl.shader.ShaderProgram, a vertex and fragment shader pair; without GL it links nothing.
package org.andengine.opengl.shader;

import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class ShaderProgram {
    protected final String mVertexShaderSource;
    protected final String mFragmentShaderSource;
    protected int mProgramID = -1;
    protected boolean mCompiled;

    public ShaderProgram(final String pVertexShaderSource, final String pFragmentShaderSource) {
        this.mVertexShaderSource = pVertexShaderSource;
        this.mFragmentShaderSource = pFragmentShaderSource;
    }

    /** Links on first use. */
    public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        if (!this.mCompiled) {
            this.link(pGLState);
        }
    }

    protected void link(final GLState pGLState) {
        this.mCompiled = true;
    }

    /** No GL program exists here, so no uniform has a location. */
    public int getUniformLocation(final String pUniformName) {
        return ShaderProgramConstants.LOCATION_INVALID;
    }
}
