// Stands in for AndEngine (GLES2): org.andengine.opengl.shader.ShaderProgramManager, keeping the shader programs loaded.
package org.andengine.opengl.shader;

import java.util.ArrayList;

public class ShaderProgramManager {
    private final ArrayList<ShaderProgram> mShaderProgramsManaged = new ArrayList<ShaderProgram>();

    public void loadShaderProgram(final ShaderProgram pShaderProgram) {
        if (!this.mShaderProgramsManaged.contains(pShaderProgram)) {
            this.mShaderProgramsManaged.add(pShaderProgram);
        }
    }
}
