/*
 * Builds the desk wall and reads the shared ThreeF state once during setup to decide whether the
 * cafe and spoon sprites show. Sprites kept in fields (display, cafe, spoon, tana, redBook) can be
 * changed later; the rest are attached without a reference and stay as set here.
 */
package three;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class ThreeRoomD extends BaseWall {

	public CSprite redBook;
	private CSprite root;
	public CSprite display;
	public CSprite tana;
	public CSprite cafe;
	public CSprite spoon;
	
	public ThreeRoomD(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}
	
	@Override
	public void init() {
	    root = this.getSprite("a_touka.png");
	    
	    CSprite kabe = this.getSprite("a03_01_kabe.png");
	    kabe.setPosition(0, -72);
	    root.attachChild(kabe);
	    
	    display = createCSpriteSameIphone("a03_11_display.png",165,136,178,79);
	    cafe = createCSpriteSameIphone("a03_16_coffee.png",227,175,44,48);
	    spoon = createCSpriteSameIphone("a03_17_spoon.png",230,178,25,29);
	    tana = createCSpriteSameIphone("a_touka.png",370,94,113,50);
	    redBook = createCSpriteSameIphone("a00_18_hon_red.png",340,88,15,33);
	    
	    // getInstance builds and loads the shared state if nothing has yet, so the flags read
	    // below come from saved preferences.
	    ThreeF threeF = ThreeF.getInstance(this.getBaseActivity());
	    
	    // Three cases: move_cafe false hides both cafe and spoon; move_cafe true with get_spoon
	    // true hides only spoon; both false-free (move_cafe true, get_spoon false) leaves both
	    // shown.
	    if(!threeF.move_cafe.GetValue())
	    {
	    	this.cafe.setVisible(false);
	    	this.spoon.setVisible(false);
	    }
	    else
	    {
	    	// This check runs only at setup; flag changes made later are not reflected unless
	    	// other code updates the sprites.
	    	if(threeF.get_spoon.GetValue())
	    	{
	        	this.spoon.setVisible(false);
	    	}
	    }
	    

	    // The shelf and desk go on before the fields below, so display, cafe, spoon and the books
	    // draw over them.
	    root.attachChild(createCSpriteSameIphone("a04_03_tana.png",370,106,113,20));
	    root.attachChild(createCSpriteSameIphone("a03_09_tukue.png",164,217,201,114));
	    
	    
	    // spoon is attached after cafe, so it draws over the cafe sprite it overlaps.
	    root.attachChild(display);
	    root.attachChild(cafe);
	    root.attachChild(spoon);
	    root.attachChild(tana);
	    root.attachChild(redBook);
	    
	    root.attachChild(createCSpriteSameIphone("a00_21_hana.png",392,86,39,35));
	    root.attachChild(createCSpriteSameIphone("a03_13_keyboard.png",162,176,96,27));
	    root.attachChild(createCSpriteSameIphone("a03_10_lamp.png",98,142,44,81));
	    root.attachChild(createCSpriteSameIphone("a03_30_isu.png",124,224,97,128));
	    root.attachChild(createCSpriteSameIphone("a03_12_file.png",138,115,19,14));
	    root.attachChild(createCSpriteSameIphone("a03_12_file.png",148,115,19,14));
	    root.attachChild(createCSpriteSameIphone("a03_12_file.png",160,115,19,14));
	    
	    // Green and blue books sit at 350 and 359 beside redBook at 340; only redBook has a field
	    // for other code to use.
	    root.attachChild(createCSpriteSameIphone("a00_18_hon_green.png",350,88,15,33));
	    root.attachChild(createCSpriteSameIphone("a00_18_hon_blue.png",359,88,15,33));
	}
	

	@Override
	public CSprite getMain() {
		return root;
	}

}
