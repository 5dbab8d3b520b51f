/*
 * Builds wall B's scene: a root sprite with the wall image moved up 72, two barrels from one
 * image, a barred window, a door, a door-range sprite, faucet and horse overlays, and a kousi
 * sprite. SetKousiMadoNone and setOpendDoor swap an image by detaching the old sprite, creating a
 * new one with the same numbers and attaching it again. They reassign the public fields, so any
 * caller still holding the old reference keeps the detached sprite.
 */
package one;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class OneRoomB extends BaseWall{


	private CSprite mainSprite=null;
	public CSprite taruL;
	public CSprite taruR;
	public CSprite door;
	public CSprite kousiMado;
	public CSprite doorRange;
	public CSprite setJugchi;
	public CSprite setHorse;
	public CSprite kousi;



	public OneRoomB(MultiSceneActivity baseActivity) {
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

		// Both barrels use one image, 107 apart on the x axis (135 and 242) at the same y of 196.
		taruL = createCSpriteSameIphone("a01_03_taru.png", 135,196, 93, 113);
		taruR = createCSpriteSameIphone("a01_03_taru.png", 242,196, 93, 113);
		kousiMado = createCSpriteSameIphone("a01_07_mado_kousi.png", 384,64, 169, 99);
		door = createCSpriteSameIphone("a01_05_tobira.png",  112,224, 148, 141);
		// Uses the same image as the root sprite.
		doorRange = createCSpriteSameIphone("a_touka.png",  109,261, 108, 66);
		setJugchi= createCSpriteSameIphone("a01_24_jaguti.png",  97,224, 29, 20);
		setHorse = createCSpriteSameIphone("a01_22_horse.png",  160,198, 175, 125);
		kousi = createCSpriteSameIphone("a01_kosi.png",  415,64, 6, 65);

		// The horse and faucet overlays start hidden; nothing in this class shows them.
		setHorse.setVisible(false);
		setJugchi.setVisible(false);

		mainSprite.attachChild(kousiMado);
		mainSprite.attachChild(door);
		mainSprite.attachChild(doorRange);
		mainSprite.attachChild(taruR);
		mainSprite.attachChild(taruL );
		mainSprite.attachChild(setJugchi);
		mainSprite.attachChild(setHorse);
		mainSprite.attachChild(kousi);

	}

	//メイン用のシーンを返却
	@Override
	public CSprite getMain() {
		return mainSprite;
	}

	public void SetKousiMadoNone(){
		mainSprite.detachChild(kousiMado);
		// Keeps the numbers 384,64,169,99 from init, so the new window sits where the old one did.
		kousiMado = createCSpriteSameIphone("a01_mado_kousi_nasi.png", 384,64, 169, 99);
		mainSprite.attachChild(kousiMado);
	}

	public void setOpendDoor(){

		mainSprite.detachChild(door);
		// Reuses door's numbers 112,224,148,141 from init, so only the image changes.
		door = createCSpriteSameIphone("a01_06_tobira_opend.png",  112,224, 148, 141);
		mainSprite.attachChild(door);
	}
}
