/*
 * Builds one wall scene: a root sprite with the wall backdrop, plus door, mado and yuna sprites
 * and a hidden text label, all left as public fields for other code to react to.
 */
package three;

import Base.BaseWall;

import Common.CSprite;

import android.graphics.Color;

import engine.MultiSceneActivity;

import org.andengine.entity.text.Text;

public class ThreeRoomA extends BaseWall {

	public Text sleepTimeLabel;
	
	private CSprite root;
	
	public CSprite door;
	public CSprite mado;
	public CSprite yuna;
	
	public ThreeRoomA(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}
	
	@Override
	public void init() {
	    root = this.getSprite("a_touka.png");
	    
	    CSprite kabe = this.getSprite("a03_01_kabe.png");
	    // Shifts the wall up 72 units so it sits in place under the root.
	    kabe.setPosition(0, -72);
	    root.attachChild(kabe);
	    
	    
	    sleepTimeLabel = createTextSameIphone(270,80,12, Color.WHITE);
	    sleepTimeLabel.setText("寝るのは23:30");
	    
	    door = createCSpriteSameIphone("a03_02_door.png", 102,140,103,183);
	    mado = createCSpriteSameIphone("a03_04_mado.png", 335,100,156,106);
	    yuna = createCSpriteSameIphone("as01.png", 240,163,72,174);
	    // The label starts hidden and is attached last, so once shown it draws above all the
	    // sprites.
	    sleepTimeLabel.setVisible(false);

	    root.attachChild(door);
	    root.attachChild(mado);
	    root.attachChild(yuna);
	    root.attachChild(sleepTimeLabel);
	}
	

	@Override
	public CSprite getMain() {
		return root;
	}
	

}
