/*
 * Builds a wall of room five showing a yuna sprite from as01.png and a redBook sprite from
 * a04_kaihatu_book.png. Both sprites are public and attached above the wall image, and init runs
 * from the constructor, so both are set once the object exists.
 */
package five;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FiveRoomD extends BaseWall {
    private CSprite root;

    public FiveRoomD(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    public CSprite yuna;
    public CSprite redBook;

    public CSprite getMain() {
        return root;
    }

    @Override
    public void init() {
        root = getSprite("a_touka.png");
        CSprite kabe = getSprite("a05_01_kabe.png");
        kabe.setPosition(0, -72);
        root.attachChild(kabe);
        yuna = createCSpriteSameIphone("as01.png", 410, 150, 84, 176);
        redBook = createCSpriteSameIphone("a04_kaihatu_book.png", 243, 238, 40, 27);
        root.attachChild(yuna);
        root.attachChild(redBook);
    }
}
