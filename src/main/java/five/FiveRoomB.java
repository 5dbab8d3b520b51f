/*
 * Builds a wall of room five with the wall image, a kinkoTouch sprite from a_touka.png and the
 * a05_04_kinko.png image. kinkoTouch and kinko are public so other classes can reach them.
 */
package five;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FiveRoomB extends BaseWall {
    private CSprite root;

    public FiveRoomB(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    public CSprite kinko;
    public CSprite kinkoTouch;

    public CSprite getMain() {
        return root;
    }

    @Override
    public void init() {
        root = getSprite("a_touka.png");
        CSprite kabe = getSprite("a05_01_kabe.png");
        kabe.setPosition(0, -72);
        root.attachChild(kabe);
        kinkoTouch = createCSpriteSameIphone("a_touka.png", 242, 136, 114, 109);
        kinko = createCSpriteSameIphone("a05_04_kinko.png", 197, 134, 240, 205);
        // kinkoTouch is attached before kinko, so the kinko image draws above it.
        root.attachChild(kinkoTouch);
        root.attachChild(kinko);
    }
}
