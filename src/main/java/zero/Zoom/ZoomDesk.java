/*
 * Builds a close-up of a desk in front of a wall, then swaps the desk picture as drawers open or
 * close. Each Open/Close method detaches the current desk sprite, creates a new one with the
 * matching image and reattaches it; because children are attached in order, anything reattached
 * later is drawn on top. ZeroF's set_totte flag selects the "_ari" desk images for the closed
 * state and for drawers 1 and 2. The unlit candle appears only when drawer 4 opens while
 * get_rousoku2 is false.
 */
package zero.Zoom;

import Common.CSprite;

import engine.MultiSceneActivity;
import engine.ZoomRoomBase;

import zero.ZeroF;

public class ZoomDesk extends ZoomRoomBase {

	public CSprite desk;

	public CSprite hikidasi1;
	public CSprite hikidasi2;
	public CSprite hikidasi3;
	public CSprite hikidasi4;
	// 火の付いていないろうそく
	public CSprite rousoku2;

	public ZoomDesk(MultiSceneActivity baseActivity) {
		super(baseActivity);
		this.init();
	}

	@Override
	public void init() {
		main = getSprite("a_touka.png");

		CSprite kabe = getSprite("a00_01_kabe.png");
		kabe.setScale(2);
		// Shifts the doubled wall up by half of getHeight(), unlike the wall in ZoomYuna.
		kabe.setY(kabe.getY() - kabe.getHeight() / 2);
		main.attachChild(kabe);

		if (ZeroF.getZeroF().set_totte.GetValue())
			desk = createCSpriteSameIphone("a00_tukue_closed_ari.png", 235, 140, 602, 277);
		else
			desk = createCSpriteSameIphone("a00_tukue_closed.png", 235, 140, 602, 277);

		// 引き出しは、全部透過していく。コレで当たり判定が作れる
		hikidasi1 = createCSpriteSameIphone("a_touka.png", 182, 144, 149, 37);
		hikidasi2 = createCSpriteSameIphone("a_touka.png", 316, 144, 100, 37);
		hikidasi3 = createCSpriteSameIphone("a_touka.png", 316, 183, 100, 34);
		hikidasi4 = createCSpriteSameIphone("a_touka.png", 312, 215, 92, 32);
		rousoku2 = createCSpriteSameIphone("a00_rousoku_no_fire.png", 312, 218, 50, 50);
		// Starts hidden; only OpenHikidashi4 makes it visible.
		rousoku2.setVisible(false);

		main.attachChild(desk);
		main.attachChild(rousoku2);
	}

	public void OpenHikidashi1() {
		main.detachChild(desk);
		if (ZeroF.getZeroF().set_totte.GetValue())
			desk = createCSpriteSameIphone("a00_tukue_open_left_ari.png", 235, 140, 602, 277);
		else
			desk = createCSpriteSameIphone("a00_tukue_open_left.png", 235, 140, 602, 277);

		main.attachChild(desk);

		// Once get_rousoku2 is true the candle's visibility is no longer touched here.
		if (!ZeroF.getZeroF().get_rousoku2.GetValue()) {
			rousoku2.setVisible(false);
		}

	}

	public void OpenHikidashi2() {
		main.detachChild(desk);
		if (ZeroF.getZeroF().set_totte.GetValue()) {
			desk = createCSpriteSameIphone("a00_tukue_open_right1_ari.png", 235, 140, 602, 277);
		} else {
			desk = createCSpriteSameIphone("a00_tukue_open_right1.png", 235, 140, 602, 277);
		}

		main.attachChild(desk);

		if (!ZeroF.getZeroF().get_rousoku2.GetValue()) {
			rousoku2.setVisible(false);
		}

	}

	/**
	 * Drawers 3 and 4 and their images do not depend on set_totte.
	 */
	public void OpenHikidashi3() {
		main.detachChild(desk);
		desk = createCSpriteSameIphone("a00_tukue_open_right2.png", 235, 140, 602, 277);

		main.attachChild(desk);

		if (!ZeroF.getZeroF().get_rousoku2.GetValue()) {
			rousoku2.setVisible(false);
		}
	}

	public void OpenHikidashi4() {
		main.detachChild(desk);
		desk = createCSpriteSameIphone("a00_tukue_open_right3.png", 235, 140, 602, 277);

		if (!ZeroF.getZeroF().get_rousoku2.GetValue()) {
			// Shown before the desk is reattached, so the check below must move the candle back
			// above the new desk.
			rousoku2.setVisible(true);
		}

		main.attachChild(desk);
		// ろうそくを机より前面に付け直す
		if (!ZeroF.getZeroF().get_rousoku2.GetValue()) {
			// Detach then attach puts the candle last among main's children, in front of the
			// freshly added desk.
			main.detachChild(rousoku2);
			main.attachChild(rousoku2);
		}

	}

	public void CloseHikidashi() {
		main.detachChild(desk);
		if (ZeroF.getZeroF().set_totte.GetValue())
			desk = createCSpriteSameIphone("a00_tukue_closed_ari.png", 235, 140, 602, 277);
		else
			desk = createCSpriteSameIphone("a00_tukue_closed.png", 235, 140, 602, 277);
		// Closing hides the candle again while get_rousoku2 is false.
		if (!ZeroF.getZeroF().get_rousoku2.GetValue()) {
			rousoku2.setVisible(false);
		}
		main.attachChild(desk);

	}

}
