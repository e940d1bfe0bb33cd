// Stands in for AndEngine (GLES2): org.andengine.opengl.vbo.VertexBufferObjectManager; without GL there are no buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
