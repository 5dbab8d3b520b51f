/*
 * Builds the tree wall of scene Four: a bucket, a tree with an apple and a coin, a power switch
 * area, three coloured stones, two faint white circles, a key box in closed and opened forms with
 * a red button, and a door. Many of these pieces start hidden. They are exposed as fields so that
 * other code can show them as the scene's state changes.
 */
package four;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FourRoomD extends BaseWall {

    private CSprite root;

    // 木
    public CSprite tree;
    public CSprite treeUnder;

    // 電源
    public CSprite dengen;

    // 扉・白丸・石
    public CSprite tobira;
    public CSprite siro1;
    public CSprite siro2;
    public CSprite isiKi;
	public CSprite isiAo;
	public CSprite isiAka;

    // コイン
    public CSprite coin;

    // 木の実
    public CSprite ringo;

    // 鍵箱
    public CSprite keyBox;
    public CSprite keyBoxOpened;

    // ボタン
    public CSprite redButton;

    // バケツ
    public CSprite baketu;

	public FourRoomD(MultiSceneActivity baseActivity){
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

		//バケツ
		baketu = createCSpriteSameIphone("a04_23_baketu.png", 73, 204, 46, 77);
		//tree
        tree = createCSpriteSameIphone("a_touka.png", 246, 141, 113, 150);
		//dengen
		dengen = createCSpriteSameIphone("a_touka.png", 332, 240, 25, 21);
		//coin
		coin = createCSpriteSameIphone("a04_07_coin.png", 237,134,8, 8);
		//isiao
		isiAo = createCSpriteSameIphone("a04_13_isi_ao.png",234,107,14, 14);
        //isiaka
        isiAka = createCSpriteSameIphone("a04_12_isi_aka.png",203,147,14, 14);
        //isiki
        isiKi = createCSpriteSameIphone("a04_14_isi_ki.png",290,140,14, 14);

        // 白丸
        siro1 = createCSpriteSameIphone("a01_siromaru.png",248,120,145,109);
        // siro1 and siro2 get alpha 0.1 here and are hidden below, so when shown they are nearly
        // transparent.
        siro1.setAlpha(0.1f);
        // 白丸
        siro2 = createCSpriteSameIphone("a01_siromaru.png",245,120,235,201);
        siro2.setAlpha(0.1f);

        // 開いた鍵箱
        keyBoxOpened=  createCSpriteSameIphone("a04_keybox_opened.png",72, 196,35, 50);

		//ボタン
		redButton = createCSpriteSameIphone("a04_switch.png",76,210,8,8);

		//鍵箱
		keyBox = createCSpriteSameIphone("a04_keybox_closed.png",74, 208,33, 33);
        // 扉
        tobira = createCSpriteSameIphone("a01_05_tobira.png",124, 228,161,93);

		//ringo
		ringo = createCSpriteSameIphone("a04_09_ringo.png", 265, 226, 9, 9);

		//tree
        CSprite treeLeft = createCSpriteSameIphone("a04_18_tree.png", 287, 141, 302, 218);
        // 木の下
        treeUnder = createCSpriteSameIphone("a_touka.png", 247,228,70,28, true);
        // ringo is attached before the tree picture, so it comes earlier than treeLeft in root's
        // child list. treeLeft itself is a local and is not exposed.
        root.attachChild(ringo);
        root.attachChild(treeLeft);
		
		// The opened key box, the button, the three stones, the circles and the door start hidden,
		// while keyBox, baketu, coin and ringo stay visible.
		siro1.setVisible(false);
		siro2.setVisible(false);
		keyBoxOpened.setVisible(false);
		redButton.setVisible(false);
		isiAo.setVisible(false);
		isiAka.setVisible(false);
		isiKi.setVisible(false);
		tobira.setVisible(false);

		// keyBoxOpened at (72, 196) and redButton at (76, 210) sit next to keyBox at (74, 208) and
		// are attached after it.
		root.attachChild(keyBox);
		root.attachChild(keyBoxOpened);
		root.attachChild(redButton);
		root.attachChild(baketu);
        root.attachChild(tree);
		root.attachChild(dengen);
		root.attachChild(coin);
		root.attachChild(isiAo);
		root.attachChild(isiAka);
		root.attachChild(isiKi);
		root.attachChild(siro1);
		root.attachChild(siro2);
        root.attachChild(tobira);
        root.attachChild(treeUnder);

	}

	@Override
	public CSprite getMain() {
		return this.root;
	}

}
