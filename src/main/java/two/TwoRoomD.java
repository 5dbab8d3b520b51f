/*
 * Builds a wall view under main: the wall image shifted up 72 units, ten shelves, one of them a
 * different image at 301,126, an "N" label with a hidden empty-book sprite, a number image with
 * four empty-book images beside it, and two sprites, tikyuu and tenkyuu, that use the same image
 * as main. Callers reach them through getMain and the public fields.
 */
package two;

import Base.BaseWall;

import Common.CSprite;

import android.graphics.Color;

import engine.MultiSceneActivity;

import org.andengine.entity.text.Text;

public class TwoRoomD extends BaseWall
{
	private CSprite main;
	public CSprite hondana1; 
	public CSprite hondana2; 
	public CSprite hondana3; 
	public CSprite hondana4; 
	public CSprite hondana5; 
	public CSprite hondana6; 
	public CSprite hondana7; 
	public CSprite hondana8; 
	
	public CSprite bookKara;
	
	public Text nBookHituji;
	
	public CSprite number;
	public CSprite tikyuu;
	public CSprite tenkyuu;

	public TwoRoomD(final MultiSceneActivity baseActivity)
	{
		super(baseActivity);
		init();
	}
	
	public void init()
	{
		main = getSprite("a_touka.png");
		CSprite kabe;
		kabe =getSprite("a02_01_kabe.png");
		kabe.setPosition(0, -72);
		main.attachChild(kabe);
		
		// tikyuu and tenkyuu sit side by side at x 275 and 325, each 40 by 45. They are attached
		// last, so they lie above every shelf in this view.
		tikyuu=createCSpriteSameIphone("a_touka.png",275,72,40,45,true);

		tenkyuu=createCSpriteSameIphone("a_touka.png",325,72,40,45,true);
		number=createCSpriteSameIphone("a02_06_num.png",24,196,44,29);
		nBookHituji = createTextSameIphone(154,157,14, Color.GRAY);
		nBookHituji.setText("N");
		
		hondana1=createCSpriteSameIphone("a02_10_hondana.png",184,126,150,225);
		hondana2=createCSpriteSameIphone("a02_10_hondana.png",184,-28,150,225);
		hondana3=createCSpriteSameIphone("a02_10_hondana.png",301,-28,150,225);
		hondana4=createCSpriteSameIphone("a02_hondana_tikyuugi_dark.png",301,126,150,225);
		hondana5=createCSpriteSameIphone("a02_10_hondana.png",66,-28,150,225);
		hondana6=createCSpriteSameIphone("a02_10_hondana.png",420,-28,150,225);
		hondana7=createCSpriteSameIphone("a02_10_hondana.png",66,126,150,225);
		hondana8=createCSpriteSameIphone("a02_10_hondana.png",420,126,150,225);

		bookKara=createCSpriteSameIphone("a02_hon_kara.png",164,153,9,33);
		bookKara.setVisible(false);
		
		main.attachChild(hondana2);
		main.attachChild(hondana3);
		main.attachChild(hondana5);
		main.attachChild(hondana6);
		main.attachChild(createCSpriteSameIphone("a02_10_hondana.png",-52,-28,150,225));
		main.attachChild(hondana1);
		main.attachChild(hondana4);
		main.attachChild(hondana7);
		main.attachChild(hondana8);
		main.attachChild(createCSpriteSameIphone("a02_10_hondana.png",-52,126,150,225));
		main.attachChild(nBookHituji);
		main.attachChild(bookKara);
		// Four fixed empty-book images at x 18, 25, 30 and 33, each 25 by 44, overlap in a row
		// next to number at 24,196. Unlike bookKara, they start visible and have no field.
		main.attachChild(createCSpriteSameIphone("a02_hon_kara.png",18,195,25,44));
		main.attachChild(createCSpriteSameIphone("a02_hon_kara.png",25,195,25,44));
		main.attachChild(createCSpriteSameIphone("a02_hon_kara.png",30,195,25,44));
		main.attachChild(createCSpriteSameIphone("a02_hon_kara.png",33,195,25,44));
		main.attachChild(number);
		main.attachChild(tikyuu);
		main.attachChild(tenkyuu);

		
	}

	public CSprite getMain()
	{
		return main;
	}
}
