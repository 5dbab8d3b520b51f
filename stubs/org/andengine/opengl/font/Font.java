/* Stand-in for AndEngine GLES2's org.andengine.opengl.font.Font: no rendering; only what this game calls. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}

	/**
	 * Empty body: nothing is loaded, unlike AndEngine, where load registers the font.
	 */
	public void load() {
	}
}
