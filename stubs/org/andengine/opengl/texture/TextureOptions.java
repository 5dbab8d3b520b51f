/* Stand-in for AndEngine GLES2's org.andengine.opengl.texture.TextureOptions: no rendering; only what this game calls. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
