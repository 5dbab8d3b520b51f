/*
 * Builds a zoomed view: the wall image at scale 2 in main, with the scotto sprite drawn over it.
 */
package six.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomScotto extends ZoomRoomBase {
	public CSprite scotto;

	public ZoomScotto(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");

		CSprite kabe = getSprite("a06_01_kabe.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		scotto = createCSpriteSameIphone("a10.png", 243, 155, 238, 260);

		main.attachChild(scotto);
	}
}
