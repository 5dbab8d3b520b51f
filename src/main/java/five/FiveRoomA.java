package five;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FiveRoomA extends BaseWall {
    private CSprite a;

    public FiveRoomA(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    public CSprite getMain() {
        return a;
    }

    @Override
    public void init() {
        a = getSprite("a_touka.png");
        CSprite kabe = getSprite("a05_01_kabe.png");
        kabe.setPosition(0, -72);
        a.attachChild(kabe);
        a.attachChild(createCSpriteSameIphone("a05_02_kaidan.png", 239, 142, 102, 175));
    }
}
