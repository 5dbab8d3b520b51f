/*
 * Builds a second wall view: the same wall image shifted -72 on y inside a container sprite, with
 * tukue, mimikaki, an unnamed pentate picture, and novel_two with its touch sprite. getMain
 * returns the container.
 */
package six;

import Base.BaseWall;

import Common.CSprite;

import engine.MultiSceneActivity;

public class SixRoomD extends BaseWall {
	private CSprite root;

	public CSprite tukue;
	public CSprite mimikaki; // 耳かき
	public CSprite novelTouch_two;
	public CSprite novel_two;

	public SixRoomD(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		root = getSprite("a_touka.png");

		CSprite kabe = getSprite("a06_01_kabe.png");
		kabe.setPosition(0, -72);
		root.attachChild(kabe);

		tukue = createCSpriteSameIphone("a06_03_table.png", 154, 200, 129, 110);
		mimikaki = createCSpriteSameIphone("a06_19_hataki.png", 122, 136, 23, 29);
		novelTouch_two = createCSpriteSameIphone("a_touka.png", 374, 190, 65, 105);
		novel_two = createCSpriteSameIphone("as04.png", 374, 148, 67, 176);
		// Only novel_two starts hidden. novelTouch_two stays visible and is attached before it, so
		// once novel_two is shown it draws over its touch sprite.
		novel_two.setVisible(false);

		root.attachChild(tukue);
		root.attachChild(mimikaki);
		root.attachChild(createCSpriteSameIphone("a04_29_pentate.png", 118, 138, 34, 50));
		root.attachChild(novelTouch_two);
		root.attachChild(novel_two);
	}

	@Override
	public CSprite getMain() {
		return root;
	}

}
