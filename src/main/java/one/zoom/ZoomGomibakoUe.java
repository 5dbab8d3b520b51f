/*
 * Zoomed top view of a trash can in front of the wall, with a crumpled paper inside that is hidden
 * when the get_kushakami2 flag is already set.
 */
package one.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import one.OneF;

public class ZoomGomibakoUe extends ZoomRoomBase {

	public CSprite marukami2;

	public ZoomGomibakoUe(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}


	@Override
	public void init() {
		//壁
		main = getSprite("a_touka.png");
		CSprite kabe = getSprite("a01_01_kabe.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		marukami2=createCSpriteSameIphone("a01_09_marugami.png",279, 108, 42, 39);
		//とれたら消す
		OneF oneF = OneF.getOneF(); 
		if(oneF.get_kushakami2.GetValue()){
			marukami2.setVisible(false);
		}

		main.attachChild(createCSpriteSameIphone("a01_26_gomibako_ue.png",240, 149, 359,262));
		// Attached after the can, so the paper is drawn in front of it.
		main.attachChild(marukami2);	
	}	
}
