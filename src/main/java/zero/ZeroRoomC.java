/*
 * Builds the third wall on a transparent root sprite: a window, an empty bookshelf image, an unlit
 * candle, four blue books and three red books. hondanaUe and hondanaShita are made with
 * createToukaCSpriteSameIphone and kept in fields without being attached to main. The getters
 * expose the sprites to other code, and each setter replaces only the field, not what is attached.
 */
package zero;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

/**
 * <p>
 * 3番目の部屋の表示
 * </p>
 * 
 */
public class ZeroRoomC extends BaseWall {

	/** 窓 **/
	private CSprite mado;
    /** 本棚上 **/
    private CSprite hondanaUe;
    /** 本棚下 **/
    private CSprite hondanaShita;
    /** ろうそく **/
    private CSprite rousoku;
    /* 本 */
    private CSprite blueBook1;
    private CSprite blueBook2;
    private CSprite blueBook3;
    private CSprite blueBook4;
    private CSprite redBook1;
    private CSprite redBook2;
    private CSprite redBook3;
	/**
	 * Set by init, which the constructor calls, so every getter returns a built sprite afterwards.
	 */
	private CSprite main = null;

	public ZeroRoomC(MultiSceneActivity baseActivity) {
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

		// 窓
		mado = createCSpriteSameIphone("a00_19_mado.png",
				121, 134, 202, 241);
		// 本棚上
		hondanaUe = createToukaCSpriteSameIphone(250, 100, 218, 114);
		// 本棚下
		hondanaShita = createToukaCSpriteSameIphone(250, 214, 218, 62);
		// ろうそく
		rousoku = createCSpriteSameIphone("a00_rousoku_no_fire.png", 348, 210,
				20, 20);
		/** 本 **/
		blueBook1 = createCSpriteSameIphone("a00_18_hon_blue.png", 264, 104,
				21, 46); // 本(青)
		// The blue books share one image and size; only the second argument moves, in steps of 10
		// from 264 to 294.
		blueBook2 = createCSpriteSameIphone("a00_18_hon_blue.png", 274, 104,
				21, 46); // 本(青)
		blueBook3 = createCSpriteSameIphone("a00_18_hon_blue.png", 284, 104,
				21, 46); // 本(青)
		blueBook4 = createCSpriteSameIphone("a00_18_hon_blue.png", 294, 104,
				21, 46); // 本(青)
		// The red books step by 12 in the second argument, from 346 to 370, and share a different
		// third argument from the blue books.
		redBook1 = createCSpriteSameIphone("a00_18_hon_red.png", 346, 201,
				21, 46); // 本(赤)
		redBook2 = createCSpriteSameIphone("a00_18_hon_red.png", 358, 201,
				21, 46); // 本(赤)
		redBook3 = createCSpriteSameIphone("a00_18_hon_red.png", 370, 201,
				21, 46); // 本(赤)

		// The empty shelf has no field and is attached first, so it is drawn before, and therefore
		// under, the candle and books.
		main.attachChild(createCSpriteSameIphone("a00_kara_hondana.png", 337,
				150, 218, 194)); // 何も乗ってない本棚

		// The window, candle and books follow in this order, so the books are drawn last.
		main.attachChild(mado);
		main.attachChild(rousoku);
		main.attachChild(blueBook1);
		main.attachChild(blueBook2);
		main.attachChild(blueBook3);
		main.attachChild(blueBook4);
		main.attachChild(redBook1);
		main.attachChild(redBook2);
		main.attachChild(redBook3);

	}

	@Override
	public CSprite getMain() {
		return main;
	}

	public CSprite getMado() {
		return mado;
	}

	/**
	 * Only the field is replaced; the sprite attached to main does not change.
	 */
	public void setMado(CSprite mado) {
		this.mado = mado;
	}

	public CSprite getHondanaUe() {
		return hondanaUe;
	}

	public void setHondanaUe(CSprite hondanaUe) {
		this.hondanaUe = hondanaUe;
	}

	public CSprite getHondanaShita() {
		return hondanaShita;
	}

	public void setHondanaShita(CSprite hondanaShita) {
		this.hondanaShita = hondanaShita;
	}

	public CSprite getRousoku() {
		return rousoku;
	}

	public void setRousoku(CSprite rousoku) {
		this.rousoku = rousoku;
	}

	public CSprite getBlueBook1() {
		return blueBook1;
	}

	public void setBlueBook1(CSprite blueBook1) {
		this.blueBook1 = blueBook1;
	}

	public CSprite getBlueBook2() {
		return blueBook2;
	}

	public void setBlueBook2(CSprite blueBook2) {
		this.blueBook2 = blueBook2;
	}

	public CSprite getBlueBook3() {
		return blueBook3;
	}

	public void setBlueBook3(CSprite blueBook3) {
		this.blueBook3 = blueBook3;
	}

	public CSprite getBlueBook4() {
		return blueBook4;
	}

	public void setBlueBook4(CSprite blueBook4) {
		this.blueBook4 = blueBook4;
	}

	public CSprite getRedBook1() {
		return redBook1;
	}

	public void setRedBook1(CSprite redBook1) {
		this.redBook1 = redBook1;
	}

	public CSprite getRedBook2() {
		return redBook2;
	}

	public void setRedBook2(CSprite redBook2) {
		this.redBook2 = redBook2;
	}

	public CSprite getRedBook3() {
		return redBook3;
	}

	public void setRedBook3(CSprite redBook3) {
		this.redBook3 = redBook3;
	}

}
