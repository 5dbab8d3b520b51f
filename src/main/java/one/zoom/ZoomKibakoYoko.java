/*
 * Zoomed side view of wooden boxes: the wall is scaled by 2 and shifted up by 200, and a crumpled
 * paper is hidden once get_kushakami1 is set. The same box image is drawn twice, at y 160 and -41,
 * stacked one above the other and attached after the paper, so both are drawn in front of it.
 */
package one.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import one.OneF;

public class ZoomKibakoYoko extends ZoomRoomBase {

	public CSprite marukami1;

	public ZoomKibakoYoko(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		//壁
		main = getSprite("a_touka.png");
		CSprite kabe = getSprite("a01_01_kabe.png");
		//壁は上に200ずらして表示
		kabe.setScale(2);
		kabe.setPosition(0, -200);
		main.attachChild(kabe);

		marukami1 = createCSpriteSameIphone("a01_09_marugami.png", 232, 226, 68, 60);
		//とれたら消す
		OneF oneF = OneF.getOneF(); 
		if(oneF.get_kushakami1.GetValue()){
			marukami1.setVisible(false);
		}
		main.attachChild(marukami1);		
		
		main.attachChild(createCSpriteSameIphone("a01_27_kibako_01.png",332, 160, 291, 259));
		main.attachChild(createCSpriteSameIphone("a01_27_kibako_01.png",332, -41, 291, 259));
		
	}
	
}
