/*
 * Zoomed view showing a single character sprite, 276 by 297 at x 240, y 152, in front of the wall
 * drawn at double scale.
 */
package one.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomYuna extends ZoomRoomBase {

	public ZoomYuna(MultiSceneActivity baseActivity) {
		super(baseActivity);

		init();
	}

	@Override
	public void init() {
		//壁
		main = getSprite("a_touka.png");
		CSprite kabe = getSprite("a01_01_kabe.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		yuna = createCSpriteSameIphone("a01.png", 240, 152, 276,297);
		main.attachChild(yuna);
	}

	public CSprite yuna;
}
