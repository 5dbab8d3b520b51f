/*
 * Builds a wall of room five from pedestal, display and keyboard images. Over these it places the
 * public monita and keyBoard sprites from a_touka.png and the public labelPass text, so other
 * classes can reach these pieces and change the shown text.
 */
package five;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

import org.andengine.entity.text.Text;

public class FiveRoomC extends BaseWall {
    private CSprite root;

    public FiveRoomC(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    public CSprite monita;
    public CSprite keyBoard;
    public Text labelPass;

    public CSprite getMain() {
        return root;
    }

    @Override
    public void init() {
        root = getSprite("a_touka.png");
        CSprite kabe = getSprite("a05_01_kabe.png");
        kabe.setPosition(0, -72);
        root.attachChild(kabe);

        monita = createCSpriteSameIphone("a_touka.png", 250, 83, 157, 116);
        keyBoard = createCSpriteSameIphone("a_touka.png", 245, 122, 134, 29);
        // The text reads "pass:…" until other code sets it.
        labelPass = createTextSameIphoneLeft(228, 56, 14);
        labelPass.setText("pass:…");

        root.attachChild(createCSpriteSameIphone("a05_03_daiza.png", 249, 177, 240, 128));
        root.attachChild(createCSpriteSameIphone("a03_11_display.png", 249, 82, 182, 97));
        root.attachChild(createCSpriteSameIphone("a03_13_keyboard.png", 248, 126, 139, 23));
        // Attached after the three images, so monita, keyBoard and labelPass draw above them.
        root.attachChild(monita);
        root.attachChild(keyBoard);
        root.attachChild(labelPass);
    }
}
