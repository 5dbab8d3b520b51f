/*
 * Builds wall D's scene: a root sprite with the wall image moved up 72, a paper ball, a cobweb, a
 * desk, three wine bottles and a key box as public fields, plus a shelf sprite that is created
 * inline. getMain returns the root.
 */
package one;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class OneRoomD extends BaseWall{


	private CSprite mainSprite=null;
	public CSprite kushakami8;
	public CSprite kumonosu;
	public CSprite tukue;
	public CSprite binL;
	public CSprite binC;
	public CSprite binR;
	public CSprite keyBox;


	public OneRoomD(MultiSceneActivity baseActivity) {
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

		kushakami8= createCSpriteSameIphone("a01_09_marugami.png", 50,18, 18, 15);
		kumonosu=createCSpriteSameIphone("a01_08_kumonosu.png", 30,0, 125, 82);
		tukue =  createCSpriteSameIphone("a04_19_tukue.png", 99,200, 134, 114);
		 //単純にコピーすると表示されないので個別に作っていく。。
		binL = createCSpriteSameIphone("a01_29_wain.png", 318,68, 25, 68);
		binC = createCSpriteSameIphone("a01_29_wain.png", 344,68, 25, 68);
		// The bottles sit at x 318, 344 and 398, so the first two are 26 apart and the third is 54
		// past the second.
		binR = createCSpriteSameIphone("a01_29_wain.png", 398,68, 25, 68);
		keyBox = createCSpriteSameIphone("a01_17_keybox.png", 186,218, 69, 41);

		mainSprite.attachChild(kushakami8);
		mainSprite.attachChild(kumonosu);
		mainSprite.attachChild(tukue);
		// This shelf is not kept in a field, so no other code can reach it later. It is attached
		// before the bottles, so they follow it in the child list.
		mainSprite.attachChild(createCSpriteSameIphone("a01_30_tana.png", 356,104, 141,35));
		mainSprite.attachChild(binL);
		mainSprite.attachChild(binC);
		mainSprite.attachChild(binR);
		mainSprite.attachChild(keyBox);

	}

	//メイン用のシーンを返却
	@Override
	public CSprite getMain() {
		return mainSprite;
	}

}
