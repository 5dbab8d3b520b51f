/*
 * Abstract base for activities that run several scenes: subclasses add, reset and swap the running
 * KeyListenScene, and all share one ResourceUtil built for this activity.
 */
package engine;

import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * 複数のSceneを扱うActivityの抽象クラス
 */
public abstract class MultiSceneActivity extends SimpleLayoutGameActivity {

	private ResourceUtil mResourceUtil;

	@Override
	protected void onCreateResources() {
		mResourceUtil = new ResourceUtil(this);
	}

	/**
	 * Null until onCreateResources has run; an override of that method must call super or this
	 * stays null.
	 */
	public ResourceUtil getResourceUtil() {
		return mResourceUtil;
	}

	/** Sceneを追加する */
	public abstract void appendScene(KeyListenScene scene);

	/** 最初のSceneに戻る */
	public abstract void backToInitial();

	/** 表示中のSceneを入れ替える */
	public abstract void refreshRunningScene(KeyListenScene scene);
}
