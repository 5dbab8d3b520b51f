/*
 * Zoomed key box with three digit labels, each starting at "1", and three transparent tap areas
 * over them. setOpenedKeyBox and setClosedKeyBox swap the box image by detaching it and attaching
 * a newly created sprite. They then re-attach the items that must stay in front of the box, since
 * later children are drawn on top. The silver key is shown only while the box is open and the
 * get_ginKey flag is unset.
 */
package one.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import one.OneF;

import org.andengine.entity.text.Text;

public class ZoomKeyBox extends ZoomRoomBase {

	public CSprite keyBox;
	public CSprite keyGin;
	public Text labelUe;
	public Text labelC;
	public Text labelShita;
	public CSprite lUe;
	public CSprite lC;
	public CSprite lShita;
	
	public ZoomKeyBox(MultiSceneActivity baseActivity) {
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

		keyBox = createCSpriteSameIphone("a01_17_keybox.png",282,164, 490, 273);
		keyGin = createCSpriteSameIphone("a01_15_key_gin.png",208,150,120,119);	
		labelUe = createTextSameIphone(222,156,27);
		labelC = createTextSameIphone(222,188,27);
		labelShita = createTextSameIphone(222, 222,27);
		labelUe.setText("1");
		labelC.setText("1");
		labelShita.setText("1");
		
		// Transparent rows over the upper, middle and lower labels; the lower one is taller (60
		// against 40).
		lUe = createCSpriteSameIphone("a_touka.png", 240, 150, 150, 40);
		lC = createCSpriteSameIphone("a_touka.png", 240, 187, 150, 40);
		lShita = createCSpriteSameIphone("a_touka.png", 240, 219, 150, 60);

		keyGin.setVisible(false);
		
		main.attachChild(keyBox);
		main.attachChild(keyGin);
		main.attachChild(labelUe);
		main.attachChild(labelC);
		main.attachChild(labelShita);		
		main.attachChild(lUe);
		main.attachChild(lC);
		main.attachChild(lShita);
	}
	
	/**
	 * キーボックスを開いた画像に差し替える。
	 */
	public void setOpenedKeyBox() {
		// 一旦消して差し替え→最前面に。
		main.detachChild(keyBox);
		keyBox = createCSpriteSameIphone("a01_18_keybox_opend.png", 282, 164, 490, 273);
		main.attachChild(keyBox);
		// Re-attached after the new box image, otherwise the key would be drawn behind it.
		main.detachChild(keyGin);
		main.attachChild(keyGin);
		
		//数字を消す
		labelUe.setVisible(false);
		labelShita.setVisible(false);
		labelC.setVisible(false);
		
		//取得済みなら鍵は表示しない
		OneF oneF = OneF.getOneF(); 
		if(!oneF.get_ginKey.GetValue()){
			keyGin.setVisible(true);
		}
	}
	
	/**
	 * キーボックスを閉じた画像に差し替え。
	 */
	public void setClosedKeyBox() {
		// 一旦消して差し替え→最前面に
		main.detachChild(keyBox);
		keyBox = createCSpriteSameIphone("a01_17_keybox.png", 282, 164, 490, 273);
		main.attachChild(keyBox);
		//数字を出す。
		// 数字は箱より前面に付け直す
		main.detachChild(labelUe);
		main.attachChild(labelUe);
		main.detachChild(labelC);
		main.attachChild(labelC);
		main.detachChild(labelShita);
		main.attachChild(labelShita);
		labelUe.setVisible(true);
		labelShita.setVisible(true);
		labelC.setVisible(true);
		//鍵を消す
		keyGin.setVisible(false);
	}
	
}
