/*
 * Builds a wall view under main: the wall image shifted up 72 units, ten shelves in two rows of
 * five at y -28 and 126, an "N" label, a hidden empty-book sprite, and a sofa, table and lamp.
 * Fields hold only the first eight shelves; the last two are attached without a field and stay
 * fixed after init.
 */
package two;

import Base.BaseWall;

import Common.CSprite;

import android.graphics.Color;

import engine.MultiSceneActivity;

import org.andengine.entity.text.Text;

public class TwoRoomB extends BaseWall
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
	
	public Text nBookOtome;

	public TwoRoomB(final MultiSceneActivity baseActivity)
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
		
		
		nBookOtome = createTextSameIphone(46,202,14, Color.GRAY);
		nBookOtome.setText("N");
		
		bookKara=createCSpriteSameIphone("a02_hon_kara.png",56,196,9,44);
		hondana1=createCSpriteSameIphone("a02_10_hondana.png",-43,-28,150,225);
		hondana2=createCSpriteSameIphone("a02_10_hondana.png",74,-28,150,225);
		hondana3=createCSpriteSameIphone("a02_10_hondana.png",189,-28,150,225);
		hondana4=createCSpriteSameIphone("a02_10_hondana.png",306,-28,150,225);
		hondana5=createCSpriteSameIphone("a02_10_hondana.png",425,-28,150,225);
		hondana6=createCSpriteSameIphone("a02_10_hondana.png",-43,126,150,225);
		hondana7=createCSpriteSameIphone("a02_10_hondana.png",74,126,150,225);
		hondana8=createCSpriteSameIphone("a02_10_hondana.png",189,126,150,225);

		// bookKara starts hidden; it is attached after nBookOtome, so once something makes it
		// visible it draws over the label.
		bookKara.setVisible(false);
		main.attachChild(hondana1);
		main.attachChild(hondana2);
		main.attachChild(hondana3);
		main.attachChild(hondana4);
		main.attachChild(hondana5);
		main.attachChild(hondana6);
		main.attachChild(hondana7);
		main.attachChild(hondana8);
		main.attachChild(createCSpriteSameIphone("a02_10_hondana.png",306,126,150,225));
		main.attachChild(createCSpriteSameIphone("a02_10_hondana.png",425,126,150,225));
		main.attachChild(nBookOtome);
		main.attachChild(bookKara);
		// The furniture is attached after all shelves, so the sofa, then the table, then the lamp
		// draw over what lies behind them, with the lamp on top.
		main.attachChild(createCSpriteSameIphone("a02_14_sofa.png",366,204,188,97));
		main.attachChild(createCSpriteSameIphone("a02_12_table.png",368,244,139,73));
		main.attachChild(createCSpriteSameIphone("a02_13_lamp.png",398,204,33,67));
	}

	public CSprite getMain()
	{
		return main;
	}
}
