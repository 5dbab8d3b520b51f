/*
 * Builds a zoomed view of one full-size image with twelve touch sprites placed over it. The
 * constructor runs init, which attaches the image first and then the blocks, so the blocks are
 * drawn on top and receive touches.
 */
package two.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomTenjyo extends ZoomRoomBase {
    /**
     * Public so that handlers and state can be attached to each block.
     */
    public CSprite blockUsagi, blockUo, blockOhituji, blockOusi,
            blockHutago, blockWasi, blockSisi, blockOtome,
            blockZou, blockSasori, blockIte, blockKujira;

    public ZoomTenjyo(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {
        main = getSprite("a_touka.png");
        // The image is 480 by 300 at 240,150, matching the placement scale used for the blocks.
        CSprite kabe = createCSpriteSameIphone("a02_tenjyo_seiza.png",240,150,480,300);
        // The blocks form a ring around the image edge: five along the top row near y 36, one on
        // the right at y 122, five along the bottom near y 205 running from right to left, and one
        // on the left at y 120.
        blockUsagi = createCSpriteSameIphone("a_touka.png", 61,36, 40, 34);
        blockUo = createCSpriteSameIphone("a_touka.png", 152,36, 40, 37);
        blockOhituji = createCSpriteSameIphone("a_touka.png", 244,37, 40, 34);
        blockOusi = createCSpriteSameIphone("a_touka.png", 333,36, 40, 47);
        blockHutago = createCSpriteSameIphone("a_touka.png", 418,34, 45, 41);
        blockWasi = createCSpriteSameIphone("a_touka.png", 420,122, 40, 37);
        blockSisi = createCSpriteSameIphone("a_touka.png", 423,205,46,48);
        blockOtome = createCSpriteSameIphone("a_touka.png",336,205,45,48);
        blockZou = createCSpriteSameIphone("a_touka.png",244,204,47,34);
        blockSasori = createCSpriteSameIphone("a_touka.png",152,208,40,42);
        blockIte = createCSpriteSameIphone("a_touka.png",61,205,40,48);
        blockKujira = createCSpriteSameIphone("a_touka.png",61,120,40,34);

        // Attached first so that every block is drawn over it.
        main.attachChild(kabe);
        main.attachChild(blockUsagi);
        main.attachChild(blockUo);
        main.attachChild(blockOhituji);
        main.attachChild(blockOusi);
        main.attachChild(blockHutago);
        main.attachChild(blockWasi);
        main.attachChild(blockSisi);
        main.attachChild(blockOtome);
        main.attachChild(blockZou);
        main.attachChild(blockSasori);
        main.attachChild(blockIte);
        main.attachChild(blockKujira);
    }
}
