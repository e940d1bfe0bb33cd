// Stands in for AndEngine (GLES2): org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes; without GL there are no attributes.
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
