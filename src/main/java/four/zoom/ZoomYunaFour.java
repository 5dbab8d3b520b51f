/*
 * Shows a single zoomed sprite over the same doubled-scale wall as the other zoom views, built
 * once from the constructor.
 */
package four.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomYunaFour extends ZoomRoomBase{
	public ZoomYunaFour(MultiSceneActivity act) {
		super(act);
		init();
	}
	public CSprite yuna;
	public void init() {
		main = getSprite("a_touka.png");
        CSprite a04kabe1 = getSprite("a04_01_kabe.png");
        a04kabe1.setScale(2.0f);
        main.attachChild(a04kabe1);
        yuna = createCSpriteSameIphone("a01.png", 120*2,152,276,297 ); 

        main.attachChild(yuna);
	}
}
