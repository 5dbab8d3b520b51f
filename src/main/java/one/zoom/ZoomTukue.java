/*
 * Zoomed desk with a diary sprite that starts hidden and two transparent drawer areas that init
 * builds but does not attach. Each setter swaps the desk image for the closed, left-open or
 * right-open picture by detaching it and attaching a newly built sprite. It then detaches and
 * re-attaches the diary so the diary is still drawn in front of the new desk.
 */
package one.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomTukue extends ZoomRoomBase{
	
	public CSprite tukue;
	public CSprite nissi;
	public CSprite hikidasiL;
	public CSprite hikidasiR;

	public ZoomTukue(MultiSceneActivity baseActivity) {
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
		
		//机
		tukue = createCSpriteSameIphone("a04_20_tukue_closed.png", 240, 229, 457, 318);
		//日誌
		nissi =  createCSpriteSameIphone("a01_naname_nisshi.png", 170, 214, 100, 85);
		//引き出しＬ
		hikidasiL = createCSpriteSameIphone("a_touka.png",170, 190, 123, 38);
		//引き出しＲ
		hikidasiR = createCSpriteSameIphone("a_touka.png",302, 190, 123, 38);
		
		nissi.setVisible(false);		
		main.attachChild(tukue);
		main.attachChild(nissi);
	}
	
	/**
	 * 引き出しが閉じた画像に差し替える。
	 */
	public void setClosedHikidashi(){
		// 一旦消して差し替え→最前面に
		main.detachChild(tukue);
		//引き出しを閉じた画像に差し替え
		tukue = createCSpriteSameIphone("a04_20_tukue_closed.png", 240, 229, 457, 318);
		main.attachChild(tukue);
		//日誌
		main.detachChild(nissi);
		main.attachChild(nissi);
	}
	
	/**
	 * 向かって左の引き出しを開けた画像に差し替える。
	 */
	public void setOpenedHikidashiL(){
		// 一旦消して差し替え→最前面に
		main.detachChild(tukue);
		//引き出しを開けた画像に差し替え
		tukue = createCSpriteSameIphone("a04_21_tukue_opened_01.png", 240, 229, 457, 318);
		main.attachChild(tukue);
		//日誌
		main.detachChild(nissi);
		main.attachChild(nissi);
	}
	
	/**
	 * 向かって右の引き出しを開けた画像に差し替える。
	 */
	public void setOpenedHikidashiR(){
		// 一旦消して差し替え→最前面に
		main.detachChild(tukue);
		//引き出しを開けた画像に差し替え
		tukue = createCSpriteSameIphone("a04_22_tukue_opened_02.png", 240, 229, 457, 318);
		main.attachChild(tukue);
		//日誌
		main.detachChild(nissi);
		main.attachChild(nissi);
	}

}
