/*
 * Builds the sprite tree for one wall of the day-six room: a root sprite holding a wall image and
 * the object sprites, some of them hidden at first. The constructor runs init, so the public
 * sprite fields are ready as soon as the object exists, and other code can change their
 * visibility. getMain returns the root that holds them all.
 */
package six;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

/*
 * 六日目の片付けAの壁画
 */
public class SixRoomA extends BaseWall
{
	public CSprite e,kizu,door,tana,lein,number,
	tobiraOpened,daiza,bakudan,tama,totte;
	private CSprite main; 
	
	public SixRoomA(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}

	@Override
	public void init() {
		this.main=getSprite("a_touka.png");
		CSprite kabe=getSprite("a06_01_kabe.png");
		// The wall image is offset by -72 on y relative to the root.
		kabe.setPosition(0, -72);
		main.attachChild(kabe);
		
		e=createCSpriteSameIphone("a06_06_e.png",154,104,111,83);
		kizu=createCSpriteSameIphone("a06_26_kizu.png",194,150,29,15);
		door=createCSpriteSameIphone("a06_07_door.png",339,132,154,207);
		tana=createCSpriteSameIphone("a06_tobira.png",153,104,70,61);
		lein=createCSpriteSameIphone("as03.png",68,156,66,161);
		number=createCSpriteSameIphone("a06_numplate.png",167,106,14,21);
		tobiraOpened=createCSpriteSameIphone("a06_tobira_open.png",173,106,130,61);
		daiza=createCSpriteSameIphone("a06_daiza_kara.png",158,122,24,13);
		bakudan=createCSpriteSameIphone("a05_09_jigen_bakudan.png",144,116,36,35);
		tama=createCSpriteSameIphone("a06_tama.png",158,111,22,22);
		totte=createCSpriteSameIphone("a06_flame1_kado_totte.png",143,102,27,5,true);
		
		// These five sprites start hidden and appear only when other code makes them visible.
		tobiraOpened.setVisible(false);
		daiza.setVisible(false);
		bakudan.setVisible(false);
		tama.setVisible(false);
		totte.setVisible(false);
		
		// Sets the order of main's children: kabe was attached first, and e is attached after
		// everything else.
		main.attachChild(kizu);
		main.attachChild(door);
		main.attachChild(tana);
		main.attachChild(lein);
		main.attachChild(number);
		main.attachChild(tobiraOpened);
		main.attachChild(bakudan);
		main.attachChild(daiza);
		main.attachChild(tama);
		main.attachChild(totte);
		main.attachChild(e);
	}

	@Override
	public CSprite getMain() {
		return this.main;
	}
}
