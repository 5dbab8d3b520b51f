/*
 * Builds the second wall as a transparent root sprite holding the wall, a desk, a chair, a
 * candlestick, three candles and three light halos. Candle 0 is lit and its halo is visible at
 * 0.35 alpha. Candles 1 and 2 and halos 1 and 2 start hidden, and only their getters let other
 * code reveal them. setSetRousoku1 and setSetRousoku2 replace a candle with a sprite from another
 * image, then reSort reorders the candles and halos. setTotte swaps the desk for another image.
 */
package zero;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

/**
 * 
 * <p>
 * 2番目の部屋の表示
 * </p>
 * 
 */
public class ZeroRoomB extends BaseWall {

	private CSprite sishu;// 詩集
	private CSprite desk; // 机
	private CSprite shokudai; // 燭台
    private CSprite setAkari0; // ロウソク余韻（0）
    private CSprite setAkari1; // ロウソク余韻（1）
    private CSprite setAkari2; // ロウソク余韻（2）
    private CSprite isu;// 椅子
	public CSprite setRousoku1; // 机ロウソク（1）
	public CSprite setRousoku2; // 机ロウソク（2）
	/**
	 * Null until init runs; the constructor calls init, so it is set before any other method can
	 * use it.
	 */
	private CSprite main = null;

	public ZeroRoomB(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		// カベ大元
		main = getSprite("a_touka.png"); // 透過
		CSprite kabe = getSprite("a00_01_kabe.png");
		// Same wall offset as the other rooms, so the walls line up when switched.
		kabe.setPosition(0, -72);
		main.attachChild(kabe);

		sishu = createCSpriteSameIphone("a00_11_sishuu.png",
				393, 167, 112, 186); // 詩集
		desk = createCSpriteSameIphone("a00_tukue.png", 147,
				200, 180, 155); // 机
		shokudai = createCSpriteSameIphone("a00_syokudai.png", 272, 75, 93,
				52); // 燭台
		// Held only in a local variable, so after init the lit candle can be reached only through
		// main's children.
		CSprite setRousoku0 = createCSpriteSameIphone(
				"a00_rousoku_with_fire.png", 235, 60, 32, 32); // 机ロウソク(0)
		setRousoku1 = createCSpriteSameIphone("a00_rousoku_no_fire.png", 270,
				72, 32, 32); // 机ロウソク(1)
		setRousoku2 = createCSpriteSameIphone("a00_rousoku_no_fire.png", 308,
				60, 32, 32); // 机ロウソク(2)
		setAkari1 = createCSpriteSameIphone("a01_siromaru.png",
				301, 98, 243, 174); // ロウソク余韻（1）
		setAkari2 = createCSpriteSameIphone("a01_siromaru.png",
				317, 123, 444, 246); // ロウソク余韻（2）
		setAkari0 = createCSpriteSameIphone("a01_siromaru.png",
				283, 75, 214, 128); // ロウソク余韻（0）

		setAkari0.setAlpha(0.35f);

		// The two placeable candles and their halos begin hidden; the halos get the same 0.35
		// alpha as halo 0, so only visibility has to change later.
		setRousoku1.setVisible(false);
		setRousoku2.setVisible(false);
		setAkari1.setVisible(false);
		setAkari1.setAlpha(0.35f);
		setAkari2.setVisible(false);
		setAkari2.setAlpha(0.35f);

		isu = createCSpriteSameIphone("a00_16_isu.png", 87, 220,
				114, 155); // 椅子

		// Attach order sets the starting draw order: later children, such as the halos, are drawn
		// over the desk and candles.
		main.attachChild(sishu);
		main.attachChild(desk);
		main.attachChild(isu);
		main.attachChild(shokudai);
		main.attachChild(setRousoku0);
		main.attachChild(setRousoku1);
		main.attachChild(setRousoku2);
		main.attachChild(setAkari0);
		main.attachChild(setAkari1);
		main.attachChild(setAkari2);
	}

	/**
	 * The chair is detached with the desk and re-attached after the new desk, keeping the
	 * desk-then-chair order that init used.
	 */
	public void setTotte() {
		main.detachChild(isu);
		main.detachChild(desk);
		desk = createCSpriteSameIphone("a00_13_tukue.png", 147, 200, 180,
				155); // 机
		main.attachChild(desk);
		main.attachChild(isu);
	}

	/** ろうそく **/
	public void refreshRousoku1() {
		// Replaces candle 1 with a fresh unlit, hidden sprite at the same arguments; the old
		// sprite is dropped from main.
		main.detachChild(setRousoku1);
		setRousoku1 = createCSpriteSameIphone("a00_rousoku_no_fire.png", 270,
				72, 32, 32); // 机ロウソク(1)
		setRousoku1.setVisible(false);
		main.attachChild(setRousoku1);
	}

	/** ろうそく **/
	public void refreshRousoku2() {
		main.detachChild(setRousoku2);
		setRousoku2 = createCSpriteSameIphone("a00_rousoku_no_fire.png", 308,
				60, 32, 32); // 机ロウソク(2)
		setRousoku2.setVisible(false);
		main.attachChild(setRousoku2);
	}

	@Override
	public CSprite getMain() {
		return main;
	}

	public void setMain(CSprite main) {
		this.main = main;
	}

	public CSprite getSishu() {
		return sishu;
	}

	public void setSishu(CSprite sishu) {
		this.sishu = sishu;
	}

	public CSprite getDesk() {
		return desk;
	}

	public void setDesk(CSprite desk) {
		this.desk = desk;
	}

	public CSprite getShokudai() {
		return shokudai;
	}

	public void setShokudai(CSprite shokudai) {
		this.shokudai = shokudai;
	}

	public CSprite getSetRousoku1() {
		return setRousoku1;
	}

	/**
	 * Builds the new candle from fileName with the same arguments as before, then calls reSort so
	 * the newly attached sprite takes its place under the halos.
	 */
	public void setSetRousoku1(String fileName) {
		main.detachChild(setRousoku1);
		setRousoku1 = createCSpriteSameIphone(fileName, 270, 72,
				32, 32); // 机ロウソク(1)
		main.attachChild(setRousoku1);
		reSort();
	}
	
	/**
	 * Gives candle 1 through halo 2 the rising indices 1 to 5, so after sorting the halos draw
	 * over both candles and halo 2 draws topmost. Children not given an index here keep the one
	 * they already had.
	 */
	public void reSort() {
		setRousoku1.setZIndex(1); // 机ロウソク(1)
		setRousoku2.setZIndex(2); // 机ロウソク(2)
		setAkari0.setZIndex(3); // ロウソク余韻（0）
		setAkari1.setZIndex(4); // ロウソク余韻（1）
		setAkari2.setZIndex(5); // ロウソク余韻（2）
		this.getMain().sortChildren();
	}

	public CSprite getSetRousoku2() {
		return setRousoku2;
	}

	public void setSetRousoku2(String fileName) {
		main.detachChild(setRousoku2);
		setRousoku2 = createCSpriteSameIphone(fileName, 308, 60,
				32, 32); // 机ロウソク(2)
		main.attachChild(setRousoku2);
		reSort();
	}

	public CSprite getSetAkari1() {
		return setAkari1;
	}

	/**
	 * Only the field changes; the sprite attached to main in init stays as it was.
	 */
	public void setSetAkari1(CSprite setAkari1) {
		this.setAkari1 = setAkari1;
	}

	public CSprite getSetAkari2() {
		return setAkari2;
	}

	public void setSetAkari2(CSprite setAkari2) {
		this.setAkari2 = setAkari2;
	}

}
