/*
 * Builds the bookshelf wall of scene Four under one root that getMain returns. It holds a shelf
 * with a book, a pen stand and an eraser, a desk, a blue stone, a web and a red book. Every piece
 * except the shelf picture is a field that other code can reach.
 */
package four;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FourRoomB extends BaseWall{
	private CSprite root;

    public CSprite hondanaUe;
	public CSprite seisho;
	public CSprite pentate;
	public CSprite kesigomu;
	public CSprite tukue;
	public CSprite kumonosu;
	public CSprite isi_ao;
	public CSprite redBook;

	public FourRoomB(MultiSceneActivity baseActivity){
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

		//本棚
		CSprite hondana = createCSpriteSameIphone("a04_30_hondana_custom.png", 126, 136, 119, 213);

		//聖書
		seisho = createCSpriteSameIphone("a04_08_hon.png", 168, 89, 9, 12);
		//ペン立て
		pentate = createCSpriteSameIphone("a04_29_pentate.png", 148, 202, 23, 40);
		//消しゴム
		kesigomu = createCSpriteSameIphone("a04_28_kesigomu.png", 146, 214, 8, 11);
        // 本棚の上
        hondanaUe = createCSpriteSameIphone("a_touka.png", 126, 83, 99, 86);

		//机
		tukue = createCSpriteSameIphone("a04_19_tukue.png", 346, 196, 168, 110);
		//青石
		isi_ao = createCSpriteSameIphone("a04_13_isi_ao.png", 92, 146, 9, 9);
		//蜘蛛の巣
		kumonosu = createCSpriteSameIphone("a01_08_kumonosu.png", 104, 144, 50, 30, true);

        redBook = createCSpriteSameIphone("a04_kaihatu_book.png", 310, 149, 30, 20 ,true);

		root.attachChild(hondana);
		root.attachChild(seisho);
		root.attachChild(kesigomu);
        root.attachChild(pentate);
		root.attachChild(tukue);
		root.attachChild(kumonosu);
		root.attachChild(isi_ao);
        // hondanaUe and redBook are attached last, after the desk and stone, so they come later
        // than those in root's child list.
        root.attachChild(hondanaUe);
        root.attachChild(redBook);
	}

	@Override
	public CSprite getMain() {
		return this.root;
	}

}
