/*
 * Builds one wall of scene Four as a tree of sprites under a single root, which getMain returns.
 * The door, the night forest picture and its bright variant, the yellow stone and the yuna sprite
 * are exposed as fields so other code can change them.
 */
package four;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class FourRoomA extends BaseWall {

    private CSprite root;
    public CSprite door;
    public CSprite e;
    public CSprite eAkaruiMori;
    public CSprite isi_ki;
    public CSprite yuna;

	public FourRoomA(MultiSceneActivity baseActivity){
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

		//ドア
		door = createCSpriteSameIphone("a04_02_door.png", 113, 140, 90, 174);

		//夜の森
		e = createCSpriteSameIphone("a04_26_yorunomori.png", 329, 118, 180, 116);
		//e明るい森
		eAkaruiMori = createCSpriteSameIphone("a04_e_akaruimori.png", 329, 118, 180, 116);
		// eAkaruiMori uses exactly the same coordinates as e, so showing it in place of e swaps
		// the picture without moving it. It starts hidden, as does the stone below.
		eAkaruiMori.setVisible(false);

		//黄の石
		isi_ki = createCSpriteSameIphone("a04_14_isi_ki.png", 275, 88, 18, 17);
		isi_ki.setVisible(false);

		//ゆな
		yuna = createCSpriteSameIphone("as02.png", 220, 160, 53, 163);

		root.attachChild(door);
		root.attachChild(e);
		root.attachChild(eAkaruiMori);
		root.attachChild(isi_ki);
		root.attachChild(yuna);

	}

	@Override
	public CSprite getMain() {
		return this.root;
	}

}
