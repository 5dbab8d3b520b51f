/* Stand-in for AndEngine GLES2's org.andengine.opengl.font.FontManager: no rendering; only what this game calls. */
package org.andengine.opengl.font;

public class FontManager {
}
