/*
 * Builds a zoomed keypad view: a backdrop, a keypad image, a text display and twelve touch sprites
 * laid over the image. The constructor runs init. The sprites and the display are public fields so
 * that input can be attached to them and the display text updated.
 */
package two.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import org.andengine.entity.text.Text;

public class ZoomNumber extends ZoomRoomBase {
    /**
     * The ten digit keys plus clear and ok, each one a sprite that only provides a touch area.
     */
    public CSprite one, two, three, four, five, six, seven, eight, nine, zero, clear, ok;
    public Text display;

    public ZoomNumber(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {
        main = getSprite("a_touka.png");
        CSprite kabe = getSprite("brown.png");
        kabe.setScale(2);
        main.attachChild(kabe);

        // The keys form a grid with columns at 197, 240 and 284 and rows at 110, 152, 194 and 232;
        // the bottom row holds clear, zero and ok from left to right.
        one = createCSpriteSameIphone("a_touka.png", 197,110, 36,34);
        two = createCSpriteSameIphone("a_touka.png", 240,110, 36,34);
        three = createCSpriteSameIphone("a_touka.png", 284,110, 36,34);
        four = createCSpriteSameIphone("a_touka.png", 197,152, 36,36);
        five = createCSpriteSameIphone("a_touka.png", 240,152, 36,36);
        six = createCSpriteSameIphone("a_touka.png", 284,152, 36,36);
        seven = createCSpriteSameIphone("a_touka.png", 197,194, 36,36);
        eight = createCSpriteSameIphone("a_touka.png", 240,194, 36,36);
        nine = createCSpriteSameIphone("a_touka.png", 284,194, 36,36);
        zero = createCSpriteSameIphone("a_touka.png", 240,232, 36,36);
        clear = createCSpriteSameIphone("a_touka.png", 197, 232,36,36);
        ok = createCSpriteSameIphone("a_touka.png", 284,232, 36,36);
        // Holds the entered digits, and is created empty.
        display = createTextSameIphone(190,60,27);

        // The keypad image is attached before the display and the keys, so the keys are drawn over
        // it and can catch touches on it.
        main.attachChild(createCSpriteSameIphone("a02_06_num.png",240,150, 423,482));
        main.attachChild(display);
        main.attachChild(one);
        main.attachChild(two);
        main.attachChild(three);
        main.attachChild(four);
        main.attachChild(five);
        main.attachChild(six);
        main.attachChild(seven);
        main.attachChild(eight);
        main.attachChild(nine);
        main.attachChild(zero);
        main.attachChild(clear);
        main.attachChild(ok);
    }
}
