/*
 * Shows a refrigerator with three alternative images, reizouko, reizokoOpen and reitokoOpen,
 * stacked at nearly the same spot. It also holds cake and keyIce items and four transparent
 * a_touka.png sprites. openReizoko, openReitoko and closeReizoko switch which image is visible,
 * and each leaves exactly one of the three shown. The items start hidden, and none of these
 * methods makes them visible.
 */
package three.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

//3の部屋のズーム状態で冷蔵庫のあるエリア
public class ZoomReizoko extends ZoomRoomBase{


    public CSprite reizouko;
    public CSprite reizokoOpen;
    public CSprite reitokoOpen;

    public CSprite cake;
    public CSprite keyIce;

    public CSprite reizoukoUe;
    public CSprite reizoukoShita;

    public CSprite tobiraReizokoOpen;
    public CSprite tobiraReitokoOpen;

    public ZoomReizoko(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {
        main = getSprite("a_touka.png");

        CSprite kabe = getSprite("a03_01_kabe.png");
        kabe.setScale(2.0F);
        main.attachChild(kabe);

        reizouko = createCSpriteSameIphone("a03_27_reizouko.png", 265, 171, 288, 330);

        reizokoOpen = createCSpriteSameIphone("a03_28_reizouko_opened.png", 263, 170, 276, 358);
        reitokoOpen = createCSpriteSameIphone("a03_29_reitouko_opened.png", 263, 170, 276, 358);

        cake = createCSpriteSameIphone("a03_26_cake.png", 245, 196, 54, 31);
        keyIce = createCSpriteSameIphone("a03_koori_kagi.png", 244, 46, 54, 31);

        reizoukoUe = createCSpriteSameIphone("a_touka.png", 226, 68, 157, 95);
        reizoukoShita = createCSpriteSameIphone("a_touka.png", 226, 206, 157, 177);

        tobiraReizokoOpen = createCSpriteSameIphone("a_touka.png", 350, 230, 76, 203);
        tobiraReitokoOpen = createCSpriteSameIphone("a_touka.png", 350, 82, 76, 125);

        // At start only the closed reizouko is visible; cake and keyIce stay hidden until other
        // code shows them.
        cake.setVisible(false);
        keyIce.setVisible(false);
        reizokoOpen.setVisible(false);
        reitokoOpen.setVisible(false);


        main.attachChild(reizouko);
        main.attachChild(reizokoOpen);
        main.attachChild(reitokoOpen);
        main.attachChild(cake);
        main.attachChild(keyIce);
        // The four transparent sprites are attached last, so they lie above every image and item.
        main.attachChild(reizoukoUe);
        main.attachChild(reizoukoShita);
        main.attachChild(tobiraReizokoOpen);
        main.attachChild(tobiraReitokoOpen);
    }

    public void openReizoko(){
        reizouko.setVisible(false);
        reitokoOpen.setVisible(false);

        reizokoOpen.setVisible(true);
        // keyIce is hidden here, but cake keeps whatever visibility it had.
        keyIce.setVisible(false);
    }

    public void openReitoko(){
        reizouko.setVisible(false);
        reitokoOpen.setVisible(true);

        reizokoOpen.setVisible(false);
        // This mirrors openReizoko: cake is hidden and keyIce is left untouched.
        cake.setVisible(false);
    }

    public void closeReizoko(){
        reizouko.setVisible(true);
        reitokoOpen.setVisible(false);

        reizokoOpen.setVisible(false);

        // Closing hides both items whatever their state, so an item shown while a door was open
        // disappears again.
        cake.setVisible(false);
        keyIce.setVisible(false);
    }
}
