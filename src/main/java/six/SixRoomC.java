/*
 * Builds one wall view as a sprite tree: a container sprite holds the wall image, lamp sprites,
 * light overlays, marker circles, flags, the novel sprite with its touch sprite, and the
 * tobira_ana, zaiho and bunsho sprites. The constructor calls init once. init creates every
 * sprite, sets alpha and starting visibility, and then attaches the sprites to root in a fixed
 * order that decides what draws on top. The public fields are left for other code to show or hide,
 * and getMain hands out the finished tree.
 */
package six;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class SixRoomC extends BaseWall {
	/**
	 * Container for the whole wall; null until init runs, and replaced by a new sprite on every
	 * init call.
	 */
	private CSprite root;
	public CSprite novel;
	public CSprite novelTouch;

	// 左角のランプ
	public CSprite lampLeftUe;
	public CSprite lampLeftCenter;
	public CSprite lampLeftShita;

	public CSprite lampRightUe;
	public CSprite lampRightCenter;
	public CSprite lampRightShita;

	// ライト
	public CSprite lightLeftUeA;
	public CSprite lightLeftCenter;
	public CSprite lightLeftShita;

	public CSprite lightRightUe;
	public CSprite lightRightCenterA;
	public CSprite lightRightShitaA;

	// ライトオン
	public CSprite onLightLeftUeA;
	public CSprite onLightLeftCenter;
	public CSprite onLightLeftShita;

	public CSprite onLightRightUe;
	public CSprite onLightRightCenterA;
	public CSprite onLightRightShitaA;

	// 旗
	public CSprite flagLeftUeA;
	public CSprite flagLeftCenterA;
	public CSprite flagLeftShita;

	public CSprite flagRightUe;
	public CSprite flagRightCenter;
	public CSprite flagRightShitaA;

	// 扉とか
	public CSprite tobira_ana;
	public CSprite tobira_ana_opened;
	public CSprite zaiho;
	public CSprite bunsho;
	public CSprite kingBack;

	/**
	 * init runs here, so getMain returns a built tree as soon as the object exists.
	 */
	public SixRoomC(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		// Every other sprite hangs from root, so moving or detaching root moves or drops the whole
		// wall at once.
		root = getSprite("a_touka.png");

		CSprite kabe = getSprite("a06_01_kabe.png");
		// Only the wall image is placed with setPosition, shifted -72 on y relative to root; the
		// other sprites get their place from the createCSpriteSameIphone arguments.
		kabe.setPosition(0, -72);
		root.attachChild(kabe);

		novel = createCSpriteSameIphone("as04.png", 362, 163, 52, 162);
		// Uses the same image as root and sits at 363,189 against novel's 362,163, so the two
		// overlap. It is attached right after novel and so draws over it.
		novelTouch = createCSpriteSameIphone("a_touka.png", 363, 189, 54, 90);

		// 左角
		lampLeftUe = createCSpriteSameIphone("a06_12_lamp.png", 116, 54, 55, 61);
		lampLeftCenter = createCSpriteSameIphone("a06_12_lamp.png", 76, 88, 55, 61);
		lampLeftShita = createCSpriteSameIphone("a06_12_lamp.png", 42, 126, 55, 61);

		// 右角
		lampRightUe = createCSpriteSameIphone("a06_lamp_right.png", 356, 54, 63, 52);
		lampRightCenter = createCSpriteSameIphone("a06_lamp_right.png", 398, 90, 63, 52);
		lampRightShita = createCSpriteSameIphone("a06_lamp_right.png", 432, 128, 63, 52);

		// ライト
		lightLeftUeA = createCSpriteSameIphone("a06_light_hidariuep.png", 236, 150, 200, 157);
		lightLeftCenter = createCSpriteSameIphone("a06_light_hidarimannakap.png", 236, 148, 200, 172);
		lightLeftShita = createCSpriteSameIphone("a06_light_hidarishitap.png", 236, 150, 200, 157);

		lightRightUe = createCSpriteSameIphone("a06_light_migiuep.png", 236, 150, 200, 157);
		lightRightCenterA = createCSpriteSameIphone("a06_light_migimannakap.png", 236, 150, 200, 157);
		lightRightShitaA = createCSpriteSameIphone("a06_light_migishitap.png", 236, 150, 200, 157);

		// ライトオン
		onLightLeftUeA = createCSpriteSameIphone("a01_siromaru.png", 124, 45, 55, 50);
		onLightLeftCenter = createCSpriteSameIphone("a01_siromaru.png", 82, 83, 55, 50);
		onLightLeftShita = createCSpriteSameIphone("a01_siromaru.png", 54, 121, 55, 50);

		onLightRightUe = createCSpriteSameIphone("a01_siromaru.png", 348, 45, 55, 50);
		onLightRightCenterA = createCSpriteSameIphone("a01_siromaru.png", 394, 87, 55, 50);
		onLightRightShitaA = createCSpriteSameIphone("a01_siromaru.png", 432, 121, 55, 50);

		// 旗
		flagLeftUeA = createCSpriteSameIphone("a06_10_hata.png", 212, 101, 35, 30);
		flagLeftCenterA = createCSpriteSameIphone("a06_10_hata.png", 192, 137, 35, 30);
		flagLeftShita = createCSpriteSameIphone("a06_10_hata.png", 212, 175, 35, 30);

		flagRightUe = createCSpriteSameIphone("a06_10_hata.png", 260, 101, 35, 30);
		flagRightCenter = createCSpriteSameIphone("a06_10_hata.png", 280, 136, 35, 30);
		flagRightShitaA = createCSpriteSameIphone("a06_10_hata.png", 260, 175, 35, 30);

		// 隠し扉
		tobira_ana = createCSpriteSameIphone("a06_13_door_ana.png", 235, 148, 170, 172);
		tobira_ana_opened = createCSpriteSameIphone("a06_14_door_ana_opened.png", 234, 148, 169, 172);
		zaiho = createCSpriteSameIphone("a06_15_zaihou.png", 236, 188, 52, 37);
		bunsho = createCSpriteSameIphone("a06_16_bunsho.png", 232, 179, 55, 42);
		kingBack = createCSpriteSameIphone("a06_kingback.png", 240, 150, 489, 300);

		// 半透明
		onLightLeftUeA.setAlpha(0.6f);
		onLightLeftCenter.setAlpha(0.6f);
		onLightLeftShita.setAlpha(0.6f);
		onLightRightUe.setAlpha(0.6f);
		onLightRightCenterA.setAlpha(0.6f);
		onLightRightShitaA.setAlpha(0.6f);

		lightLeftUeA.setAlpha(0.3f);
		lightLeftCenter.setAlpha(0.3f);
		lightLeftShita.setAlpha(0.3f);
		lightRightUe.setAlpha(0.3f);
		lightRightCenterA.setAlpha(0.3f);
		lightRightShitaA.setAlpha(0.3f);

		// Every light overlay, marker and flag starts hidden, as do the five sprites after them;
		// the lamps, novel and novelTouch stay visible.
		onLightLeftUeA.setVisible(false);
		onLightLeftCenter.setVisible(false);
		onLightLeftShita.setVisible(false);
		onLightRightUe.setVisible(false);
		onLightRightCenterA.setVisible(false);
		onLightRightShitaA.setVisible(false);
		lightLeftUeA.setVisible(false);
		lightLeftCenter.setVisible(false);
		lightLeftShita.setVisible(false);
		lightRightUe.setVisible(false);
		lightRightCenterA.setVisible(false);
		lightRightShitaA.setVisible(false);
		flagLeftUeA.setVisible(false);
		flagLeftCenterA.setVisible(false);
		flagLeftShita.setVisible(false);
		flagRightUe.setVisible(false);
		flagRightCenter.setVisible(false);
		flagRightShitaA.setVisible(false);

		tobira_ana.setVisible(false);
		tobira_ana_opened.setVisible(false);
		zaiho.setVisible(false);
		bunsho.setVisible(false);
		kingBack.setVisible(false);

		// Attach order is draw order. This picture has no field and can be reached only through
		// root's children; it and the two tobira_ana sprites draw beneath novel and the lamps.
		root.attachChild(createCSpriteSameIphone("a06_06_e.png", 236, 122, 143, 99));
		root.attachChild(tobira_ana);
		root.attachChild(tobira_ana_opened);
		root.attachChild(novel);
		root.attachChild(novelTouch);

		// The lamps are attached before the light overlays, so any overlay that is shown draws
		// over every lamp.
		root.attachChild(lampLeftUe); // 左上ランプ
		root.attachChild(lampLeftCenter); // 左中ランプ
		root.attachChild(lampLeftShita); // 左下ランプ
		root.attachChild(lampRightUe); // 右上ランプ
		root.attachChild(lampRightCenter); // 右中ランプ
		root.attachChild(lampRightShita); // 右下ランプ
		root.attachChild(lightLeftUeA); // 左上ライト
		root.attachChild(lightLeftCenter); // 左中ライト
		root.attachChild(lightLeftShita); // 左下ライト
		root.attachChild(lightRightUe); // 右上ライト
		root.attachChild(lightRightCenterA); // 右中ライト
		root.attachChild(lightRightShitaA); // 右下ライト

		// Markers and flags come after the overlays and draw over them; zaiho and bunsho are
		// attached last and draw above everything else in this wall.
		root.attachChild(onLightLeftUeA); // 左上ライトオン
		root.attachChild(onLightLeftCenter); // 左中ライトオン
		root.attachChild(onLightLeftShita); // 左下ライトオン
		root.attachChild(onLightRightUe); // 右上ライトオン
		root.attachChild(onLightRightCenterA); // 右中ライトオン
		root.attachChild(onLightRightShitaA); // 右下ライトオン
		root.attachChild(flagLeftUeA); // 左上旗
		root.attachChild(flagLeftCenterA); // 左中旗
		root.attachChild(flagLeftShita); // 左下旗
		root.attachChild(flagRightUe); // 右上旗
		root.attachChild(flagRightCenter); // 右中旗
		root.attachChild(flagRightShitaA); // 右下旗
		root.attachChild(zaiho);
		root.attachChild(bunsho);
	}

	/**
	 * Returns the tree built by init; nothing is rebuilt here.
	 */
	@Override
	public CSprite getMain() {
		return root;
	}

}
