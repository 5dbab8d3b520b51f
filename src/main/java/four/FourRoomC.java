/*
 * Builds the fireplace wall of scene Four: two shelves, a fireplace, a treasure box, three animal
 * figures and three coin slots, plus a diamond key, a second diamond key at the fireplace and a
 * plain key. The coins and all three keys start hidden. refreshLeft, refreshCenter and
 * refreshRight each point one coin field at a new hidden sprite placed where init put the
 * original.
 */
package four;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FourRoomC extends BaseWall{
	private CSprite root;

	//棚の左
	public CSprite tanaLeft;
	//棚の右
	public CSprite tanaRight;
	//暖炉全体
	public CSprite danroZentai;
	//暖炉
	public CSprite danro;
	//宝箱
	public CSprite takarabako;
	//コイン1つ目
	public CSprite leftItem;
	//コイン2つ目
	public CSprite centerItem;
	//コイン3つ目
	public CSprite rightItem;

	//クマ
	public CSprite kuma;
	//ウサギ
	public CSprite usagi;
	//ネコ
	public CSprite neko;

    //ダイヤの鍵
    public CSprite daiyakagi;

    //暖炉のダイヤの鍵
    public CSprite daiyakagiDanro;

    //普通の鍵
    public CSprite kagi;

	public FourRoomC(MultiSceneActivity baseActivity){
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		root = getSprite("a_touka.png");
		//背景
		CSprite kabe = getSprite("a04_01_kabe.png");
		kabe.setPosition(0, -72);
		root.attachChild(kabe);

		//棚の左
		tanaLeft = createCSpriteSameIphone("a_touka.png", 95, 92, 114, 56);
		//棚の右
		tanaRight = createCSpriteSameIphone("a_touka.png", 386, 92, 114, 56);

		//棚
		CSprite tanaHidari = createCSpriteSameIphone("a04_03_tana.png", 94, 112, 129, 34);
		//棚－右
		CSprite tanaMigi = createCSpriteSameIphone("a04_03_tana.png", 384, 112, 129, 34);

		//暖炉全体
		danroZentai = createCSpriteSameIphone("a04_24_danro.png", 240, 123, 170, 246);
		//暖炉
		danro = createCSpriteSameIphone("a_touka.png", 240, 194, 132, 88);
		//宝箱
		takarabako = createCSpriteSameIphone("a04_10_box.png", 92, 84, 71, 45);
		//コイン1つ目
		leftItem = createCSpriteSameIphone("a04_07_coin.png", 353, 98, 8, 8);
		//コイン2つ目
		centerItem = createCSpriteSameIphone("a04_07_coin.png", 389, 98, 8, 8);
		//コイン3つ目
		rightItem = createCSpriteSameIphone("a04_07_coin.png", 427, 98, 8, 8);

		//クマ
		kuma = createCSpriteSameIphone("a04_05_kuma.png", 348, 90, 60, 60);
		//ウサギ
		usagi = createCSpriteSameIphone("a04_04_usagi.png", 384, 90, 60, 60);
		//ネコ
		neko = createCSpriteSameIphone("a04_06_neko.png", 420, 90, 60, 60);

        //ダイヤの鍵
        daiyakagi = createCSpriteSameIphone("a04_31_daiya_kagi.png",93,80,14,14);

        // 暖炉のダイヤの鍵
        daiyakagiDanro = createCSpriteSameIphone("a04_31_daiya_kagi.png",242,219,16,16);

        //普通の鍵
        kagi = createCSpriteSameIphone("a01_16_key_kin.png", 242, 219, 16, 16);

        // アイテムを非表示化
        daiyakagi.setVisible(false);
        // daiyakagiDanro and kagi share the same place and size (242, 219, 16 by 16), so either
        // one appears in the same spot at the fireplace.
        daiyakagiDanro.setVisible(false);
        kagi.setVisible(false);

		// The coin x positions 353, 389 and 427 sit close to the kuma, usagi and neko x positions
		// 348, 384 and 420. The refresh methods repeat these exact numbers.
		rightItem.setVisible(false);
		centerItem.setVisible(false);
		leftItem.setVisible(false);

		// A second, unnamed sprite with danroZentai's exact arguments is attached first, before
		// the shelves.
		root.attachChild(createCSpriteSameIphone("a04_24_danro.png", 240, 123, 170, 246));
		root.attachChild(tanaHidari);
		root.attachChild(tanaMigi);
		// tanaLeft and tanaRight come from root's image at y 92, above the drawn shelves at y 112,
		// as separate sprites over the shelves.
		root.attachChild(tanaLeft);
		root.attachChild(tanaRight);
		root.attachChild(danroZentai);
		root.attachChild(danro);
		root.attachChild(takarabako);
		root.attachChild(leftItem);
		root.attachChild(centerItem);
		root.attachChild(rightItem);
		// The animals are attached after the coins, so they follow them in root's child list.
		root.attachChild(kuma);
		root.attachChild(usagi);
		root.attachChild(neko);

        // 鍵
        root.attachChild(daiyakagi);
        root.attachChild(daiyakagiDanro);
        root.attachChild(kagi);
	}

	@Override
	public CSprite getMain() {
		return this.root;
	}

	/**
	 * Points leftItem at a new hidden coin at the init coordinates and attaches it. This method
	 * leaves the sprite that was attached before untouched, so only the field changes.
	 */
	public void refreshLeft() {
		leftItem = createCSpriteSameIphone("a04_07_coin.png", 353, 98, 8, 8);
		leftItem.setVisible(false);


		root.attachChild(leftItem);
	}

	public void refreshCenter() {
		centerItem = createCSpriteSameIphone("a04_07_coin.png", 389, 98, 8, 8);
		centerItem.setVisible(false);


		root.attachChild(centerItem);
	}

	public void refreshRight() {
		rightItem = createCSpriteSameIphone("a04_07_coin.png", 427, 98, 8, 8);
		rightItem.setVisible(false);


		root.attachChild(rightItem);
	}
}
