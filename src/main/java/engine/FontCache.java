package engine;

import java.util.Hashtable;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Caches loaded fonts per size-and-colour pair, so text creation reuses one font texture for each
 * combination. get builds a 1024x1024 bilinear atlas, creates the bundled azuki.ttf font on it,
 * loads it and stores it. Clear empties the map.
 */
class FontCache {
	private static Hashtable<String ,Font> fontCache = new Hashtable<String, Font>();

	public static Font get(final int fontSize, final int fontColor, MultiSceneActivity baseActivity) {
		// Size 24 with colour 5 gives the key "24-5"; a negative colour adds a second dash.
		String key = String.valueOf(fontSize) + '-' + String.valueOf(fontColor);
		Font font = fontCache.get(key);
		if (font == null) {
			try {
				ITexture droidFontTexture = new BitmapTextureAtlas(baseActivity.getTextureManager(), 1024, 1024,
						TextureOptions.BILINEAR);
				font = FontFactory.createFromAsset(baseActivity.getFontManager(), droidFontTexture,
						baseActivity.getAssets(), "font/azuki.ttf", fontSize, true, fontColor);				
			} catch (Exception e) {
				// If creation throws, font is still null here, so null is returned and nothing is
				// cached for this key.
				return font;
			}
			font.load();
			fontCache.put(key, font);
		}
		return font;
	}

	public static void Clear() {
		fontCache.clear();
	}
}
