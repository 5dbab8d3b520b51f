/*
 * Adds a required getMain accessor returning a CSprite to KeyListenScene, and passes the activity
 * straight to the scene constructor.
 */
package Base;

import Common.CSprite;

import engine.KeyListenScene;
import engine.MultiSceneActivity;

/**
 * すべての壁の、抽象親クラス
 */
public abstract class BaseWall extends KeyListenScene {
	
	public abstract void init();

	public abstract CSprite getMain();
	
	public BaseWall(MultiSceneActivity baseActivity) {
		super(baseActivity);
	}
}
