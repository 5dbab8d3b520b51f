package five;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FiveRoomD extends BaseWall {
    private CSprite d;

    public FiveRoomD(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    public CSprite yuna;
    public CSprite redBook;

    public CSprite getMain() {
        return d;
    }

    @Override
    public void init() {
        d = getSprite("a_touka.png");
        CSprite kabe = getSprite("a05_01_kabe.png");
        kabe.setPosition(0, -72);
        d.attachChild(kabe);
        yuna = createCSpriteSameIphone("as01.png", 410, 150, 84, 176);
        redBook = createCSpriteSameIphone("a04_kaihatu_book.png", 243, 238, 40, 27);
        d.attachChild(yuna);
        d.attachChild(redBook);
    }
}
