/*
 * Builds a zoomed view: the wall image at scale 2 inside main, with the novel sprite attached
 * after it so it draws on top.
 */
package six.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

public class ZoomNovel extends ZoomRoomBase {
	public CSprite novel;

	public ZoomNovel(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");

		CSprite kabe = getSprite("a06_01_kabe.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		novel = createCSpriteSameIphone("a09.png", 243, 149, 238, 260);

		main.attachChild(novel);
	}
}
