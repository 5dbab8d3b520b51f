/*
 * Builds a zoomed view of a diary over a doubled-scale wall and pages through it with pageCount as
 * a small state machine. init creates every sprite and text once, hides all but the closed diary,
 * and attaches them to main; open, close, nextPage and prevPage only toggle visibility. pageCount
 * is -1 or 0 while closed, 0 on page one and 1 on page two, and page two's scribble shows only
 * while the FourF eraseRakugaki flag is false.
 */
package four.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import four.FourF;

import org.andengine.entity.text.Text;

public class ZoomBookFour extends ZoomRoomBase{

	/**
	 * The field defaults to 0, so the first nextPage moves it to 1, finds the diary closed, and
	 * open resets it to 0.
	 */
	public int pageCount;
	public CSprite page2rakugaki;
	public CSprite page2tree;

	Text page1;
	Text page2;
	public CSprite left;
	public CSprite right;
	public CSprite nikki;
	public CSprite nikkiOpened;

	public ZoomBookFour(MultiSceneActivity act) {
		super(act);
		init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");
        CSprite a04kabe1 = getSprite("a04_01_kabe.png");
        a04kabe1.setScale(2.0f);
        main.attachChild(a04kabe1);

        page2rakugaki = createCSpriteSameIphone("a04_rakugaki.png", 164,	132	,153,	177);
        page2tree = createCSpriteSameIphone("a04_tree_e.png", 				323,	118	,178,	206);

		left = createCSpriteSameIphone("a_touka.png", 160,	134	,175,	229);
		right = createCSpriteSameIphone("a_touka.png", 352,	134	,180,	229 );
		nikki = createCSpriteSameIphone("a01_13_nisshi.png", 	262	,133	,239	,236);
		nikkiOpened = createCSpriteSameIphone("a01_14_nisshi_opened.png", 256,	136	,449	,253 );
		page1 = createTextSameIphone(			 85,	65	, 25	);
		page2 = createTextSameIphone(			 85,	65	, 25	);

		page1.setText(
				"たちこめる黒雲も、\n" +
				"雨が降りしきった後は\n" +
				"消えてなくなり、\n" +

				"星の光が世界を\n"+
				"照らすことだろう");

		page2.setText(
				"うさぎと猫とくまは、\n"+
				"宝箱を見つけました。\n" +
				"宝箱を開け、\n" +
				"うさぎは富を、\n" +
				"ねこは知識を、\n" +
				"くまは食を手に入れ\n" +
				"ました。"
				);

		page1.setVisible(false);
		page2.setVisible(false);
		page2rakugaki.setVisible(false);
		page2tree.setVisible(false);
		nikkiOpened.setVisible(false);
		
		main.attachChild(nikki);
		main.attachChild(nikkiOpened);
		main.attachChild(page1);
		main.attachChild(page2);
		main.attachChild(page2rakugaki);
		main.attachChild(page2tree);
		// Attached last so they are drawn above the diary and both pages.
		main.attachChild(left);
		main.attachChild(right);
	}

	public void close(){
		nikki.setVisible(true);
		nikkiOpened.setVisible(false);
		page1.setVisible(false);
		page2.setVisible(false);
		page2tree.setVisible(false);
		page2rakugaki.setVisible(false);
		
		
	}
	public void open(){
		nikki.setVisible(false);
		nikkiOpened.setVisible(true);
		page1.setVisible(true);
		pageCount = 0;
	}

	public void nextPage(){
		
		pageCount++;
		// Trace: on page two the count goes from 1 to 2, so the diary closes and the count rests
		// at -1; the next call lands on 0 and reopens it.
		if( 2<= pageCount ){
			pageCount = -1;
			close();
			return;
		}
		if( ! nikkiOpened.isVisible() ){
			open();
		}else{
			if( pageCount == 1 ){
				page1.setVisible(false);
				page2.setVisible(true);
				page2tree.setVisible(true);

				FourF f = FourF.getFourF();
				// The flag is read each time page two is shown, so a change shows up on the next
				// visit.
				if( ! f.eraseRakugaki.GetValue() ){
					page2rakugaki.setVisible(true);
				}
			}
		}
	}


	public void prevPage(){
		pageCount--;
		if( pageCount < 0 ){
			// Held at -1 so repeated calls on a closed diary never push the count further below
			// zero.
			pageCount = -1;
			close();
		}else{
			if( pageCount == 0 ){
				page1.setVisible(true);
				page2.setVisible(false);
				page2tree.setVisible(false);
				page2rakugaki.setVisible(false);
			}
				
		}
	}


}
