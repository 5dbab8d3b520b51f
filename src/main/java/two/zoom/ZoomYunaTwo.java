/*
 * Builds a zoomed view with a wall, two shelves, a character sprite and a button. Whether the
 * button shows depends on two flags read once during init, which the constructor calls.
 */
package two.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import two.TwoF;

public class ZoomYunaTwo extends ZoomRoomBase {
    public CSprite yuna, ueButton;

    public ZoomYunaTwo(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {
        main = getSprite("a_touka.png");
        CSprite kabe = getSprite("a02_01_kabe.png");
        kabe.setScale(2);
        main.attachChild(kabe);
        yuna = createCSpriteSameIphone("a01.png", 178, 139, 249, 292);
        ueButton = createCSpriteSameIphone("aue.png",42,44,34,28);
        // The flags are checked only here, so if either flag changes after construction, the
        // button's visibility stays as it was set.
        TwoF f = TwoF.getInstance(getBaseActivity());
        if(f.speakHero_12.GetValue() && f.speakYuna_isekai.GetValue()){
            ueButton.setVisible(true);
        }else{
            ueButton.setVisible(false);
        }
        // The shelves are attached before the character and the button, so both are drawn over the
        // shelves.
        main.attachChild(createCSpriteSameIphone("a02_10_hondana.png", 90,213, 408,450));
        main.attachChild(createCSpriteSameIphone("a02_10_hondana.png", 313,213, 408,450));

        main.attachChild(yuna);
        main.attachChild(ueButton);
    }
}
