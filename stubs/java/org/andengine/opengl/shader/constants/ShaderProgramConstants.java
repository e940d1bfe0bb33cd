// Stands in for AndEngine (GLES2): org.andengine.opengl.shader.constants.ShaderProgramConstants.
package org.andengine.opengl.shader.constants;

public final class ShaderProgramConstants {
    public static final int LOCATION_INVALID = -1;

    public static final String ATTRIBUTE_POSITION = "a_position";
    public static final int ATTRIBUTE_POSITION_LOCATION = 0;
    public static final String ATTRIBUTE_COLOR = "a_color";
    public static final int ATTRIBUTE_COLOR_LOCATION = 1;
    public static final int ATTRIBUTE_TEXTURECOORDINATES_LOCATION = 2;

    private ShaderProgramConstants() {
    }
}
