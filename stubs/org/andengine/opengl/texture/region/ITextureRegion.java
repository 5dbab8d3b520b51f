/* Stand-in for AndEngine GLES2's org.andengine.opengl.texture.region.ITextureRegion: no rendering; only what this game calls. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
