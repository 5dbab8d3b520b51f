package zero;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

/**
 * <p>
 * 1番目の部屋の表示
 * </p>
 * 
 */
public class ZeroRoomA extends BaseWall {

	private CSprite main; // 系全て所属の統合。
	private CSprite siroe;// 白絵
	private CSprite yuna;// 湯名
	private CSprite bed;// ベッド
	private CSprite cussionL; // クッションL
	private CSprite cussionR; // クッションR

	/**
	 * コンストラクタ
	 * @param baseActivity
	 */
	public ZeroRoomA(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	/**
	 * Sprite統合（壁なので）
	 * @return CSprite
	 */
	@Override
	public CSprite getMain() {
		return main;
	}

	/** 白絵アクセサ **/
	public CSprite getSiroe() {
		return siroe;
	}

	/**
	 * 白絵セット
	 * @param siroe 白絵
	 */
	public void setSiroe(CSprite siroe) {
		this.siroe = siroe;
	}

	/** 湯名アクセサ **/
	public CSprite getYuna() {
		return yuna;
	}

	/**
	 * 湯名セット
	 * @param yuna 湯名
	 */
	public void setYuna(CSprite yuna) {
		this.yuna = yuna;
	}

	/** ベッド **/
	public CSprite getBed() {
		return bed;
	}

	/**
	 * ベッドのセット
	 * @param bed ベッド
	 */
	public void setBed(CSprite bed) {
		this.bed = bed;
	}

	/** クッションL **/
	public CSprite getCussionL() {
		return cussionL;
	}

	/**
	 * クッションLセット
	 * @param cussionL	左のクッション
	 */
	public void setCussionL(CSprite cussionL) {
		this.cussionL = cussionL;
	}

	/** クッションR **/
	public CSprite getCussionR() {
		return cussionR;
	}

	/**
	 * クッションRセット
	 * @param cussionR 右のクッション
	 */
	public void setCussionR(CSprite cussionR) {
		this.cussionR = cussionR;
	}

	@Override
	public void init() {
		// カベ大元
		main = getSprite("a_touka.png"); // 透過
		CSprite kabe = getSprite("a00_01_kabe.png");
		kabe.setPosition(0, -72);
		main.attachChild(kabe);

		siroe = createCSpriteSameIphone("a00_10_e_shiro.png", 405, 77, 98,
				114); // 白絵
		yuna = createCSpriteSameIphone("as01.png", 315, 157,
				84, 176); // 湯名
		bed = createCSpriteSameIphone("a00_bed_nasi.png", 156, 160, 297,
				253); // ベッド
		cussionL = createCSpriteSameIphone("a00_08_cushion_01.png", 218, 208,
				47, 47); // L クッション
		cussionR = createCSpriteSameIphone("a00_08_cushion_02.png", 190, 202,
				53, 47); // R クッション

		// Children are attached in this order. Reordering them may change which sprite overlaps
		// which.
		main.attachChild(siroe);
		main.attachChild(yuna);
		main.attachChild(bed);
		main.attachChild(cussionL);
		main.attachChild(cussionR);

	}

}
