/*
 * Builds wall C's scene: five wooden boxes from one image, two shelf-area sprites that use the
 * root image, a trash can and its top, a shelf, a hidden horse and a faucet. setOpenedTana swaps
 * the shelf for its opened image. When OneF's get_horse flag is false, it also moves the horse to
 * the end of the child list and shows it. It reads that flag through OneF.getOneF, so
 * OneF.getInstance must run before setOpenedTana, or the call fails on null.
 */
package one;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class OneRoomC extends BaseWall{


	private CSprite mainSprite=null;
	public CSprite kibakoUeL;
	public CSprite kibakoUeR;
	public CSprite kibakoShitaC;
	public CSprite kibakoShitaL;
	public CSprite kibakoShitaR;
	public CSprite tanaUe;
	public CSprite tanaShita;
	public CSprite gomibako;
	public CSprite gomibakoUe;
	public CSprite tana;
	public CSprite horse;
	public CSprite jugchi;

	public OneRoomC(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	/** 初期化処理 */
	@Override
	public void init() {
		//全体背景
		mainSprite = getSprite("a_touka.png");
		//ヌメヌメ部分と影部分
		CSprite kabe = getSprite("a01_01_kabe.png");
		kabe.setPosition(0, -72);//上に詰める
		mainSprite.attachChild(kabe);

		// The top row sits at y 155 with x 304 and 365, and the bottom row sits at y 207 with x
		// 274, 335 and 396. Each row steps 61, and the bottom row is shifted about 30 left of the
		// top row.
		kibakoUeL = createCSpriteSameIphone("a01_27_kibako_01.png", 304,155, 70, 70);
		kibakoUeR = createCSpriteSameIphone("a01_27_kibako_01.png", 365,155, 70, 70);
		kibakoShitaC = createCSpriteSameIphone("a01_27_kibako_01.png", 335,207, 70, 70);
		kibakoShitaL = createCSpriteSameIphone("a01_27_kibako_01.png", 274,207, 70, 70);
		kibakoShitaR = createCSpriteSameIphone("a01_27_kibako_01.png", 396,207, 70, 70);
		tanaUe = createCSpriteSameIphone("a_touka.png", 108,82, 113, 67);
		tanaShita = createCSpriteSameIphone("a_touka.png", 108,202, 113, 46);
		gomibako = createCSpriteSameIphone("a01_25_gomibako_yoko.png",452,210, 57, 57);
		gomibakoUe = createCSpriteSameIphone("a_touka.png",452,192, 37, 16);
		tana = createCSpriteSameIphone("a01_tana.png", 108,135, 195,214);
		horse = createCSpriteSameIphone("a01_23_horse_maru.png", 84,211,38,24);
		jugchi =  createCSpriteSameIphone("a01_24_jaguti.png", 258,224,20,17);
		// The horse stays hidden until setOpenedTana shows it.
		horse.setVisible(false);

		mainSprite.attachChild(jugchi);
		mainSprite.attachChild(kibakoShitaC);
		mainSprite.attachChild(kibakoShitaL);
		mainSprite.attachChild(kibakoShitaR);
		mainSprite.attachChild(kibakoUeL);
		mainSprite.attachChild(kibakoUeR);
		mainSprite.attachChild(tanaUe);
		mainSprite.attachChild(tanaShita);
		mainSprite.attachChild(gomibako);
		mainSprite.attachChild(gomibakoUe);
		mainSprite.attachChild(tana);
		mainSprite.attachChild(horse);

	}

	//メイン用のシーンを返却
	@Override
	public CSprite getMain() {
		return mainSprite;
	}

	public void setOpenedTana(){
		mainSprite.detachChild(tana);
		// Reuses the numbers 108,135,195,214 from init, so the opened shelf replaces the closed
		// one in place.
		tana = createCSpriteSameIphone("a01_tana_opened.png", 108,135, 195,214);
		mainSprite.attachChild(tana);

		// If the horse was already taken, it stays hidden.
		if(!OneF.getOneF().get_horse.GetValue()){
			//getしていなければ表示
			mainSprite.detachChild(horse);
			mainSprite.attachChild(horse);
			horse.setVisible(true);
		}
	}
}
