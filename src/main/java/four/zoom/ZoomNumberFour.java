/*
 * Shows a zoomed key box on the wall with three digit labels, three tap areas beside them, three
 * coloured dots and a switch that starts hidden. init builds and attaches everything once; if the
 * FourF openKeyBox flag is already set it calls openKeyBox, so entering the view again shows the
 * box open. openKeyBox can also be called later to swap the closed box for the opened one.
 */
package four.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import four.FourF;

import org.andengine.entity.text.Text;

public class ZoomNumberFour extends ZoomRoomBase{
	public ZoomNumberFour(MultiSceneActivity act) {
		super(act);
		init();
	}

    public CSprite boxClosed;
    public CSprite boxOpened;
    public Text labelC;
    public Text labelUe;
    public Text labelShita;
    public CSprite touchC;
    public CSprite touchUe;
    public CSprite touchShita;
    public CSprite redButton;
    public Text ao;
    public Text aka;
    public Text ki;

	public void init() {

		main = getSprite("a_touka.png");
        CSprite a04kabe1 = getSprite("a04_01_kabe.png");
        a04kabe1.setScale(2.0f);
        main.attachChild(a04kabe1);

        boxClosed = createCSpriteSameIphone("a04_keybox_closed.png", 238,	178,	293,	217);
        boxOpened = createCSpriteSameIphone("a04_keybox_opened.png", 230,		98,287,	388);
        redButton = createCSpriteSameIphone("a04_switch.png", 		238,		182, 24,26);
        labelUe = createTextSameIphone(205,	191,27);
        labelC = createTextSameIphone(235,	191,27);
        labelShita = createTextSameIphone(265,	191, 27);
        ao = createTextSameIphone(300,	60, 27,0xff0000ff);
        aka = createTextSameIphone(320,	60, 27,0xffff0000);
        ki = createTextSameIphone(340,	60, 27,0xffffff00);

        ao.setText("●");
        aka.setText("●");
        ki.setText("●");

        labelUe.setText("1");
        labelC.setText("1");
        labelShita.setText("1");

        touchUe = createCSpriteSameIphone("a_touka.png",228	,187,	20,	50,	true );
        touchC = createCSpriteSameIphone("a_touka.png",255	,187,	20,	50,	true);
        touchShita	= createCSpriteSameIphone("a_touka.png",292	,187,	20	,50	,true);
        
        redButton.setVisible(false);
        boxOpened.setVisible(false);
        
        
        //ステートの状態に応じて、開けるべきかが決定する。
        FourF f = FourF.getFourF();
        // Runs before the sprites are attached; visibility is only a flag on each entity, so the
        // opened state holds once they join main.
        if( f.openKeyBox.GetValue()){
        	openKeyBox();
        }


		main.attachChild(boxClosed);
		main.attachChild(ao);
		main.attachChild(aka);
		main.attachChild(ki);
		// The opened box is attached after the dots, so it is drawn over them when shown.
		main.attachChild(boxOpened);

		main.attachChild(touchUe);
		main.attachChild(touchC);
		main.attachChild(touchShita);
		
		main.attachChild(labelUe);
		main.attachChild(labelC);
		main.attachChild(labelShita);
		main.attachChild(redButton);
	}
	
	/**
	 * Changes only the two box images, the three digit labels and the switch; the tap areas and
	 * the dots keep their state.
	 */
	public void openKeyBox(){
		
			boxClosed.setVisible(false);
			labelC.setVisible(false);
			labelShita.setVisible(false);
			labelUe.setVisible(false);
			boxOpened.setVisible(true);
			redButton.setVisible(true);
	}
}
