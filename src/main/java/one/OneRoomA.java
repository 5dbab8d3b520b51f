/*
 * Builds wall A's scene: a root sprite with the wall image moved up and the door, yuna, a
 * lower-right block and a gold key attached as children. The child sprites are public fields so
 * other code can reach them, and getMain returns the root.
 */
package one;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class OneRoomA extends BaseWall{


	private CSprite mainSprite;
	public CSprite roukaDoor;	//扉(複数の画像の為メンバに登録)
	public CSprite yuna;
	public CSprite migisitaBlock;
	public CSprite kinkey;

	public OneRoomA(MultiSceneActivity baseActivity) {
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

		//扉の左右に隙間が出来るので扉だけ追加
		roukaDoor = createCSpriteSameIphone("a01_02_door.png", 240, 142, 109, 193);
		yuna = createCSpriteSameIphone("as01.png", 410,150, 84, 176);
		// Uses the same image as the root sprite, at 300,218, next to the key placed at 298,218.
		migisitaBlock = createCSpriteSameIphone("a_touka.png", 300,218, 23, 17);
		kinkey = createCSpriteSameIphone("a01_16_key_kin.png", 298,218, 15, 25);
		// The key starts hidden; nothing in this class makes it visible.
		kinkey.setVisible(false);
		mainSprite.attachChild(roukaDoor);
		mainSprite.attachChild(yuna);
		mainSprite.attachChild(migisitaBlock);
		mainSprite.attachChild(kinkey);

	}

	//メイン用のシーンを返却
	@Override
	public CSprite getMain() {
		return mainSprite;
	}

}
