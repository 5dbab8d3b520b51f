/* Stand-in for AndEngine GLES2's org.andengine.opengl.vbo.VertexBufferObjectManager: no rendering; only what this game calls. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
