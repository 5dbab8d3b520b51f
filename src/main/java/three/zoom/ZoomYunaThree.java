/*
 * Builds a zoomed view with the wall backdrop and the yuna sprite from a01.png; the constructor
 * runs init, so yuna is set once the object exists.
 */
package three.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

//3の部屋のズーム状態でユナのいるエリア
public class ZoomYunaThree extends ZoomRoomBase {

    public CSprite yuna;

    public CSprite ueButton;

    public ZoomYunaThree(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {
        main = getSprite("a_touka.png");

        CSprite kabe = getSprite("a03_01_kabe.png");
        kabe.setScale(2.0F);
        main.attachChild(kabe);

        // yuna is attached after the wall, so it draws above it.
        yuna = createCSpriteSameIphone("a01.png", 240, 152, 276, 297);

        main.attachChild(yuna);

    }
}
