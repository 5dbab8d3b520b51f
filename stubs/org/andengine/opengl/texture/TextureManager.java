/* Stand-in for AndEngine GLES2's org.andengine.opengl.texture.TextureManager: no rendering; only what this game calls. */
package org.andengine.opengl.texture;

public class TextureManager {
}
