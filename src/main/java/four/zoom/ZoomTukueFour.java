/*
 * Shows a zoomed desk on the doubled-scale wall with two drawer tap areas, a book on top, and a
 * stone sprite that starts hidden and is public for other code to show.
 */
package four.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomTukueFour extends ZoomRoomBase{

	public ZoomTukueFour(MultiSceneActivity act) {
		super(act);
		init();
	}

	public CSprite tukue ;
	public CSprite isi_aka;
	public CSprite hikidasiL;
	public CSprite hikidasiR;
	public CSprite redBook;

	public void init() {

		main = getSprite("a_touka.png");
        CSprite a04kabe1 = getSprite("a04_01_kabe.png");
        a04kabe1.setScale(2.0f);
        main.attachChild(a04kabe1);

        isi_aka		= createCSpriteSameIphone("a04_12_isi_aka.png",	330,	164,		31,		30  );

        hikidasiL	= createCSpriteSameIphone("a_touka.png",		172,	150,	123,	38,	true	);
        hikidasiR	= createCSpriteSameIphone("a_touka.png",		296,	150,	123,	38,	true	);
        tukue 		= createCSpriteSameIphone("a04_20_tukue_closed.png",		240	,		193,		457,		318	);
        redBook 		= createCSpriteSameIphone("a04_kaihatu_book.png",		160	,		63,		68,		58	);
        
        
        // Attached before the desk, so once made visible it is drawn beneath the desk image.
        isi_aka.setVisible(false);
		main.attachChild(isi_aka);
		main.attachChild(tukue);
		main.attachChild(hikidasiL);
		main.attachChild(hikidasiR);
		// Attached last, so the book is drawn above the desk.
		main.attachChild(redBook);
	}

}
