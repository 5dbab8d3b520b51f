/* Stand-in for AndEngine GLES2's org.andengine.opengl.texture.ITexture: no rendering; only what this game calls. */
package org.andengine.opengl.texture;

public interface ITexture {
}
