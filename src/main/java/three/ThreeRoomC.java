/*
 * Builds the wall with hammock, cushion, kuma, closet hangers, bag, desk and two key sprites.
 * hanmokuTate, kuma and key_m start hidden and the rest visible, leaving other code to switch them
 * through the public fields.
 */
package three;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class ThreeRoomC extends BaseWall {

	private CSprite root;
	
	public CSprite key_m;
	public CSprite key_k;
	public CSprite closet;
	public CSprite closet_wanpi;
	public CSprite closet_mahura;
	public CSprite hanmokuYokoKuma;
	public CSprite hanmokuTate;
	public CSprite zabuton;
	public CSprite hukukake;
	public CSprite kuma;
	public CSprite kaban;
	
	
	public ThreeRoomC(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}
	
	@Override
	public void init() {
	    root = this.getSprite("a_touka.png");
	    
	    CSprite kabe = this.getSprite("a03_01_kabe.png");
	    kabe.setPosition(0, -72);
	    root.attachChild(kabe);
	    
	    hanmokuYokoKuma = createCSpriteSameIphone("a03_06_kuma_hanmokku.png",124,74,173,97);
	    hanmokuTate = createCSpriteSameIphone("a03_07_hanmokku_tare.png",76,132,185,201);
	    zabuton = createCSpriteSameIphone("a00_08_cushion_02.png",156,247,78,34);
	    kuma = createCSpriteSameIphone("a03_08_kuma.png",146,244,75,41);
	    hukukake = createCSpriteSameIphone("a_touka.png",424,140,67,132);
	    key_k = createCSpriteSameIphone("a03_25_key_k.png",398,156,8,8);
	    key_m = createCSpriteSameIphone("a03_22_key_m.png",174,254,8,39);
	    
	    closet = createCSpriteSameIphone("a03_hanga.png",424,168,81,191);
	    closet_mahura = createCSpriteSameIphone("a03_hanga_mahura.png",432,156,48,113);
	    closet_wanpi = createCSpriteSameIphone("a03_hanga_wanpi.png",415,157,44,104);
	    kaban = createCSpriteSameIphone("a03_kaban.png",424,222,27,29);
	    
	    // These three start hidden; nothing here shows them again, so their display is decided by
	    // other code.
	    hanmokuTate.setVisible(false);
	    kuma.setVisible(false);
	    key_m.setVisible(false);
	    
	    // An unnamed copy of the closet image at the same spot as closet is attached early and has
	    // no field, so it stays drawn even if closet is hidden.
	    root.attachChild(createCSpriteSameIphone("a03_hanga.png",424,168,81,191));
	    root.attachChild(createCSpriteSameIphone("a03_09_tukue.png",252,230,119,68));
	    
	    
	    
	    // Attach order sets draw order: later children draw on top, so key_k draws over closet and
	    // key_m, attached last, draws over every other sprite.
	    root.attachChild(hanmokuYokoKuma);
	    root.attachChild(hanmokuTate);
	    root.attachChild(zabuton);
	    root.attachChild(kuma);
	    root.attachChild(hukukake);
	    root.attachChild(closet);
	    root.attachChild(key_k);
	    root.attachChild(closet_wanpi);
	    root.attachChild(closet_mahura);
	    root.attachChild(kaban);
	    root.attachChild(key_m);
	}

	@Override
	public CSprite getMain() {
		return root;
	}
}
