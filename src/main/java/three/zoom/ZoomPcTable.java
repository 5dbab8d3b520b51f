/*
 * Builds the zoomed desk view: wall, desk, display, keyboard, lamp, three file icons labelled
 * door, bed and coffee, a coffee cup with spoon, and two message labels that start hidden. The
 * ThreeF move_cafe flag chooses between two placements for the cup and spoon, and get_spoon hides
 * the spoon. The public fields expose these parts and the message labels so other code can use
 * them, for example by making a label visible.
 */
package three.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import org.andengine.entity.text.Text;

import three.ThreeF;

//机の上のズームルーム
public class ZoomPcTable extends ZoomRoomBase {

    public CSprite keyBoard;
    public CSprite lump;
    public CSprite iconDoor;
    public CSprite iconCafe;
    public CSprite iconBed;

    public CSprite cafe;
    public CSprite spoon;

    public Text lockLabel;
    public Text kinsiHiruneLabel;

    public ZoomPcTable(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {

        main = getSprite("a_touka.png");


        CSprite kabe = getSprite("a03_01_kabe.png");
        kabe.setScale(2.0F);
        main.attachChild(kabe);

        keyBoard = createCSpriteSameIphone("a03_13_keyboard.png", 226, 223, 293, 66);
        lump = createCSpriteSameIphone("a03_10_lamp.png", 71, 138, 96, 193);
        iconDoor = createCSpriteSameIphone("a03_12_file.png", 157, 62, 50, 50);
        iconBed = createCSpriteSameIphone("a03_12_file.png", 200, 62, 50, 50);
        // The three icons share one image and differ only in their first placement value: 157, 200
        // and 245.
        iconCafe = createCSpriteSameIphone("a03_12_file.png", 245, 62, 50, 50);


        ThreeF threeF = ThreeF.getInstance(getBaseActivity());

        // The spoon keeps the same offset from the cup in both branches, 31 and 14 from the cup's
        // values. Only the second value changes, by 250, for example from -38 to 212 for the cup.
        if (!threeF.move_cafe.GetValue()) {
            cafe = createCSpriteSameIphone("a03_16_coffee.png", 390, -38, 126, 95);
            spoon = createCSpriteSameIphone("a03_17_spoon.png", 421, -24, 56, 31);
        } else {
            cafe = createCSpriteSameIphone("a03_16_coffee.png", 390, 212, 126, 95);
            spoon = createCSpriteSameIphone("a03_17_spoon.png", 421, 226, 56, 31);
        }

        //スプーンは一度とったら消す
        if (threeF.get_spoon.GetValue()) {
            // The spoon is hidden rather than left uncreated, so the field is never null and the
            // attach at the end still works.
            spoon.setVisible(false);
        }

        // Both message labels start hidden and sit at nearly the same spot (150,122 and 150,120),
        // so showing both at once would overlap them.
        lockLabel = createTextSameIphone(150, 122, 17);
        lockLabel.setText("パスコードが必要です");
        lockLabel.setVisible(false);

        kinsiHiruneLabel = createTextSameIphone(150, 120, 17);
        kinsiHiruneLabel.setText("昼寝は禁止です");
        kinsiHiruneLabel.setVisible(false);

        Text doorLabel = createTextSameIphone(146, 83, 14);
        doorLabel.setText("door");


        Text bedLabel = createTextSameIphone(190, 83, 14);
        bedLabel.setText("bed");


        Text coffeeLabel = createTextSameIphone(225, 83, 14);
        coffeeLabel.setText("coffee");

        // The desk and display are attached first and kept in no field, so they lie beneath all
        // other parts and can't be reached from outside.
        main.attachChild(createCSpriteSameIphone("a03_09_tukue.png", 230, 306, 600, 300));
        main.attachChild(createCSpriteSameIphone("a03_11_display.png", 226, 114, 370, 242));
        main.attachChild(keyBoard);
        main.attachChild(lump);
        main.attachChild(iconDoor);
        main.attachChild(iconCafe);
        main.attachChild(iconBed);

        main.attachChild(cafe);
        main.attachChild(spoon);

        main.attachChild(lockLabel);
        main.attachChild(kinsiHiruneLabel);

        main.attachChild(doorLabel);
        main.attachChild(bedLabel);
        main.attachChild(coffeeLabel);
    }
}
