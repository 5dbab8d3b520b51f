/*
 * Shows a zoomed figure over a wall and adds a hairpin sprite on top only when ZeroF's get_hearpin
 * flag is false. Both sprites are built in init and exposed through getters.
 */
package zero.Zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import zero.ZeroF;

public class ZoomYuna extends ZoomRoomBase {

	private CSprite yuna;
	private CSprite hearpin;

	public ZoomYuna(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");
		CSprite kabe = getSprite("a00_01_kabe.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		// Created even when not attached, so getHearpin returns a sprite after init either way.
		hearpin = createCSpriteSameIphone("a00_rose.png", 292, 80, 30, 22);
		yuna = createCSpriteSameIphone("a01.png", 240, 152, 276, 297);
		
		main.attachChild(yuna);
		
		if(!ZeroF.getZeroF().get_hearpin.GetValue()) {
			// Attached after the figure, so it draws in front of it.
			main.attachChild(hearpin);
		}
	}
	
	public CSprite getHearpin(){
		return hearpin;
	}
	
	public CSprite getYuna(){
		return yuna;
	}
}
