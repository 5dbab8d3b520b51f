/*
 * Builds the sprite tree for another wall of the day-six room: a root sprite with a wall image,
 * plus picture, map, flag, pin and sofa sprites. Several public fields use the same a_touka.png
 * image at small sizes, placed among the visible sprites. The constructor runs init, so every
 * public field is set once the object exists, and getMain returns the root.
 */
package six;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

/*
 * 六日目の片付けBの壁画
 */
public class SixRoomB extends BaseWall
{
	private CSprite main; 

	public CSprite scotti,eTati,eAo,eRose,tizu;
	public CSprite hata_sofa, hata_tizu;
	public CSprite sofaShita,lein_two;
	public CSprite kamiMekure,totte1,totte2;
	public CSprite pin_migiUe, pin_migiShita, pin_migiUe_touch ;
	public CSprite pin_migiShita_touch,pin_hidariShita_touch,pin_hidariShita;

	
	public SixRoomB(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}

	@Override
	public void init() {
		this.main=getSprite("a_touka.png");
		CSprite kabe=getSprite("a06_01_kabe.png");
		kabe.setPosition(0, -72);
		main.attachChild(kabe);
		
		eTati=createCSpriteSameIphone("a_touka.png",124,113,140,78);
		eAo=createCSpriteSameIphone("a06_flame1.png",112,118,19,23);
		eRose=createCSpriteSameIphone("a06_flame_rose.png",74,100,25,26);
		scotti=createCSpriteSameIphone("as05.png",299,158,66,159);
		tizu=createCSpriteSameIphone("a06_sekai_tizu_hata.png",370,102,116,77);
		lein_two=createCSpriteSameIphone("as03.png",281,158,66,167);
		kamiMekure=createCSpriteSameIphone("a_touka.png",70,92,12,10);
		totte1=createCSpriteSameIphone("a_touka.png",115,108,10,6);
		totte2=createCSpriteSameIphone("a_touka.png",120,110,6,10);
		sofaShita=createCSpriteSameIphone("a_touka.png",161,238,42,19);
		hata_sofa=createCSpriteSameIphone("a06_10_hata.png",163,229,50,30);
		// Each of the three pins is 8 by 3. The touch sprites below sit at the same positions, are
		// 10 by 10, and are attached after the pins.
		pin_migiUe=createCSpriteSameIphone("a06_pin.png",416,72,8,3);
		pin_migiShita=createCSpriteSameIphone("a06_pin.png",416,136,8,3);
		pin_hidariShita=createCSpriteSameIphone("a06_pin.png",324,136,8,3);
		pin_migiUe_touch=createCSpriteSameIphone("a_touka.png",416,72,10,10);
		pin_migiShita_touch=createCSpriteSameIphone("a_touka.png",416,136,10,10);
		pin_hidariShita_touch=createCSpriteSameIphone("a_touka.png",324,136,10,10);
		hata_tizu=createCSpriteSameIphone("a06_10_hata.png",406,85,37,34);
		
		// Neither this picture nor the sofa image attached further down is kept in a field, so
		// other code can reach them only through main's children.
		CSprite e=createCSpriteSameIphone("a06_06_e.png",162,87,65,52);

		
		// lein_two is the only sprite on this wall that starts hidden.
		lein_two.setVisible(false);

		main.attachChild(e);
		main.attachChild(eTati);
		main.attachChild(eAo);
		main.attachChild(eRose);
		// hata_tizu is attached before tizu, so it comes earlier among main's children.
		main.attachChild(hata_tizu);
		main.attachChild(tizu);
		main.attachChild(scotti);
		main.attachChild(lein_two);
		main.attachChild(kamiMekure);
		main.attachChild(totte1);
		main.attachChild(totte2);
		main.attachChild(sofaShita);
		main.attachChild(hata_sofa);
		// The sofa image is attached after sofaShita and hata_sofa and before the pins.
		main.attachChild(createCSpriteSameIphone("a06_02_sofa.png",204,194,187,115));

		main.attachChild(pin_migiUe);
		main.attachChild(pin_migiShita);
		main.attachChild(pin_hidariShita);
		
		main.attachChild(pin_migiUe_touch);
		main.attachChild(pin_migiShita_touch);
		main.attachChild(pin_hidariShita_touch);
	}

	@Override
	public CSprite getMain() {
		return this.main;
	}
}
