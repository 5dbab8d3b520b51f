/*
 * Builds one wall view of room five: an a_touka.png root holding the wall image moved to (0, -72)
 * and the a05_02_kaidan.png sprite. init runs from the constructor, so root is set once the object
 * exists.
 */
package five;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FiveRoomA extends BaseWall {
    private CSprite root;

    public FiveRoomA(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    public CSprite getMain() {
        return root;
    }

    @Override
    public void init() {
        root = getSprite("a_touka.png");
        CSprite kabe = getSprite("a05_01_kabe.png");
        kabe.setPosition(0, -72);
        root.attachChild(kabe);
        root.attachChild(createCSpriteSameIphone("a05_02_kaidan.png", 239, 142, 102, 175));
    }
}
