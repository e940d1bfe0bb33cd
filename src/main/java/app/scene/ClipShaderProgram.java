/*
 * Draws textured, vertex-coloured sprites through a GLES2 program that keeps only the pixels in a
 * horizontal band of the window and discards the rest. One lazily created instance is shared. link
 * binds the three vertex attributes to the engine's standard locations, links the program, then
 * stores the uniform locations in static fields. bind reads those fields each time the program is
 * used, to upload the matrix, the texture unit and the screen size, so link must run before bind
 * for the locations to be valid.
 */
package app.scene;

import android.opengl.GLES20;

import app.util.Screen;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class ClipShaderProgram extends ShaderProgram {
    // ===========================================================
    // Constants
    // ===========================================================

    // Only fragments between 1% and 25% of the screen height are drawn; the rest is discarded.
    public static final String fragmentShader =
            "precision lowp float;\n" +
                    "uniform sampler2D u_texture_0;\n" +
                    "varying lowp vec4 v_color;\n" +
                    "uniform vec2 resolution;\n" +
                    "varying mediump vec2 v_textureCoordinates;\n" +
                    "void main() {\n" +
                    " if (gl_FragCoord.y >=resolution.y*0.01 && gl_FragCoord.y <=resolution.y*0.25) { \n" +
                    "\tgl_FragColor = v_color * texture2D(u_texture_0, v_textureCoordinates)*1.0;\n" +
                    " } \n" +
                    " else { \n" +
                    " discard; \n" +
                    " } \n" +
                    "}";


    public static final String vertexShader =
            "uniform mat4 u_modelViewProjectionMatrix;\n" +
                    "attribute vec4 a_position;\n" +
                    "attribute vec4 a_color;\n" +
                    "attribute vec2 a_textureCoordinates;\n" +
                    "varying vec4 v_color;\n" +
                    "varying vec2 v_textureCoordinates;\n" +
                    "void main() {\n" +
                    "\tv_color = a_color;\n" +
                    "\tv_textureCoordinates = a_textureCoordinates;\n" +
                    "\tgl_Position = u_modelViewProjectionMatrix * a_position;\n" +
                    "}";


    /**
     * These are static, so they hold the locations found by whichever instance linked last; until
     * link runs they stay LOCATION_INVALID.
     */
    public static int matrixLocation = ShaderProgramConstants.LOCATION_INVALID;
    public static int textureLocation = ShaderProgramConstants.LOCATION_INVALID;
    public static int resolutionLocation = ShaderProgramConstants.LOCATION_INVALID;

    private static ClipShaderProgram instance;
    // Constructor
    private ClipShaderProgram() {super(vertexShader, fragmentShader);}

    /**
     * Lazily creates the one program that the settings scene loads and then assigns to its credits
     * text.
     */
    public static ClipShaderProgram getInstance() {
        if (instance == null) {
            instance = new ClipShaderProgram();
        }
        return instance;
    }

    ///Bind variables
    @Override
    public void bind(GLState pGLState, VertexBufferObjectAttributes pNewVertexBufferObjectAttributes) {
        // super.bind makes this program current, and glUniform calls write to the current program,
        // so the uploads below must follow it.
        super.bind(pGLState, pNewVertexBufferObjectAttributes);
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
        GLES20.glUniform1i(textureLocation, 0); // GL_TEXTURE0
        // Only the y component is read by the fragment shader, so the clip band follows
        // Screen.screenHeight.
        GLES20.glUniform2f(resolutionLocation, Screen.screenWidth, Screen.screenHeight);

    }

    @Override
    protected void link(final GLState pGLState) {
        // Attribute locations take effect only at link time, so they are bound before super.link;
        // the literal name must match the vertex shader's a_textureCoordinates.
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_POSITION_LOCATION, ShaderProgramConstants.ATTRIBUTE_POSITION);
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_COLOR_LOCATION, ShaderProgramConstants.ATTRIBUTE_COLOR);
        GLES20.glBindAttribLocation(this.mProgramID, ShaderProgramConstants.ATTRIBUTE_TEXTURECOORDINATES_LOCATION, "a_textureCoordinates");
        super.link(pGLState);
        // Uniform locations exist only after linking, which is why they are looked up after
        // super.link.
        matrixLocation = this.getUniformLocation("u_modelViewProjectionMatrix");
        textureLocation = this.getUniformLocation("u_texture_0");
        // Example: with Screen.screenHeight 720, the fragment shader keeps y from 7.2 to 180 in
        // window pixels, counted from the bottom edge as gl_FragCoord is.
        resolutionLocation = this.getUniformLocation("resolution");
    }

}
