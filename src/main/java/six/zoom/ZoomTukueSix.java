/*
 * Builds a zoomed tukue view: the wall at scale 2, the tukue picture, pentate, mimikaki and
 * hukuro, plus the touch sprites left, right and mimikakiTouch. Whether mimikaki shows comes from
 * a SixF flag that is read once in init.
 */
package six.zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import six.SixF;

public class ZoomTukueSix extends ZoomRoomBase {
	public CSprite pentate;
	public CSprite tukue;
	public CSprite mimikakiTouch;
	public CSprite mimikaki;
	public CSprite hukuro;

	public CSprite left;
	public CSprite right;

	public ZoomTukueSix(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");

		CSprite kabe = getSprite("a06_01_kabe.png");
		kabe.setScale(2);
		main.attachChild(kabe);

		// Two 139 by 59 sprites side by side at x 172 and 314, both at y 206.
		left = createCSpriteSameIphone("a_touka.png", 172, 206, 139, 59, true);
		right = createCSpriteSameIphone("a_touka.png", 314, 206, 139, 59, true);
		hukuro = createCSpriteSameIphone("a06_17_hukuro.png", 199, 209, 56, 52);
		mimikaki = createCSpriteSameIphone("a06_19_hataki.png", 140, 57, 56, 54);
		SixF sixF = SixF.getInstance(getBaseActivity());
		// Checked only at init time; once get_mimikaki is true, mimikaki starts hidden every time
		// this view is built.
		if (sixF.get_mimikaki.GetValue()) {
			mimikaki.setVisible(false);
		}
		mimikakiTouch = createCSpriteSameIphone("a_touka.png", 158, 42, 23, 24,
				true);
		tukue = createCSpriteSameIphone("a06_23_table_closed.png", 240, 222,
				541, 424, true);
		pentate = createCSpriteSameIphone("a04_29_pentate.png", 134, 56, 71, 94);
		// hukuro always starts hidden, with no flag check, unlike mimikaki.
		hukuro.setVisible(false);

		// tukue is attached first, so everything else draws over it; mimikakiTouch comes after
		// mimikaki and stays attached even when mimikaki is hidden.
		main.attachChild(tukue);
		main.attachChild(mimikaki);
		main.attachChild(pentate);
		main.attachChild(left);
		main.attachChild(right);
		main.attachChild(mimikakiTouch);
		main.attachChild(hukuro);
	}
}
