/*
 * Base for zoomed scenes: each subclass builds its view into main, and getMain returns it.
 */
package engine;

import Common.CSprite;

public abstract class ZoomRoomBase extends KeyListenScene {
	protected CSprite main;

	public CSprite getMain() {
		return main;
	}

	public ZoomRoomBase(MultiSceneActivity baseActivity) {
		super(baseActivity);
	}

}
