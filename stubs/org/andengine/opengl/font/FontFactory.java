/* Stand-in for AndEngine GLES2's org.andengine.opengl.font.FontFactory: no rendering; only what this game calls. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	/** Reads the font asset (it must exist) and makes a Font of it. */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		// Texture, anti-alias and color are ignored here.
		return new Font(pFontManager, Typeface.createFromAsset(pAssetManager, pAssetPath), pSize);
	}
}
