/*
 * Shows a clock face with two hands and twelve transparent sprites, h1–h12, placed in a ring
 * around the face's placement (240,140). Hand angles come from ThreeF.jikan and hun, each in the
 * range 1–12, as (value − 12) × 30 degrees. touchHari takes the number of a touched position. If
 * it equals jikan or hun, that value advances by one and wraps from 12 to 1, the state is saved,
 * and both hands are redrawn.
 */
package three.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import three.ThreeF;

public class ZoomTokei extends ZoomRoomBase {
    public CSprite h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11, h12;
    public CSprite tyoushin;
    public CSprite tanshin;

    public ZoomTokei(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {
        main = getSprite("a_touka.png");

        CSprite kabe = getSprite("a03_01_kabe.png");
        kabe.setScale(2.0F);
        main.attachChild(kabe);

        // h12 (240,100) and h6 (240,178) share the first value, and h3 (280,138) and h9 (200,138)
        // share the second, so the positions circle the dial.
        h1 = createCSpriteSameIphone("a_touka.png", 268, 100, 27, 27);

        h2 = createCSpriteSameIphone("a_touka.png", 280, 114, 27, 27);

        h3 = createCSpriteSameIphone("a_touka.png", 280, 138, 27, 27);

        h4 = createCSpriteSameIphone("a_touka.png", 280, 164, 27, 27);

        h5 = createCSpriteSameIphone("a_touka.png", 268, 178, 27, 27);

        h6 = createCSpriteSameIphone("a_touka.png", 240, 178, 27, 27);

        h7 = createCSpriteSameIphone("a_touka.png", 214, 178, 27, 27);

        h8 = createCSpriteSameIphone("a_touka.png", 200, 164, 27, 27);

        h9 = createCSpriteSameIphone("a_touka.png", 200, 138, 27, 27);

        h10 = createCSpriteSameIphone("a_touka.png", 200, 114, 27, 27);

        h11 = createCSpriteSameIphone("a_touka.png", 214, 100, 27, 27);

        h12 = createCSpriteSameIphone("a_touka.png", 240, 100, 27, 27);

        tyoushin = createCSpriteSameIphone("a03_tyoushin.png", 240, 140, 273, 260);
        tanshin = createCSpriteSameIphone("a03_tanshin.png", 240, 140, 273, 260);

        ThreeF threeF = ThreeF.getInstance(getBaseActivity());
        // For example, jikan 3 gives (3 − 12) × 30 = −270, the same angle as 90, and jikan 12
        // gives 0.
        tanshin.setRotation((threeF.jikan -12) * 30);
        tyoushin.setRotation((threeF.hun -12) * 30);

        main.attachChild(createCSpriteSameIphone("a03_tokei.png", 240, 140, 273, 260));
        main.attachChild(tyoushin);
        main.attachChild(tanshin);
    }

    public boolean touchHari(int i) {
        ThreeF threeF = ThreeF.getThreeF();
        boolean isMove = judgeHari(i);

        if(isMove){
            threeF.SaveFile();
        }

        // The hands are reset even when nothing moved, so afterwards they always match jikan and
        // hun.
        tanshin.setRotation((threeF.jikan -12) * 30);
        tyoushin.setRotation((threeF.hun -12) * 30);
        return isMove;
    }

    private boolean judgeHari(int hari) {
        ThreeF threeF = ThreeF.getThreeF();
        boolean isMove=false;
        // jikan is checked first, so when hari equals both values only jikan advances.
        if(hari == threeF.jikan){
            threeF.jikan++;
            isMove=true;
        } else if(hari == threeF.hun){
            threeF.hun++;
            isMove=true;
        }

        // Wrap example: touching hun at 12 makes it 13, which resets to 1, giving an angle of (1 −
        // 12) × 30 = −330, the same as 30 degrees.
        if(threeF.jikan > 12){
            threeF.jikan = 1;
        }
        if(threeF.hun > 12){
            threeF.hun = 1;
        }

        return isMove;
    }
}
