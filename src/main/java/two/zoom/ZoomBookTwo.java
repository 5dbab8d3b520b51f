/*
 * Builds a zoomed view of a two-page book made of eight text blocks over a backdrop, shelves and
 * an opened-book image, and switches which pair of texts is shown. The constructor runs init,
 * which creates and attaches everything. Each open method calls hiddenAll and then shows one pair
 * of texts, so only one spread is visible after any open call.
 */
package two.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import org.andengine.entity.text.Text;

public class ZoomBookTwo extends ZoomRoomBase {
    /**
     * Texts come in four pairs, with the 2-suffixed text holding the second half of its pair; the
     * plain and 2-suffixed texts are always shown and hidden together.
     */
    Text nSisi, nOtome, nHituji, nUsi, nSisi2, nOtome2, nHituji2, nUsi2;

    public ZoomBookTwo(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    public void init() {
        // main starts from a plain sprite that acts as the root node, and every other element is
        // attached to it as a child.
        main = getSprite("a_touka.png");
        CSprite kabe = getSprite("brown.png");
        kabe.setScale(2);
        main.attachChild(kabe);
        main.attachChild(createCSpriteSameIphone("a02_10_hondana.png", 187, 213, 408, 450));
        main.attachChild(createCSpriteSameIphone("a02_10_hondana.png", 563, 213, 408, 450));
        // Children are drawn in the order they are attached, so the window frame and the
        // opened-book image sit over the shelves, and the texts go on top of both.
        main.attachChild(createCSpriteSameIphone("itemWinSeihouKei.png", 240, 141, 420, 262, true));
        main.attachChild(createCSpriteSameIphone("a01_14_nisshi_opened.png", 240, 141,
                385, 197));
        // All four plain texts get the same placement arguments, and so do all four 2-suffixed
        // texts, so the pairs overlap exactly and only visibility tells them apart.
        nSisi = createTextSameIphone(112, 100, 21);
        nSisi2 = createTextSameIphone(242, 100, 21);
        nOtome = createTextSameIphone(112, 100, 21);
        nOtome2 = createTextSameIphone(242, 100, 21);
        nHituji = createTextSameIphone(112, 100, 21);
        nHituji2 = createTextSameIphone(242, 100, 21);
        nUsi = createTextSameIphone(112, 100, 21);
        nUsi2 = createTextSameIphone(242, 100, 21);
        // The line breaks are written into the strings by hand, so changing a text may mean moving
        // its breaks to keep each line within the page.
        nSisi.setText("むかしむかし、\nあるところに\n獅子がいました。\n獅子は自分が\n持つ力を自慢に\n思っていました。");
        nSisi2.setText("力さえあれば、\n手に入らないもの\nは何もないとも\n思っていました。");
        nOtome.setText("力を尊ぶ獅子は\nある朝川で乙女を\n見つけました。");
        nOtome2.setText("優しく美しい乙女に\n獅子はすぐに心を\n奪われました。");
        nHituji.setText("獅子は乙女を手に\n入れるため、まず\n乙女の羊の愛する\n羊を殺そうとしま\nした。");
        nHituji2.setText("けれど羊を殺す\nことはできません\nでした。\nなぜなら、乙女が\n羊を庇い\n死んでしまった\nからです。");
        nUsi.setText("獅子は泣きました。\nたくさんたくさん\n泣いた後、獅子は\n乙女がかわいがって\nいた羊たちを守る\nことにしました。");
        nUsi2.setText("冷たい雨から、\n気まぐれな暴れ\n牛から。\n獅子はそれから、\n羊と一緒に\n暮らしました。");
        // None of the texts is hidden here, so all eight start out stacked on top of each other
        // until one of the open methods is called.
        main.attachChild(nSisi);
        main.attachChild(nSisi2);
        main.attachChild(nOtome);
        main.attachChild(nOtome2);
        main.attachChild(nHituji);
        main.attachChild(nHituji2);
        main.attachChild(nUsi);
        main.attachChild(nUsi2);
    }

    /**
     * Hides each of the eight texts and leaves the images as they are.
     */
    public void hiddenAll() {
        nSisi.setVisible(false);
        nSisi2.setVisible(false);
        nHituji.setVisible(false);
        nHituji2.setVisible(false);
        nOtome.setVisible(false);
        nOtome2.setVisible(false);
        nUsi.setVisible(false);
        nUsi2.setVisible(false);
    }

    /**
     * Each open method hides everything first, so calling openSisi after openUsi, for example,
     * leaves only the nSisi pair visible.
     */
    public void openSisi() {
        hiddenAll();
        nSisi.setVisible(true);
        nSisi2.setVisible(true);
    }

    public void openOtome() {
        hiddenAll();
        nOtome.setVisible(true);
        nOtome2.setVisible(true);
    }

    public void openHituji() {
        hiddenAll();
        nHituji.setVisible(true);
        nHituji2.setVisible(true);
    }

    public void openUsi() {
        hiddenAll();
        nUsi.setVisible(true);
        nUsi2.setVisible(true);
    }

}
