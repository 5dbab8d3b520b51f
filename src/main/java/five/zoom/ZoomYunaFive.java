/*
 * Zoomed view of yuna: the wall image scaled by two, with a public yuna sprite from a01.png
 * attached above it so other classes can reach it.
 */
package five.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomYunaFive extends ZoomRoomBase {

    public ZoomYunaFive(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    public CSprite yuna;

    @Override
    public void init() {
        main = getSprite("a_touka.png");
        CSprite kabe = getSprite("a05_01_kabe.png");
        kabe.setScale(2);
        main.attachChild(kabe);

        yuna = createCSpriteSameIphone("a01.png", 240, 152, 276, 297);
        main.attachChild(yuna);
    }

}
