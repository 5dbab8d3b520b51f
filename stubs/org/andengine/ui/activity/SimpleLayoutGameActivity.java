/* Stand-in for AndEngine GLES2's org.andengine.ui.activity.SimpleLayoutGameActivity: no rendering; only what this game calls. */
package org.andengine.ui.activity;

import android.os.Bundle;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game is made the first time the activity resumes with its render view on screen, in place of the GL
 * surface being created: onCreateResources, then onCreateScene, whose scene the engine runs.
 */
public abstract class SimpleLayoutGameActivity extends BaseActivity {
	private Engine mEngine;
	private boolean mGameCreated = false;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.setContentView(this.getLayoutID());
	}

	/**
	 * Nothing here pauses or stops the engine on pause, unlike AndEngine's activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		final View renderView = this.findViewById(this.getRenderSurfaceViewID());
		if (!this.mGameCreated && renderView != null) {
			this.mGameCreated = true;
			renderView.setOnTouchListener(this.mEngine);
			this.onCreateResources();
			this.mEngine.setScene(this.onCreateScene());
		}
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public MusicManager getMusicManager() {
		return this.mEngine.getMusicManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
