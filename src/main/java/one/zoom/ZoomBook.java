/*
 * Zoomed view of a diary that pages through a list of strings. pageCount is -1 while the book is
 * closed; nextPage and prevPage move it, show the matching string in moji, and call open or close
 * when it enters or leaves the range of pages. Children are attached in draw order, so the
 * transparent left and right tap areas and the texts sit in front of both book images. The hint
 * text over the right page appears only through setRightUe, and any page turn or close hides it
 * again.
 */
package one.zoom;

import Common.CSprite;

import android.graphics.Color;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.text.Text;

public class ZoomBook extends ZoomRoomBase {

	//本
	public CSprite nikki;
	//開いた本
	public CSprite nikkiOpened;
	//左右ページのタップ領域（透明）
	public CSprite right;
	public CSprite left;
	public int bookKind;
	//日記の文字
	public Text moji;
	public CSprite keyR;
	public Text twoRight;
	//右ページ上に出すヒント文字
	public Text twoRightUe;

	public ZoomBook(MultiSceneActivity baseActivity) {
		super(baseActivity);
		
		init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");
		CSprite kabe = getSprite("brown.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		nikki = createCSpriteSameIphone("a01_13_nisshi.png",240, 148, 240, 242);
		nikkiOpened = createCSpriteSameIphone("a01_14_nisshi_opened.png", 240, 148, 494, 305);
		left = createCSpriteSameIphone("a_touka.png", 128,144, 219, 271);
		right = createCSpriteSameIphone("a_touka.png", 350, 144, 219, 271);
		//日記の文字
		moji = createTextSameIphone(40,50,22);

		keyR =  createCSpriteSameIphone("a03_23_key_r.png", 261,162, 30,29);
		twoRight = createTextSameIphone(125,142,21);
		twoRightUe = createTextSameIphone(40,50,22,Color.rgb(32,0,152));
		String strHint=
				"\u3000と\u3000\u3000ビラ\u3000\u3000の\n"+
				"\u3000ミ\u3000\u3000\u3000\u3000ギ\u3000した\u3000\u3000\u3000\n"+
				"\u3000\u3000\u3000\u3000\u3000\u3000\u3000\n"+
				"ブ\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\n"+
				"ロック\u3000\u3000\u3000\u3000\u3000\n"+
				"め\u3000\u3000\u3000\u3000\u3000\u3000くれ\u3000\u3000\u3000";
		twoRightUe.setText(strHint);
		twoRightUe.setVisible(false);

		nikkiOpened.setVisible(false);
		main.attachChild(nikki);
		main.attachChild(nikkiOpened);

		main.attachChild(left);
		main.attachChild(right);
		main.attachChild(moji);
		main.attachChild(twoRight);
		main.attachChild(twoRightUe);


		keyR.setVisible(false);
		main.attachChild(keyR);


	}

	/**
	 * Index of the shown page, with -1 meaning closed. With two pages, nextPage goes -1→0 (opening
	 * the book), then 0→1, then 1→2, which is past the end, so it resets to -1 and closes.
	 */
	public int pageCount = -1;
	//日記の中身
	private List<String> pageContents = new ArrayList<String>();

	//本を閉じる
	public void close() {
		twoRightUe.setVisible(false);
		nikki.setVisible(true);
		//本を閉じる
		nikkiOpened.setVisible(false);
		//文字を消す
		moji.setVisible(false);
	}

	//本を開く
	public void open() {
		//本を開く
		nikkiOpened.setVisible(true);
		//閉じた本を隠す
		nikki.setVisible(false);
		//文字を表示
		moji.setVisible(true);
	}

	//次ページ
	public void nextPage() {
		twoRightUe.setVisible(false);
		pageCount++;
		// With an empty list the book closes at once, since 0 >= 0.
		if( pageContents.size() <= pageCount) {
			//終了
			pageCount = -1;
			close();
		} else {
			//閉じている場合は開く
			if( ! nikkiOpened.isVisible() ) {
				open();
			}
			moji.setText(pageContents.get(pageCount));
		}
	}

	//前ページ
	public void prevPage() {
		twoRightUe.setVisible(false);
		pageCount--;
		// Stepping back from page 0 reaches -1 and closes the book. This branch never calls open,
		// because any index of 1 or more was reached through nextPage with the book already open.
		if( pageCount < 0 ) {
			pageCount = -1;
			close();
		} else {
			moji.setText(pageContents.get(pageCount));
		}
	}

	public void setContents(List<String> strs) {
		pageContents = strs;
	}

	public void setRightUe() {
		twoRightUe.setVisible(true);
	}
}
