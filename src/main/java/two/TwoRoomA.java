/*
 * Builds one wall view as a sprite tree under main: a wall image shifted up 72 units, four
 * shelves, a door, a switch, a character sprite and an "N" label, plus an empty-book sprite that
 * starts hidden. Callers reach the tree through getMain and the public fields.
 */
package two;

import Base.BaseWall;

import Common.CSprite;

import android.graphics.Color;

import engine.MultiSceneActivity;

import org.andengine.entity.text.Text;

public class TwoRoomA extends BaseWall
{
	private CSprite main;

	public CSprite door;

	public CSprite yuna;
	public CSprite hondana1; 
	public CSprite hondana2; 
	public CSprite hondana3; 
	public CSprite sicchi;
	public CSprite bookKara;
	public CSprite sicchiBig;
	
	Text nBookSisi;

	public TwoRoomA(final MultiSceneActivity baseActivity)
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
		
		nBookSisi = createTextSameIphone(389,88,14, Color.GRAY);
		nBookSisi.setText("N");
		
		door=createCSpriteSameIphone("a02_02_door.png",242,138,140,183);
		yuna=createCSpriteSameIphone("as02.png",30,168,59,158);
		sicchi=createCSpriteSameIphone("a02_switch.png",166,140,30,24);
		bookKara=createCSpriteSameIphone("a02_hon_kara.png",400,79,8,33);
		hondana1=createCSpriteSameIphone("a02_10_hondana.png",59,126,150,225);
		hondana2=createCSpriteSameIphone("a02_10_hondana.png",422,126,150,225);
		hondana3=createCSpriteSameIphone("a02_10_hondana.png",59,-28,150,225);
		main.attachChild(hondana3);
		// This fourth shelf has no field, so it cannot be changed after init.
		main.attachChild(createCSpriteSameIphone("a02_10_hondana.png",422,-28,150,225));

		// Children draw in attach order, so bookKara and yuna, attached later, appear over the
		// shelves.
		main.attachChild(hondana1);
		main.attachChild(hondana2);
		main.attachChild(nBookSisi);
		main.attachChild(door);
		main.attachChild(sicchi);
		bookKara.setVisible(false);
		main.attachChild(bookKara);
		main.attachChild(yuna);
		
		
	}

	public CSprite getMain()
	{
		return main;
	}
}
