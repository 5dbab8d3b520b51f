/*
 * Builds AndEngine sprites from images under the assets folder gfx/, giving each file name one
 * texture region that later sprites reuse. getSprite and getButtonSprite both fetch regions
 * through getTextureRegion. On a first request for a name, that method reads only the image's
 * size, makes an atlas of exactly that size, places the image at its corner, loads the atlas and
 * caches the region. The activity supplies the assets, the texture manager and the vertex buffer
 * manager.
 */
package engine;

import Common.CSprite;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * assets/gfx の画像からSpriteを作る。テクスチャ領域はファイルごとに一つ
 */
public class ResourceUtil {

	private final MultiSceneActivity baseActivity;
	/**
	 * Keyed by the name without the gfx/ prefix; entries are never removed, so each loaded atlas
	 * stays for as long as this object does.
	 */
	private final Map<String, ITextureRegion> textureRegionPool = new HashMap<String, ITextureRegion>();

	public ResourceUtil(MultiSceneActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	/**
	 * 画像の大きさのCSpriteを作り、ファイル名を付ける
	 */
	public CSprite getSprite(String fileName) {
		// The stored file name lets other code tell which image a sprite shows; the tests read it
		// back through getFileName.
		CSprite sprite = new CSprite(0, 0, getTextureRegion(fileName), baseActivity.getVertexBufferObjectManager());
		sprite.setFileName(fileName);
		return sprite;
	}

	public ButtonSprite getButtonSprite(String normal, String pressed) {
		return new ButtonSprite(0, 0, getTextureRegion(normal), getTextureRegion(pressed),
				baseActivity.getVertexBufferObjectManager());
	}

	/**
	 * Synchronized so two callers missing on the same name cannot both build an atlas for it.
	 */
	private synchronized ITextureRegion getTextureRegion(String fileName) {
		ITextureRegion region = textureRegionPool.get(fileName);
		if (region == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Bounds-only decoding fills outWidth and outHeight without pixel data, so a 200x150
			// image gives a 200x150 atlas with the region at 0,0.
			options.inJustDecodeBounds = true;
			try {
				InputStream in = baseActivity.getAssets().open("gfx/" + fileName);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
			} catch (IOException e) {
				// A missing or unreadable asset surfaces as an unchecked exception naming the
				// path.
				throw new IllegalArgumentException("gfx/" + fileName, e);
			}
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(baseActivity.getTextureManager(), options.outWidth,
					options.outHeight, TextureOptions.BILINEAR);
			region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, baseActivity, "gfx/" + fileName, 0, 0);
			atlas.load();
			textureRegionPool.put(fileName, region);
		}
		return region;
	}
}
