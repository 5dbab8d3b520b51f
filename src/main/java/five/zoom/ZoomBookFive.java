/*
 * Zoomed view of a book that pages through pageContents two entries at a time. The closed nikki
 * sprite shows until nextPage opens it. Each spread puts entry pageCount*2 in mojiLeft and entry
 * pageCount*2+1 in mojiRight. Paging past either end sets pageCount to -1 and shows the closed
 * book again.
 */
package five.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.text.Text;

public class ZoomBookFive extends ZoomRoomBase {

    public ZoomBookFive(MultiSceneActivity baseActivity) {
        super(baseActivity);
        init();
    }

    public CSprite nikki;
    public CSprite nikkiOpened;
    public CSprite left;
    public CSprite right;
    public Text mojiLeft;
    public Text mojiRight;
    public CSprite keyR;
    /**
     * Index of the current two-entry spread. It is -1 after paging has closed the book.
     */
    public int pageCount = 0;
    /**
     * Filled by other classes; each entry is the text of one page.
     */
    public List<String> pageContents = new ArrayList<String>();

    @Override
    public void init() {
        main = getSprite("a_touka.png");
        CSprite kabe = getSprite("a05_01_kabe.png");
        kabe.setScale(2);
        main.attachChild(kabe);

        left = createCSpriteSameIphone("a_touka.png", 160, 134, 175, 229);
        right = createCSpriteSameIphone("a_touka.png", 352, 134, 180, 229);

        nikki = createCSpriteSameIphone("a01_13_nisshi.png", 262, 133, 239, 236);
        nikkiOpened = createCSpriteSameIphone("a01_14_nisshi_opened.png", 256, 136, 449, 253);

        mojiLeft = createTextSameIphone(85, 65, 25);
        mojiRight = createTextSameIphoneLeft(285, 65, 25);
        nikkiOpened.setVisible(false);
        main.attachChild(nikki);
        main.attachChild(nikkiOpened);
        main.attachChild(mojiLeft);
        main.attachChild(mojiRight);

        // left and right are attached last, so they draw above the book and both texts.
        main.attachChild(left);
        main.attachChild(right);
    }

    public void close() {
        nikki.setVisible(true);
        nikkiOpened.setVisible(false);
        mojiLeft.setVisible(false);
        mojiRight.setVisible(false);
    }

    public void open() {
        nikki.setVisible(false);
        nikkiOpened.setVisible(true);
        mojiLeft.setVisible(true);
        mojiRight.setVisible(true);
        // Opening restarts at spread 0, so when nextPage opens a closed book it shows entries 0
        // and 1.
        pageCount = 0;
    }

    public void nextPage() {
        pageCount++;
        // Example with five entries, starting closed: the counts 0, 1 and 2 show entries 0 and 1,
        // then 2 and 3, then 4 with an empty right page. At count 3 the test 5 <= 6 holds, so the
        // book closes.
        if (pageContents.size() <= pageCount * 2) {
            pageCount = -1;
            close();
        } else {
            if (!nikkiOpened.isVisible()) {
                open();
            }
            if (pageCount >= 0) {
                mojiLeft.setVisible(true);
                mojiRight.setVisible(true);
                mojiLeft.setText(pageContents.get(pageCount * 2));
                if (pageContents.size() > pageCount * 2 + 1) {
                    mojiRight.setText(pageContents.get(pageCount * 2 + 1));
                } else {
                    mojiRight.setText("");
                }
            }
        }
    }

    public void prevPage() {
        // Stepping back below spread 0 closes the book. Otherwise the earlier spread's two entries
        // are set again.
        pageCount--;
        if (pageCount < 0) {
            pageCount = -1;
            close();
        } else {
            mojiLeft.setText(pageContents.get(pageCount * 2));
            mojiRight.setText(pageContents.get(pageCount * 2 + 1));
        }
    }

}
