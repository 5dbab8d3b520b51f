/*
 * Builds a zoomed keyboard view: a transparent root sprite holds the wall, the keyboard image, one
 * sprite for each of the 26 letter keys plus del and Enter, and a "del" text. Four letter sprites
 * (R, M, Q, K) use gray.png and are hidden when the matching ThreeF set_key flag is already true.
 * Every other key sprite uses a_touka.png. The constructor runs init, so all public sprite fields
 * are filled once the object exists and can be read by other code.
 */
package three.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import org.andengine.entity.text.Text;

import three.ThreeF;

public class ZoomKeyBoard extends ZoomRoomBase{
    public CSprite keyBoard;
    public CSprite keyR;
    public CSprite keyM;
    public CSprite keyQ;
    public CSprite keyK;
    public CSprite keyW;
    public CSprite keyE;
    public CSprite keyT;
    public CSprite keyY;
    public CSprite keyU;
    public CSprite keyI;
    public CSprite keyO;
    public CSprite keyP;
    public CSprite keyA;
    public CSprite keyS;
    public CSprite keyD;
    public CSprite keyF;
    public CSprite keyG;
    public CSprite keyH;
    public CSprite keyJ;
    public CSprite keyL;
    public CSprite keyZ;
    public CSprite keyX;
    public CSprite keyC;
    public CSprite keyV;
    public CSprite keyB;
    public CSprite keyN;
    public CSprite keyEnter;
    public CSprite del;


    public ZoomKeyBoard(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {

        // main is the root that every other sprite in this view is attached to, so it must be
        // assigned before any attachChild call below.
        main = getSprite("a_touka.png");


        CSprite kabe = getSprite("a03_01_kabe.png");
        // The wall is drawn at twice its texture size as the backdrop, and it is attached first so
        // everything added later draws over it.
        kabe.setScale(2.0F);
        main.attachChild(kabe);


        keyBoard = createCSpriteSameIphone("a03_14_keyboard.png", 350, 146, 817, 600);

        // ThreeF holds the shared game flags; here they are only read, to decide which gray keys
        // start hidden.
        ThreeF threeF = ThreeF.getInstance(getBaseActivity());

        // These four gray keys are the only sprites whose visibility depends on saved flags;
        // nothing in init hides any other key.
        keyR = createCSpriteSameIphone("gray.png", 132, 126, 40, 33);
        keyM = createCSpriteSameIphone("gray.png", 264, 199, 40, 37);
        keyQ = createCSpriteSameIphone("gray.png", 31, 126, 40, 33);
        keyK = createCSpriteSameIphone("gray.png", 286, 160, 40, 33);

        //既にセット済みのキーは隠す
        if (threeF.set_keyR.GetValue()) {
            keyR.setVisible(false);
        }
        if (threeF.set_keyM.GetValue()) {
            keyM.setVisible(false);
        }
        if (threeF.set_keyQ.GetValue()) {
            keyQ.setVisible(false);
        }
        // The flags are read only here in init, so a flag that turns true later leaves its sprite
        // visible; nothing in this class hides it afterwards.
        if (threeF.set_keyK.GetValue()) {
            keyK.setVisible(false);
        }

        keyW = createCSpriteSameIphone("a_touka.png", 66, 128, 31, 30);
        keyE = createCSpriteSameIphone("a_touka.png", 100, 128, 31, 30);
        keyT = createCSpriteSameIphone("a_touka.png", 170, 128, 31, 30);
        keyY = createCSpriteSameIphone("a_touka.png", 204, 128, 31, 30);
        keyU = createCSpriteSameIphone("a_touka.png", 236, 128, 31, 30);
        keyI = createCSpriteSameIphone("a_touka.png", 270, 128, 31, 30);
        keyO = createCSpriteSameIphone("a_touka.png", 304, 128, 31, 30);
        keyP = createCSpriteSameIphone("a_touka.png", 336, 128, 31, 30);

        keyA = createCSpriteSameIphone("a_touka.png", 50, 160, 31, 30);
        keyS = createCSpriteSameIphone("a_touka.png", 84, 160, 31, 30);
        keyD = createCSpriteSameIphone("a_touka.png", 118, 160, 31, 30);
        keyF = createCSpriteSameIphone("a_touka.png", 150, 160, 31, 30);
        keyG = createCSpriteSameIphone("a_touka.png", 180, 160, 31, 30);
        keyH = createCSpriteSameIphone("a_touka.png", 220, 160, 31, 30);
        keyJ = createCSpriteSameIphone("a_touka.png", 252, 160, 31, 30);

        // del lies apart from the three letter rows, whose second placement values are 126–128,
        // 160 and 193. Its place in this list between J and L has no effect on layout.
        del = createCSpriteSameIphone("a_touka.png", 460, 94, 31, 30);

        keyL = createCSpriteSameIphone("a_touka.png", 320, 160, 31, 30);

        keyZ = createCSpriteSameIphone("a_touka.png", 64, 193, 31, 30);
        keyX = createCSpriteSameIphone("a_touka.png", 98, 193, 31, 30);
        keyC = createCSpriteSameIphone("a_touka.png", 132, 193, 31, 30);
        keyV = createCSpriteSameIphone("a_touka.png", 164, 193, 31, 30);
        keyB = createCSpriteSameIphone("a_touka.png", 198, 193, 31, 30);
        keyN = createCSpriteSameIphone("a_touka.png", 232, 193, 31, 30);


        // Enter uses the larger last values 55 and 63, against 31 and 30 for the letter keys.
        keyEnter = createCSpriteSameIphone("a_touka.png", 450, 144, 55, 63);

        // The keyboard image is attached before any key, so the key sprites are drawn above it.
        main.attachChild(keyBoard);


        main.attachChild(keyR);
        main.attachChild(keyM);
        main.attachChild(keyQ);
        main.attachChild(keyK);


        main.attachChild(keyW);
        main.attachChild(keyE);
        main.attachChild(keyT);
        main.attachChild(keyY);
        main.attachChild(keyU);
        main.attachChild(keyI);
        main.attachChild(keyO);
        main.attachChild(keyP);
        main.attachChild(keyA);
        main.attachChild(keyS);
        main.attachChild(keyD);
        main.attachChild(keyF);
        main.attachChild(keyG);
        main.attachChild(keyH);
        main.attachChild(keyJ);
        main.attachChild(del);
        main.attachChild(keyL);
        main.attachChild(keyZ);
        main.attachChild(keyX);
        main.attachChild(keyC);
        main.attachChild(keyV);
        main.attachChild(keyB);
        main.attachChild(keyN);
        main.attachChild(keyEnter);


        // The del text is its own Text, not a child of the del sprite, so hiding or moving del
        // leaves this label where it is.
        Text delKey = createTextSameIphone(426, 93, 20);

        delKey.setText("del");

        main.attachChild(delKey);

    }
}
