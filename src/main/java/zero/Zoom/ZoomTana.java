/*
 * Builds a close-up of a four-drawer chest in front of a wall, replacing the chest sprite with a
 * per-drawer image whenever a drawer opens or closes. Transparent sprites over each drawer act as
 * touch areas. A match sprite is shown only while drawer 3 is open and ZeroF's get_match flag is
 * false; any other open or close hides it under that flag. Each swap detaches the old chest and
 * attaches a new one, so drawing order depends on attach order.
 */
package zero.Zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import zero.ZeroF;

public class ZoomTana extends ZoomRoomBase {

	public CSprite tana;

	public CSprite hikidasi1;
	public CSprite hikidasi2;
	public CSprite hikidasi3;
	public CSprite hikidasi4;
	public CSprite match;

	public ZoomTana(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");

		CSprite kabe = getSprite("a00_01_kabe.png");
		kabe.setScale(2);
		kabe.setY(kabe.getY() - kabe.getHeight() / 2);
		main.attachChild(kabe);

		tana = createCSpriteSameIphone("a00_23_tansu_closed.png", 228, 107, 600, 400);

		// その四段引き出しは、全部透過していく。コレで当たり判定が作れる
		hikidasi1 = createToukaCSpriteSameIphone(246, 32, 283, 50);
		hikidasi2 = createToukaCSpriteSameIphone(238, 97, 245, 50);
		hikidasi3 = createToukaCSpriteSameIphone(242, 158, 233, 50);
		hikidasi4 = createToukaCSpriteSameIphone(241, 210, 204, 50);
		// Attached right after the chest in init, then hidden.
		match = createCSpriteSameIphone("a00_match_closed.png", 237, 166, 52, 54);

		main.attachChild(tana);
		main.attachChild(match);
		match.setVisible(false);
	}

	public void OpenHikidashi1() {
		main.detachChild(tana);
		tana = createCSpriteSameIphone("a00_24_tansu_opend_01.png", 228, 107, 600, 400);

		main.attachChild(tana);

		if (!ZeroF.getZeroF().get_match.GetValue()) {
			match.setVisible(false);
		}
	}

	public void OpenHikidashi2() {
		main.detachChild(tana);
		tana = createCSpriteSameIphone("a00_24_tansu_opened_02.png", 228, 107, 600, 400);

		main.attachChild(tana);

		if (!ZeroF.getZeroF().get_match.GetValue()) {
			match.setVisible(false);
		}
	}

	public void OpenHikidashi3() {
		main.detachChild(tana);
		// Image name spelled "opened" here but "opend" for drawer 1.
		tana = createCSpriteSameIphone("a00_24_tansu_opened_03.png", 228, 107, 600, 400);

		main.attachChild(tana);

		if (!ZeroF.getZeroF().get_match.GetValue()) {
			// マッチをtanaより前面に付け直して表示する
			main.detachChild(match);
			main.attachChild(match);
			match.setVisible(true);
		}

	}

	public void OpenHikidashi4() {
		main.detachChild(tana);
		tana = createCSpriteSameIphone("a00_24_tansu_opened_04.png", 228, 107, 600, 400);

		// The match is hidden before the chest is added, so its position behind the chest does not
		// matter here.
		if (!ZeroF.getZeroF().get_match.GetValue()) {
			match.setVisible(false);
		}

		main.attachChild(tana);
	}

	public void CloseHikidashi() {
		main.detachChild(tana);
		tana = createCSpriteSameIphone("a00_23_tansu_closed.png", 228, 107, 600, 400);

		if (!ZeroF.getZeroF().get_match.GetValue()) {
			match.setVisible(false);
		}

		main.attachChild(tana);

	}

}
