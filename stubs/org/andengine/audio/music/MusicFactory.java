/* Stand-in for AndEngine GLES2's org.andengine.audio.music.MusicFactory: no rendering; only what this game calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {
	/** Opens the asset, which must exist, and makes its Music. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(pAssetPath);
		// Only checks that the asset opens; AndEngine also prepares a MediaPlayer for it.
		in.close();
		return new Music(pMusicManager);
	}
}
