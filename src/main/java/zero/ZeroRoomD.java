/*
 * Builds the fourth wall on a transparent root sprite: a vase, a shelf, a keyhole area, a locked
 * door, a handle, a chest of drawers and three light halos. The keyhole and the upper and lower
 * shelf areas are made from the transparent image. Only the keyhole area is attached to main; the
 * two shelf areas are kept in fields. The front halo stays visible at 0.15 alpha, while halos 1
 * and 2 start hidden at 0.35 alpha. setDoor is the only setter that changes what main holds.
 */
package zero;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

/**
 * <p>
 * 4番目の部屋の表示
 * </p>
 * 
 */
public class ZeroRoomD extends BaseWall {

	private CSprite tana; // 棚
	private CSprite tanaUe; // 棚上
	private CSprite tanaShita; // 棚下
	private CSprite kabin; // 花瓶
	private CSprite door; // ドア
	private CSprite totte; // 取っ手
	private CSprite tansu; // タンス
	private CSprite dSetAkari1; // ロウソク余韻（1）
	private CSprite dSetAkari2; // ロウソク余韻（2）

	/** ドア **/
	private CSprite kagiana; // 鍵穴
	/**
	 * No sprite is assigned in init, so this stays null unless setKagami is called.
	 */
	private CSprite kagami;

	private CSprite main = null;

	public ZeroRoomD(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		// カベ大元
		main = getSprite("a_touka.png"); // 透過
		// Same wall image and offset as the other rooms.
		CSprite kabe = getSprite("a00_01_kabe.png");
		kabe.setPosition(0, -72);
		main.attachChild(kabe);

		// 花瓶
		kabin = createCSpriteSameIphone("a00_21_hana.png", 100, 78,
				67, 67);
		// 棚
		tana = createCSpriteSameIphone("a00_25_tana.png", 100,
				100, 122, 64); // 棚
		// 棚上
		tanaUe = createCSpriteSameIphone("a_touka.png", 390, 156,
				143, 80); // 棚上部分透
		// 鍵穴
		kagiana = createCSpriteSameIphone("a_touka.png", 236, 134,
				38, 35); // 鍵穴部分透
		// 棚下
		tanaShita = createCSpriteSameIphone("a_touka.png", 390, 236,
				143, 100); // 棚下部分透
		// ドア
		door = createCSpriteSameIphone("a00_door_kagi.png", 240,
				138, 115, 199);
		// 取っ手
		totte = createCSpriteSameIphone("a00_totte.png", 422, 224,
				17, 9);
		// 設置ライト（1）
		dSetAkari1 = createCSpriteSameIphone("a01_siromaru.png",
				84, 96, 261, 151);
		// 設置ライト（2）
		dSetAkari2 = createCSpriteSameIphone("a01_siromaru.png",
				124, 108, 351, 216);

		// The keyhole area is attached before the door, and the handle before the chest, which
		// follows them.
		main.attachChild(kabin);
		main.attachChild(tana);
		main.attachChild(kagiana);
		main.attachChild(door);

		main.attachChild(totte);

		tansu = createCSpriteSameIphone("a00_22_tansu.png", 390,
				156, 143, 203);
		main.attachChild(tansu);

		// 部屋D手前ライト
		CSprite akari = createCSpriteSameIphone("a01_siromaru.png",
				67, 84, 194, 99);
		// This front halo has no field, so its 0.15 alpha and visibility cannot be changed after
		// init.
		akari.setAlpha(0.15f);

		main.attachChild(akari);

		// ライト
		main.attachChild(dSetAkari1);
		main.attachChild(dSetAkari2);

		// The halos are attached before they are hidden, so they sit above the front halo in
		// attach order but stay invisible until other code shows them.
		dSetAkari1.setVisible(false);
		dSetAkari1.setAlpha(0.35f);
		dSetAkari2.setVisible(false);
		dSetAkari2.setAlpha(0.35f);
	
	}

	public CSprite getTana() {
		return tana;
	}

	public void setTana(CSprite tana) {
		this.tana = tana;
	}

	public CSprite getTanaUe() {
		return tanaUe;
	}

	public void setTanaUe(CSprite tanaUe) {
		this.tanaUe = tanaUe;
	}

	public CSprite getTanaShita() {
		return tanaShita;
	}

	public void setTanaShita(CSprite tanaShita) {
		this.tanaShita = tanaShita;
	}

	public CSprite getKagami() {
		return kagami;
	}

	public void setKagami(CSprite kagami) {
		this.kagami = kagami;
	}

	public CSprite getKabin() {
		return kabin;
	}

	public void setKabin(CSprite kabin) {
		this.kabin = kabin;
	}

	public CSprite getDoor() {
		return door;
	}

	// 引数は使わず、開いたドアの画像に差し替える
	public void setDoor(CSprite door) {
		// Detaches the sprite held in this.door; the open-door sprite that replaces it is not
		// stored in any field.
		main.detachChild(this.door);
		main.attachChild(createCSpriteSameIphone("a00_door_kagi_open.png",
				240, 138, 115, 199));
	}

	public CSprite getKagiana() {
		return kagiana;
	}

	public void setKagiana(CSprite kagiana) {
		this.kagiana = kagiana;
	}

	public CSprite getdSetAkari1() {
		return dSetAkari1;
	}

	public void setdSetAkari1(CSprite dSetAkari1) {
		this.dSetAkari1 = dSetAkari1;
	}

	public CSprite getdSetAkari2() {
		return dSetAkari2;
	}

	public void setdSetAkari2(CSprite dSetAkari2) {
		this.dSetAkari2 = dSetAkari2;
	}

	public CSprite getTotte() {
		return totte;
	}

	/**
	 * Only the field is replaced; the handle attached to main in init stays.
	 */
	public void setTotte(CSprite totte) {
		this.totte = totte;
	}

	@Override
	public CSprite getMain() {
		return main;
	}

}
