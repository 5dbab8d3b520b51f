/*
 * Builds the wall view that holds a hidden door: the wall image shifted up 72 units, shelves, an
 * "N" label, a hidden empty-book sprite, the door sprite kakusiTobira with an opened overlay,
 * twelve small block sprites in a grid of four columns and three rows, and a two-line text. Every
 * block, the overlay, bookKara and whiteText start invisible. openKakusiTobira shows the overlay
 * and hides all twelve blocks. hiddenKabeHondana hides the four kabeHondana shelves, which are
 * attached above the door and blocks.
 */
package two;

import Base.BaseWall;

import Common.CSprite;

import android.graphics.Color;

import engine.MultiSceneActivity;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class TwoRoomC extends BaseWall
{
	private CSprite main;
	public CSprite kabeHondana1;
	public CSprite kabeHondana2;
	public CSprite kabeHondana3;
	public CSprite kabeHondana4;
	public CSprite kakusiTobira;
	public CSprite kakusiTobiraOpened;
	
	public CSprite hondana5; 
	public CSprite hondana6; 
	public CSprite hondana7; 
	public CSprite hondana8;
	
	public CSprite hidariShita;
	public CSprite hidariUe;
	
	public CSprite bookKara;
	
	public CSprite blockUsagi;
	public CSprite blockUo;
	public CSprite blockOhituji;
	public CSprite blockOusi;
	public CSprite blockHutago;
	public CSprite blockWasi;
	public CSprite blockSisi;
	public CSprite blockOtome;
	public CSprite blockZou;
	public CSprite blockSasori;
	public CSprite blockIte;
	public CSprite blockKujira;
	
	public Text whiteText;
	
	public Text nBookUsi; 

	public TwoRoomC(final MultiSceneActivity baseActivity)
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
		

		nBookUsi = createTextSameIphone(430,206,14, Color.GRAY);
		nBookUsi.setText("N");
		
		bookKara=createCSpriteSameIphone("a02_hon_kara.png",441,196,10,44);
		kakusiTobira=createCSpriteSameIphone("a02_15_tobira_ana_seiza.png",240,142,232,186);		
		kakusiTobiraOpened=createCSpriteSameIphone("big_gray.png",240,142,153,166,true);
		kakusiTobiraOpened.setVisible(false);
		// The blocks share one image and a size of 19 by 17. The x values 185, 208, 270 and 292
		// form two pairs of columns with a gap between 208 and 270, and the rows sit at y 100, 140
		// and 176.
		blockUsagi=createCSpriteSameIphone("a01_13_nisshi.png",185,100,19,17);
		blockUo=createCSpriteSameIphone("a01_13_nisshi.png",208,100,19,17);
		blockOhituji=createCSpriteSameIphone("a01_13_nisshi.png",270,100,19,17);
		blockOusi=createCSpriteSameIphone("a01_13_nisshi.png",292,100,19,17);
		
		blockHutago=createCSpriteSameIphone("a01_13_nisshi.png",185,140,19,17);
		blockWasi=createCSpriteSameIphone("a01_13_nisshi.png",208,140,19,17);
		blockSisi=createCSpriteSameIphone("a01_13_nisshi.png",270,140,19,17);
		blockOtome=createCSpriteSameIphone("a01_13_nisshi.png",292,140,19,17);
		
		blockZou=createCSpriteSameIphone("a01_13_nisshi.png",185,176,19,17);
		blockSasori=createCSpriteSameIphone("a01_13_nisshi.png",208,176,19,17);
		blockIte=createCSpriteSameIphone("a01_13_nisshi.png",270,176,19,17);
		blockKujira=createCSpriteSameIphone("a01_13_nisshi.png",292,176,19,17);
		
		// The text is centered; within this class only its visibility changes after this point.
		whiteText=createTextSameIphone(151,33,18,Color.GRAY,new TextOptions(HorizontalAlign.CENTER));
		whiteText.setText("我が世界にない星座の翌月を\n塞ぎて扉は開く");
		whiteText.setVisible(false);
		
		kabeHondana1=createCSpriteSameIphone("a02_10_hondana.png",184,126,150,225);
		kabeHondana2=createCSpriteSameIphone("a02_10_hondana.png",184,-28,150,225);
		kabeHondana3=createCSpriteSameIphone("a02_10_hondana.png",301,-28,150,225);
		kabeHondana4=createCSpriteSameIphone("a02_10_hondana.png",301,126,150,225);
		
		hondana5=createCSpriteSameIphone("a02_10_hondana.png",66,-28,150,225);
		hondana6=createCSpriteSameIphone("a02_10_hondana.png",420,-28,150,225);
		hondana7=createCSpriteSameIphone("a02_10_hondana.png",66,126,150,225);
		hondana8=createCSpriteSameIphone("a02_10_hondana.png",420,126,150,225);
		
		// All twelve blocks start hidden, and nothing in this class makes them visible again.
		blockUsagi.setVisible(false);
		blockUo.setVisible(false);
		blockOhituji.setVisible(false);
		blockOusi.setVisible(false);
		blockHutago.setVisible(false);
		blockWasi.setVisible(false);
		blockSisi.setVisible(false);
		blockOtome.setVisible(false);
		blockZou.setVisible(false);
		blockSasori.setVisible(false);
		blockIte.setVisible(false);
		blockKujira.setVisible(false);
		bookKara.setVisible(false);
		
		// The door, overlay, blocks and text are attached before any shelf, so the kabeHondana
		// shelves attached later at x 184 and 301 draw over them until hiddenKabeHondana hides
		// those four.
		main.attachChild(kakusiTobira);
		main.attachChild(kakusiTobiraOpened);
		
		
		
		main.attachChild(blockUsagi);
		main.attachChild(blockUo);
		main.attachChild(blockOhituji);
		main.attachChild(blockOusi);
		main.attachChild(blockHutago);
		main.attachChild(blockWasi);
		main.attachChild(blockSisi);
		main.attachChild(blockOtome);
		main.attachChild(blockZou);
		main.attachChild(blockSasori);
		main.attachChild(blockIte);
		main.attachChild(blockKujira);
		main.attachChild(whiteText);
		
		main.attachChild(hondana5);
		main.attachChild(hondana6);
		// This leftmost shelf at x -52, like the one attached at the end, has no field and stays
		// as built.
		main.attachChild(createCSpriteSameIphone("a02_10_hondana.png",-52,-28,150,225));
		main.attachChild(hondana7);
		main.attachChild(hondana8);
		
		
		main.attachChild(kabeHondana2);
		main.attachChild(kabeHondana3);
		
		main.attachChild(kabeHondana1);
		main.attachChild(kabeHondana4);
		
		main.attachChild(createCSpriteSameIphone("a02_10_hondana.png",-52,126,150,225));
		
		main.attachChild(nBookUsi);
		
		main.attachChild(bookKara);
		
	}

	public CSprite getMain()
	{
		return main;
	}
	
	/**
	 * Shows the overlay and hides every block. The overlay was attached after kakusiTobira, so it
	 * draws over the door, which itself stays visible underneath.
	 */
	public void openKakusiTobira(){
		kakusiTobiraOpened.setVisible(true);
		blockHutago.setVisible(false);
		blockUo.setVisible(false);
		blockIte.setVisible(false);
		blockZou.setVisible(false);
		blockOusi.setVisible(false);
		blockSisi.setVisible(false);
		blockWasi.setVisible(false);
		blockOtome.setVisible(false);
		blockUsagi.setVisible(false);
		blockKujira.setVisible(false);
		blockSasori.setVisible(false);
		blockOhituji.setVisible(false);
		
	}
	/**
	 * Only the four kabeHondana shelves are hidden; hondana5 to hondana8 and the two shelves at x
	 * -52 remain.
	 */
	public void hiddenKabeHondana(){
		kabeHondana1.setVisible(false);
		kabeHondana2.setVisible(false);
		kabeHondana3.setVisible(false);
		kabeHondana4.setVisible(false);
	}
}
