/*
 * Builds the wall with the reizouko, a clock made of tokei, tyoushin and tanshin sprites, a tana,
 * and sprites on the root's own image that serve as nikki and reizoukoShita regions. setTokei
 * turns the two hand sprites to match given jikan and hun values.
 */
package three;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

import org.andengine.entity.text.Text;

public class ThreeRoomB extends BaseWall {

	private CSprite root;
	public CSprite key_q;
	public CSprite tokei;
	public CSprite nikki;
	public CSprite reizouko;
	public CSprite tanshin;
	public CSprite tyoushin;
	public CSprite tana;
	
	public CSprite reizoukoShita;
	
	public Text sara1;
	public Text sara2;
	
	public ThreeRoomB(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}
	
	@Override
	public void init() {
	    root = this.getSprite("a_touka.png");
	    
	    CSprite kabe = this.getSprite("a03_01_kabe.png");
	    kabe.setPosition(0, -72);
	    root.attachChild(kabe);
	    
	    reizouko = createCSpriteSameIphone("a03_27_reizouko.png",344,168,139,177);
	    tokei = createCSpriteSameIphone("a03_tokei.png",411,54,70,67);
	    // Both hand sprites share tokei's position and size, so they stack exactly over the dial
	    // and turn around the same spot.
	    tyoushin = createCSpriteSameIphone("a03_tyoushin.png",411,54,70,67);
	    tanshin = createCSpriteSameIphone("a03_tanshin.png",411,54,70,67);
	    tana = createCSpriteSameIphone("a03_18_tana.png",120,100,122,87);
	    // nikki and reizoukoShita share the root's image file, so they are regions over the wall
	    // rather than separate pictures.
	    nikki = createCSpriteSameIphone("a_touka.png",102,90,11,32);
	    key_q = createCSpriteSameIphone("a03_24_ker_q.png",331,242,8,8);
	    reizoukoShita = createCSpriteSameIphone("a_touka.png",324,234,79,50);
	    // key_q is attached before reizouko, so the reizouko draws over it wherever the two
	    // overlap.
	    root.attachChild(key_q);
	    root.attachChild(reizouko);
	    root.attachChild(tokei);
	    root.attachChild(tyoushin);
	    root.attachChild(tanshin);
	    root.attachChild(tana);
	    root.attachChild(nikki);
	    root.attachChild(reizoukoShita);
	}
	

	@Override
	public CSprite getMain() {
		return root;
	}

	/**
	 * Each unit is 30 degrees, so 12 units make a full turn and 12 maps to 0; for example jikan 3
	 * gives (3-12)*30 = -270 degrees, the same place as +90, and hun 6 gives -180.
	 */
	public void setTokei(int jikan, int hun) {
		this.tanshin.setRotation((jikan-12)*30);
		this.tyoushin.setRotation((hun-12)*30);
	}
}
