/*
 * Builds a zoomed view: the wall image at scale 2 inside the inherited main container, with the
 * lein sprite drawn over it.
 */
package six.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomLein extends ZoomRoomBase {
	public CSprite lein;

	public ZoomLein(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");

		CSprite kabe = getSprite("a06_01_kabe.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		lein = createCSpriteSameIphone("a06.png", 243, 150, 238, 260);

		main.attachChild(lein);
	}
}
