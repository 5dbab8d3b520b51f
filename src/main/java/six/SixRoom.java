/*
 * Runs one escape room made of four wall views (A–D) and several zoom views. Touch and drag
 * handlers advance puzzle state held in the persistent SixF flags, saving after most changes. A
 * handler picks up items, opens zooms and queues dialogue with serif, and serifStart plays it.
 * serifEnded then works as a state machine over the timing CBoolean fields, so each finished
 * dialogue chains into the next scene. At construction viewWillAppear either plays the opening
 * event or rebuilds sprite visibility and the inventory from saved flags; the ending runs through
 * blackOutStart, a Timer fade and whiteOutEnd2.
 */
package six;

import Base.BaseView;

import Common.CBoolean;
import Common.CSprite;

import Data.ClearData;
import Data.EData;

import engine.MultiSceneActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

import six.zoom.ZoomLein;
import six.zoom.ZoomNovel;
import six.zoom.ZoomNumberSix;
import six.zoom.ZoomScotto;
import six.zoom.ZoomTukueSix;

import zero.ZeroF;

public class SixRoom extends BaseView {
	/**
	 * Typed aliases of the base view fields aView..dView, assigned in initRoomView. Every handler
	 * and viewWillAppear reaches room sprites through these, so they must be assigned before
	 * viewWillAppear runs or any touch arrives.
	 */
	SixRoomA roomA;
	SixRoomB roomB;
	SixRoomC roomC;
	SixRoomD roomD;

	/**
	 * Saved puzzle state for this room, taken from the SixF singleton in viewWillAppear. A change
	 * meant to survive a restart has to be followed by flags.SaveFile(); the CBoolean fields below
	 * are not saved.
	 */
	SixF flags;

	/**
	 * Set at the end of the opening dialogue; serifEnded clears it and sets endStartEvent, so the
	 * opening event is not replayed on the next visit.
	 */
	CBoolean isStartPrevEvent = new CBoolean();// 導入イベント中か
	
	// ズーム
	CBoolean is_zoom_tana = new CBoolean();
	/**
	 * Zoom flags are passed to Zoom together with the zoomed sprite and gate which touch branches
	 * apply. initFlag clears them when the lower button is pushed. They live only in memory.
	 */
	CBoolean is_zoom_eTati = new CBoolean();// えのテーブル
	CBoolean is_zoom_eRose = new CBoolean();
	CBoolean is_zoom_tizu = new CBoolean();// 世界地図
	/**
	 * Drawer state of the desk zoom. touchRoomZoomTukue clears one whenever it opens the other, so
	 * at most one is true. The pouch sprite is shown only while drawer 1 is open.
	 */
	CBoolean opened_hikidashi1 = new CBoolean();
	CBoolean opened_hikidashi2 = new CBoolean();
	
	/**
	 * Set when the novel character offers the ball; serifEnded hands over the ball item after
	 * those lines finish and then clears this flag.
	 */
	CBoolean is_spoke_tama = new CBoolean();
	CBoolean is_zoom_sofaShita = new CBoolean();// ソファ下

	/**
	 * Set by whiteOutEnded to start the discovery scene on the next serifEnded. It stays set, but
	 * that scene sets endEndEvent, whose branch is tested earlier and takes over from then on.
	 */
	CBoolean is_spoke_yahari = new CBoolean();
												
	// タイミングフラグ
	CBoolean timing_sound = new CBoolean();
	/**
	 * Ending chain: timing_sound leads to timing_sound_kako_hero, then timing_sound_kati,
	 * timing_sound_kako2, timing_end and finally timing_ended. None are reset, so serifEnded tests
	 * them from latest to earliest, and the newest step wins.
	 */
	CBoolean timing_sound_kati = new CBoolean();
	CBoolean timing_sound_kako = new CBoolean();
	CBoolean timing_sound_kako2 = new CBoolean();
	CBoolean timing_sound_kako_hero = new CBoolean();
	CBoolean timing_end = new CBoolean();
	CBoolean timing_ended = new CBoolean();
	/**
	 * True only while the bomb discovery dialogue plays. serifEnded clears it, shows the close
	 * button again and fades out the sad music.
	 */
	CBoolean timing_found_bakudan = new CBoolean();
	
	CBoolean start_ending = new CBoolean();// エンディング始まったか
	/**
	 * Set by the whiteOut2 constructor, so by blackOutStart. TouchRoomC reads it to skip starting
	 * the door white-out again.
	 */
	CBoolean isWhiting = new CBoolean();// 白くスタート
	/**
	 * Guards blackOutStart so a second overlay and timer are not created while one fade is
	 * running. serifEnded clears it just before the final fade so that fade can start.
	 */
	CBoolean isBlacking = new CBoolean();// 黒くスタート
	/**
	 * The fade timer that blackOutStart creates. whiteOut2.run cancels and nulls it once full
	 * opacity is reached.
	 */
	Timer timerWhiteOut2 = null;

	/**
	 * viewWillAppear changes sprites in roomA..roomD at once, so those views must already exist
	 * when the constructor calls it.
	 */
	public SixRoom(MultiSceneActivity baseActivity) {
		super(baseActivity);
		viewWillAppear();
	}

	/**
	 * An if/else chain in priority order, so only the first matching branch runs. The room's
	 * progression is: examine the scratch, slide the painting, zoom the cabinet, unlock with the
	 * keypad, set and pull the handle, take the bomb. Dialogue queued by any branch is played by
	 * the trailing serifStart.
	 */
	@Override
	protected void TouchRoomA(float pX, float pY) {
		if (is_zoom_tana.GetValue() && flags.is_opened_tana.GetValue()
				&& !flags.found_bakudan.GetValue() && roomA.bakudan.contains(pX, pY)) {
			// The close button stays hidden during the long discovery dialogue. Setting
			// timing_found_bakudan makes serifEnded bring it back when the lines end.
			hideCloseButton();
			timing_found_bakudan.SetValue(true);
			// ---爆弾発見！--------
			playMusicSadStory();
			serif(0, 0, "あった！");
			serif(2, 7, "ここか。");
			serif(3, 4, "どこどこ！");
			serif(4, 8, "こんなところにぃっ！");
			serif(3, 7, "やったね！これを外に出しちゃって",
					"あとはみんなを避難させれば。");
			serif(2, 7, "・・・");
			serif(0, 0, "（ユナがここに隠したっていうのか。", "　執念だな。）");
			serif(0, 0, "（よほど見つけられたくなかったのか、", "　それか・・・。）");
			serif(0, 0, "ユナも何かこの部屋で探して", "いたのかもな。");
			serif(2, 7, "？");
			serif(0, 0, "この棚に何かあったのか、それとも", "結局見つからずあきらめたか。");
			serif(2, 7, "・・・。", "スコット、皆を避難させろ。");
			serif(2, 7, "それからこの爆弾を屋敷の中庭へ。");
			serif(2, 7, 4, 8, 4, "中庭、ですか。");
			serif(2, 7, 3, 1, 3, "このくらいのサイズの爆弾だと、",
					"中庭くらいじゃ屋敷はたぶん半壊よ？");
			serif(2, 7, "別にいい。人は避難させた。",
					"それに爆発させなければ問題ない。");
			serif(2, 7, "スコット。", "私の頼みが聞けないか？");
			serif(4, 8, "滅相もございません", "承りましたっ！");
			serif(2, 7, "さて・・・。", "探索を続けるか。");
			serif(3, 7, "え？", "だってもう爆弾は見つけたじゃない。");
			serif(2, 7, "さっきユナ様が何かを探して", "いたと言ったろう。");
			serif(0, 0, "ん？　ああ。", "もしかしたらと思っただけだ。");
			serif(2, 7, "私にも心あたりがある。");
			serif(3, 7, "んー。", "よく分からないけどまだ探すのね。");
			serif(0, 0, "分かった。ユナが探してた何かを", "探せばいいんだな。");
			serif(2, 7, "ああ。引き続き頼む。");
			// The found flag is set and saved only after the lines are queued. The character swap
			// that follows is the same visibility set that viewWillAppear applies on restore, so
			// the two have to stay in step.
			flags.found_bakudan.SetValue(true);
			flags.SaveFile();
			roomB.scotti.setVisible(false);
			roomC.novel.setVisible(false);
			roomA.lein.setVisible(false);
			roomB.lein_two.setVisible(true);
			roomD.novel_two.setVisible(true);
		} else if (is_zoom_tana.GetValue() && flags.is_pass_ok.GetValue()
				&& flags.set_totte.GetValue() && roomA.totte.contains(pX, pY)) {
			// With the code accepted and the handle fitted, touching the handle opens the cabinet:
			// the open door, bomb and stand appear while the plate, closed door and handle hide.
			// is_opened_tana then blocks the keypad branch and all keypad input.
			roomA.tobiraOpened.setVisible(true);
			roomA.number.setVisible(false);
			roomA.tana.setVisible(false);
			roomA.bakudan.setVisible(true);
			roomA.daiza.setVisible(true);
			roomA.totte.setVisible(false);
			playSoundHikidasi();
			flags.is_opened_tana.SetValue(true);
			flags.SaveFile();
		} else if (is_zoom_tana.GetValue() && !flags.is_pass_ok.GetValue()
				&& flags.set_totte.GetValue() && roomA.totte.contains(pX, pY)) {
			// The handle is fitted but the code has not been accepted, so touching it only plays
			// the locked-door sound.
			playSoundDoorClosed();
		} else if (is_zoom_tana.GetValue() && roomA.number.contains(pX, pY)
				&& !flags.is_opened_tana.GetValue()) {
			// The keypad zoom opens only while the cabinet is still closed; after opening, the
			// plate area is handled by the earlier branches.
			Zoom(new ZoomNumberSix(getBaseActivity()));
		} else if (flags.is_move_e.GetValue() && roomA.tana.contains(pX, pY)) {
			// The cabinet can only be zoomed (at 3x) once the painting has been slid away.
			Zoom(roomA.tana, 3.0F, is_zoom_tana);
		} else if (roomA.e.contains(pX, pY) && !flags.is_move_e.GetValue()) {
			// The painting slides only after the scratch has been examined (is_spoke_Kizu). The
			// move arguments match the ones viewWillAppear uses to restore the slid position.
			// Otherwise a wobble sound plays and a hint line is queued.
			if (flags.is_spoke_Kizu.GetValue()) {
				move(roomA.e, 20.0F, 30,
						-130, flags.is_move_e, false);
				flags.SaveFile();
				playSoundHikidasi();
			} else {
				playSoundSmallMono();
				try {
					Thread.sleep(0L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				serif(0, 0, "（安定してないな。落ちそうだ）");
			}
		} else if (roomA.kizu.contains(pX, pY)) {
			// Examining the scratch sets the precondition for sliding the painting and saves it.
			flags.is_spoke_Kizu.SetValue(true);
			serif(0, 0, "この傷は・・・", "何かをひきずってできた傷だな。");
			serif(0, 0, "（この位置、絵以外にないよな。", "　となると・・・）");
			flags.SaveFile();
		} else if (roomA.lein.contains(pX, pY) && !flags.found_bakudan.GetValue()) {
			// This character zoom exists only before the bomb is found; afterwards the copy in
			// room B (lein_two) opens the same zoom.
			Zoom(new ZoomLein(getBaseActivity()));
		}

		serifStart();
	}

	/**
	 * The zoomed-map branches come before the zoom-opening branches, so pin taps made while the
	 * map is zoomed are not taken as new zoom requests. Zoom factors: sofa underside 2x, map 2.5x,
	 * standing painting 4x.
	 */
	@Override
	protected void TouchRoomB(float pX, float pY) {
		if (is_zoom_tizu.GetValue() && flags.is_move_tizu.GetValue()
				&& roomB.hata_tizu.contains(pX, pY)) {
			getItem(roomB.hata_tizu, itemId.FLAG_TIZU.ordinal(),
					flags.get_flag_tizu);
		} else if (is_zoom_tizu.GetValue()) {
			// Once the map has slid there are no pins left to handle. The return also skips the
			// save and serifStart.
			if (flags.is_move_tizu.GetValue())
				return;

			// ピンを消す
			if (roomB.pin_hidariShita_touch.contains(pX, pY)
					&& !flags.is_kesi_pinHidariShita.GetValue()) {
				roomB.pin_hidariShita.setVisible(false);
				flags.is_kesi_pinHidariShita.SetValue(true);
				playSoundSmallMono();// ボッ
			} else if (roomB.pin_migiUe_touch.contains(pX, pY)
					&& !flags.is_kesi_pinMigiUe.GetValue()) {
				roomB.pin_migiUe.setVisible(false);
				flags.is_kesi_pinMigiUe.SetValue(true);
				playSoundSmallMono();// ボッ
			} else if (roomB.pin_migiShita_touch.contains(pX, pY)
					&& !flags.is_kesi_pinMigiShita.GetValue()) {
				roomB.pin_migiShita.setVisible(false);
				flags.is_kesi_pinMigiShita.SetValue(true);
				playSoundSmallMono();// ボッ
			}

			// 3つの点が消されたら世界地図ずらす
			if (flags.is_kesi_pinMigiShita.GetValue()
					&& flags.is_kesi_pinHidariShita.GetValue()
					&& flags.is_kesi_pinMigiUe.GetValue()) {
				move(roomB.tizu, 30.0F, 45,
						-60, flags.is_move_tizu, false);
				playSoundMoveBook();// ゴトッ
			}
			
			// Saves after every tap in the zoomed, unmoved map, even a tap that hit no pin.
			flags.SaveFile();
		} else if (is_zoom_sofaShita.GetValue()
				&& roomB.hata_sofa.contains(pX, pY)) {
			getItem(roomB.hata_sofa, itemId.FLAG_SOFA.ordinal(),
					flags.get_flag_sofa);
		} else if (roomB.sofaShita.contains(pX, pY)) {
			Zoom(roomB.sofaShita, 2.0F, is_zoom_sofaShita);
		} else if (roomB.tizu.contains(pX, pY)) {
			Zoom(roomB.tizu, 2.5F, is_zoom_tizu);
		} else if (is_zoom_eTati.GetValue()) {
			// Inside the painting zoom, the first touch on the paper flap swaps the painting image
			// and gives the rose item. Later touches call ShitaButton and then zoom on the rose
			// painting at 8x.
			if (roomB.kamiMekure.contains(pX, pY)) {
				if (!flags.get_rose.GetValue()) {
					roomB.eRose = changeImage(roomB.eRose,
							"a06_flame_rose_moji.png");
					getItemFile("a06_rose.png", itemId.ROSE.ordinal(),
							flags.get_rose);
				} else {
					ShitaButton();
					Zoom(roomB.eRose, 8.0F, is_zoom_eRose);
				}
			} else if (roomB.totte1.contains(pX, pY)
					|| roomB.totte2.contains(pX, pY)) {
				// Either handle spot gives the handle item and swaps the painting to the image
				// without it. No flag is checked here besides what getItemFile does with
				// get_totte.
				getItemFile("a06_flame1_kado.png", itemId.TOTTE.ordinal(),
						flags.get_totte);
				roomB.eAo = changeImage(roomB.eAo,
						"a06_flame1_kadonasi.png");
			}
		} else if (roomB.eTati.contains(pX, pY)) {
			Zoom(roomB.eTati, 4.0F, is_zoom_eTati);
		} else if (roomB.scotti.contains(pX, pY)
				&& !flags.found_bakudan.GetValue()) {
			// The guard character zooms before the bomb is found; afterwards lein_two in this room
			// opens the character zoom instead.
			Zoom(new ZoomScotto(getBaseActivity()));
		} else if (flags.found_bakudan.GetValue()
				&& roomB.lein_two.contains(pX, pY)) {
			Zoom(new ZoomLein(getBaseActivity()));
		}

		serifStart();
	}

	@Override
	protected void TouchRoomC(float pX, float pY) {
		// This check is not part of the chain below, so a touch can open the novel zoom and still
		// reach the lamp and flag handling.
		if (roomC.novelTouch.contains(pX, pY)
				&& !flags.found_bakudan.GetValue()) {
			Zoom(new ZoomNovel(getBaseActivity()));
		}
		// Leaving needs both the flag and lamp puzzles solved. start_ending makes the door fire
		// once; whiteOutMax and whiteOutEnded continue the scene from whiteOutStart.
		if (flags.is_flag_ok.GetValue() && flags.is_light_ok.GetValue() && !start_ending.GetValue()
				&& roomC.tobira_ana.contains(pX, pY)) {
			// 外に出るときの処理
			if (!isWhiting.GetValue()) {
				playSoundDoorKeyOpened();// ガチャ
				whiteOutStart();
				start_ending.SetValue(true);
			}
		} else {
			// Before the bomb is found, the lamps only produce a hint line and are not toggled.
			if (!flags.found_bakudan.GetValue()
					&& (roomC.lampLeftUe.contains(pX, pY)
							|| roomC.lampLeftCenter.contains(pX, pY)
							|| roomC.lampLeftShita.contains(pX, pY)
							|| roomC.lampRightCenter.contains(pX, pY)
							|| roomC.lampRightShita.contains(pX, pY) || roomC.lampRightUe
								.contains(pX, pY))) {
				serif(3, 0, "あー。ごめん。", "ランプつけないで。");
				serif(3, 0, "ちょっとこの絵が気になって。");
			}

			// After the bomb is found and until the lamps are solved, each lamp toggles its light
			// and indicator sprites together and mirrors the state into a saved on_light flag.
			// viewWillAppear restores from those flags.
			if (!flags.is_light_ok.GetValue()
					&& flags.found_bakudan.GetValue()) {
				if (roomC.lampLeftUe.contains(pX, pY)) {
					roomC.lightLeftUeA.setVisible(!roomC.lightLeftUeA.isVisible());
					roomC.onLightLeftUeA.setVisible(roomC.lightLeftUeA.isVisible());
					flags.on_lightLeftUeA.SetValue(roomC.onLightLeftUeA
							.isVisible());
					playSoundKatin();// カチン
				} else if (roomC.lampLeftCenter.contains(pX, pY)) {
					roomC.lightLeftCenter.setVisible(!roomC.lightLeftCenter.isVisible());
					roomC.onLightLeftCenter
							.setVisible(roomC.lightLeftCenter.isVisible());
					flags.on_lightLeftCenter.SetValue(roomC.onLightLeftCenter
							.isVisible());
					playSoundKatin();// カチン
				} else if (roomC.lampLeftShita.contains(pX, pY)) {
					roomC.lightLeftShita.setVisible(!roomC.lightLeftShita.isVisible());
					roomC.onLightLeftShita
							.setVisible(roomC.lightLeftShita.isVisible());
					flags.on_lightLeftShita.SetValue(roomC.onLightLeftShita
							.isVisible());
					playSoundKatin();// カチン
				} else if (roomC.lampRightCenter.contains(pX, pY)) {
					roomC.lightRightCenterA.setVisible(!roomC.lightRightCenterA.isVisible());
					roomC.onLightRightCenterA.setVisible(roomC.lightRightCenterA
							.isVisible());
					flags.on_lightRightCenterA.SetValue(roomC.onLightRightCenterA
							.isVisible());
					playSoundKatin();// カチン
				} else if (roomC.lampRightShita.contains(pX, pY)) {
					roomC.lightRightShitaA.setVisible(!roomC.lightRightShitaA.isVisible());
					roomC.onLightRightShitaA.setVisible(roomC.lightRightShitaA
							.isVisible());
					flags.on_lightRightShitaA.SetValue(roomC.onLightRightShitaA
							.isVisible());
					playSoundKatin();// カチン
				} else if (roomC.lampRightUe.contains(pX, pY)) {
					roomC.lightRightUe.setVisible(!roomC.lightRightUe.isVisible());
					roomC.onLightRightUe
							.setVisible(roomC.lightRightUe.isVisible());
					flags.on_lightRightUe.SetValue(roomC.onLightRightUe
							.isVisible());
					playSoundKatin();// カチン
				}
				
				// Solved when exactly RightCenterA, RightShitaA and LeftUeA are lit and the other
				// three are dark. Example: all six lit fails because RightUe is lit. Once
				// is_light_ok is true this block no longer runs, so the lamps freeze.
				if (!roomC.lightRightUe.isVisible()
						&& !roomC.lightLeftCenter.isVisible()
						&& roomC.lightRightCenterA.isVisible()
						&& roomC.lightRightShitaA.isVisible()
						&& roomC.lightLeftUeA.isVisible()
						&& !roomC.lightLeftShita.isVisible()) {
					flags.is_light_ok.SetValue(true);
					playSoundSet();// カチッ
				}
				flags.SaveFile();
			}
			// After the ball is set and before the flag puzzle is solved, tapping a placed flag
			// takes it back as an item tagged for its slot. temp is a throwaway flag, so no get_
			// flag is saved for it.
			if (!flags.is_flag_ok.GetValue() && flags.set_tama.GetValue()) {
				CBoolean temp = new CBoolean();
				if (roomC.flagRightShitaA.contains(pX, pY)
						&& flags.set_flagRightShitaA.GetValue()) {
					getItem(getSprite("a06_10_hata.png"),
							itemId.FLAG_RD.ordinal(), temp);
					roomC.flagRightShitaA.setVisible(false);
					// Clearing the slot flag lets DragItemC accept a flag in this slot again.
					flags.set_flagRightShitaA.SetValue(false);
				} else if (roomC.flagRightCenter.contains(pX, pY)
						&& flags.set_flagRightCenter.GetValue()) {
					getItem(getSprite("a06_10_hata.png"),
							itemId.FLAG_RC.ordinal(), temp);
					roomC.flagRightCenter.setVisible(false);
					flags.set_flagRightCenter.SetValue(false);
				} else if (roomC.flagRightUe.contains(pX, pY)
						&& flags.set_flagRightUe.GetValue()) {
					getItem(getSprite("a06_10_hata.png"),
							itemId.FLAG_RU.ordinal(), temp);
					roomC.flagRightUe.setVisible(false);
					flags.set_flagRightUe.SetValue(false);
				} else if (roomC.flagLeftCenterA.contains(pX, pY)
						&& flags.set_flagLeftCenterA.GetValue()) {
					getItem(getSprite("a06_10_hata.png"),
							itemId.FLAG_LC.ordinal(), temp);
					roomC.flagLeftCenterA.setVisible(false);
					flags.set_flagLeftCenterA.SetValue(false);
				} else if (roomC.flagLeftShita.contains(pX, pY)
						&& flags.set_flagLeftShita.GetValue()) {
					getItem(getSprite("a06_10_hata.png"),
							itemId.FLAG_LD.ordinal(), temp);
					roomC.flagLeftShita.setVisible(false);
					flags.set_flagLeftShita.SetValue(false);
				} else if (roomC.flagLeftUeA.contains(pX, pY)
						&& flags.set_flagLeftUeA.GetValue()) {
					getItem(getSprite("a06_10_hata.png"),
							itemId.FLAG_LU.ordinal(), temp);
					roomC.flagLeftUeA.setVisible(false);
					flags.set_flagLeftUeA.SetValue(false);
				}
				flags.SaveFile();
			}
			serifStart();
		}
	}

	@Override
	protected void TouchRoomD(float pX, float pY) {
		// The desk zoom is always reachable; the second novel sprite opens the novel zoom only
		// after the bomb is found.
		if (roomD.tukue.contains(pX, pY)) {
			Zoom(new ZoomTukueSix(getBaseActivity()));
		} else if (flags.found_bakudan.GetValue()
				&& roomD.novelTouch_two.contains(pX, pY)) {
			Zoom(new ZoomNovel(getBaseActivity()));
		}

		serifStart();
	}
	
	/**
	 * Handles taps in the desk zoom. The item pickup and the two drawer toggles share one image
	 * sprite, which is swapped with changeImage. The pouch can only be taken while drawer 1 is
	 * open.
	 */
	private void touchRoomZoomTukue(float pX, float pY, ZoomTukueSix zoomTukue) {
		if (zoomTukue.mimikakiTouch.contains(pX, pY)) {
			getItem(zoomTukue.mimikaki, itemId.MIMIKAKI.ordinal(),
					flags.get_mimikaki);
			roomD.mimikaki.setVisible(false);
		} else if (zoomTukue.hukuro.contains(pX, pY)
				&& opened_hikidashi1.GetValue()) {
			getItemFile("a06_17_hukuro.png", itemId.HUKURO.ordinal(),
					flags.get_hukuro);
			zoomTukue.hukuro.setVisible(false);
		} else if (zoomTukue.left.contains(pX, pY)) {
			// The left drawer toggles. Opening it clears the right drawer flag, because the desk
			// image shows one drawer open at a time. The pouch reappears only if it was not taken
			// before.
			if (!opened_hikidashi1.GetValue()) {
				zoomTukue.tukue = changeImage(zoomTukue.tukue,
						"a06_24_table_opened_01.png", true);
				opened_hikidashi2.SetValue(false);
				opened_hikidashi1.SetValue(true);
				if (!flags.get_hukuro.GetValue()) {
					zoomTukue.hukuro.setVisible(true);
				}

				// changeImage returns the replacement sprite, which is stored back in tukue. The
				// z-order is set again (desk 1, pouch 2, mimikaki 3, pentate 4) and sorted so the
				// items draw above the new desk image.
				zoomTukue.tukue.setZIndex(1);
				zoomTukue.hukuro.setZIndex(2);
				zoomTukue.mimikaki.setZIndex(3);
				zoomTukue.pentate.setZIndex(4);
				zoomTukue.getMain().sortChildren();
			} else {
				zoomTukue.tukue = changeImage(zoomTukue.tukue,
						"a06_23_table_closed.png", true);
				opened_hikidashi1.SetValue(false);
				zoomTukue.hukuro.setVisible(false);
				
				zoomTukue.tukue.setZIndex(1);
				zoomTukue.hukuro.setZIndex(2);
				zoomTukue.mimikaki.setZIndex(3);
				zoomTukue.pentate.setZIndex(4);
				zoomTukue.getMain().sortChildren();
			}
			playSoundHikidasi();
		} else if (zoomTukue.right.contains(pX, pY)) {
			if (!opened_hikidashi2.GetValue()) {
				zoomTukue.tukue = changeImage(zoomTukue.tukue,
						"a06_25_table_opened_02.png", true);
				opened_hikidashi2.SetValue(true);
				opened_hikidashi1.SetValue(false);
				
				zoomTukue.tukue.setZIndex(1);
				zoomTukue.hukuro.setZIndex(2);
				zoomTukue.mimikaki.setZIndex(3);
				zoomTukue.pentate.setZIndex(4);
				zoomTukue.getMain().sortChildren();
			} else {
				zoomTukue.tukue = changeImage(zoomTukue.tukue,
						"a06_23_table_closed.png", true);
				opened_hikidashi2.SetValue(false);
				
				zoomTukue.tukue.setZIndex(1);
				zoomTukue.hukuro.setZIndex(2);
				zoomTukue.mimikaki.setZIndex(3);
				zoomTukue.pentate.setZIndex(4);
				zoomTukue.getMain().sortChildren();
			}
			// Touching the right drawer hides the pouch whether it opens or closes, since the
			// pouch belongs only to the left drawer.
			zoomTukue.hukuro.setVisible(false);
			playSoundHikidasi();
		}
	}
	
	/**
	 * The character's lines follow progress: a passcode discussion once the painting is slid and
	 * the code is not entered, a search hint before the bomb is found, and a reflection after it
	 * is found.
	 */
	private void touchRoomZoomLein(float pX, float pY, ZoomLein zoomLein) {
		if (zoomLein.lein.contains(pX, pY)) {
			if (!flags.is_pass_ok.GetValue() && flags.is_move_e.GetValue()) {
				serif(2, 0, "戸棚にパスコードか。");
				serif(2, 0, "あの慎重な大臣が、この部屋に",
						"ヒントを残すとは思えないが。");
				serif(0,0,"なら、ユナが中に隠した", "可能性もないか？");
				serif(2, 0, "いや・・・。");
				serif(2, 0, "念のためここも",
						"押さえておきたい。");
				serif(0,0,"分かった。");
				serif(0,0,"（しかしこの部屋にヒントの番号が",
				"　ないとすれば、どうするかな。）");
			} else if (!flags.found_bakudan.GetValue()){
				serif(2, 0, "この部屋にあるのは間違いない。");
				serif(2, 0, "だが、ユナ様のことだ。");
				serif(2, 0, "おいそれとは見つけ出せない場所に",
						"隠してあるだろう。");
			} else {
				serif(2, 0, "パスコードで開けた棚には",
						"爆弾以外に大したものはなかったな。");
				serif(2, 0, "ユナ様が持ち去ったか、",
						"物を隠したわけじゃないのか・・・。");
			}

			serifStart();
		}
	}

	/**
	 * Before the bomb, a hint about the unlit lamp. After it, backstory lines, and if the ball is
	 * not yet owned, the offer that sets is_spoke_tama so serifEnded gives the ball.
	 */
	private void touchRoomZoomNovel(float pX, float pY, ZoomNovel zoomNovel) {
		if (zoomNovel.novel.contains(pX, pY)) {
			if (!flags.found_bakudan.GetValue()) {
				serif(3, 0, "うーん。なんかこの部屋、",
						"おかしいと思わない？");
				serif(3, 0, "窓がなくて光も入らない部屋なのに、",
						"ここのランプ消えてるし。");
			} else {
				serif(3, 0, "ユナとユリウスと、",
						"昔約束したの。");
				serif(3, 0, "父上がこの世界に持ち込んだものを、",
						"悪いことに使わないって。");
				serif(3, 0, "ユナも覚えてるとは思うんだけどね。");
				if (!flags.get_tama.GetValue()) {
					serif(3, 0, "あ。",
							"そういえば、爆弾が見つかる前ね。");
					serif(3, 0, "これ、見つけたの。", "役に立つかな？");
					is_spoke_tama.SetValue(true);
				}
			}

			serifStart();
		}
	}

	/**
	 * A fixed exchange, queued only when the character sprite itself is touched.
	 */
	private void touchRoomZoomScotto(float pX, float pY, ZoomScotto zoomScotto) {
		if (zoomScotto.scotto.contains(pX, pY)) {
			serif(4, 0, "はっ！こちらを調べている限りでは",
					"何もありません！");
			serif(0,0,"何を調べてたんだ？");
			serif(4, 0, "床とか、天井とか、", "床とかです！");
			serif(0, 0, "そ、そうか。まあがんばれよ。");
			serif(4, 0, "はっ！");

			serifStart();
		}
	}

	/**
	 * Keypad input, ignored once the cabinet is open. Digits set enterNumber, while clear and OK
	 * act at once and leave it null, so they never append.
	 */
	private void touchRoomZoomNumber(float pX, float pY,
			ZoomNumberSix zoomNumber) {
		if (!flags.is_opened_tana.GetValue()) {
			String enterNumber = null;

			if (zoomNumber.zero.contains(pX, pY)) {
				enterNumber = "0";
			} else if (zoomNumber.one.contains(pX, pY)) {
				enterNumber = "1";
			} else if (zoomNumber.two.contains(pX, pY)) {
				enterNumber = "2";
			} else if (zoomNumber.three.contains(pX, pY)) {
				enterNumber = "3";
			} else if (zoomNumber.four.contains(pX, pY)) {
				enterNumber = "4";
			} else if (zoomNumber.five.contains(pX, pY)) {
				enterNumber = "5";
			} else if (zoomNumber.six.contains(pX, pY)) {
				enterNumber = "6";
			} else if (zoomNumber.seven.contains(pX, pY)) {
				enterNumber = "7";
			} else if (zoomNumber.eight.contains(pX, pY)) {
				enterNumber = "8";
			} else if (zoomNumber.nine.contains(pX, pY)) {
				enterNumber = "9";
			} else if (zoomNumber.clear.contains(pX, pY)) {
				zoomNumber.display.setText("");
			} else if (zoomNumber.ok.contains(pX, pY)) {
				// Only the hard-coded code string is accepted, and only before is_pass_ok is set.
				// Afterwards, even the right code takes the else path and just clears the display.
				if (zoomNumber.display.getText().equals("4416")
						&& !flags.is_pass_ok.GetValue()) {
					zoomNumber.display.setText("");
					playSoundCorrectAns();
					try {
						Thread.sleep(0L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					playSoundDoorKeyOpened();// ガチャ
					flags.is_pass_ok.SetValue(true);
					flags.SaveFile();
				} else {
					// 入力された桁数はクリア前に控えておく
					int enteredLength = zoomNumber.display.getText().length();
					zoomNumber.display.setText("");
					if (!flags.is_pass_ok.GetValue()) {
						playSoundBatuAns();// ブッブー
						serif(2, 0, "反応がないな。");
						// The digit-count hint appears only after the powder has revealed the code
						// (is_kona_pass) and fewer than four characters were entered.
						if (flags.is_kona_pass.GetValue()
								&& enteredLength < 4) {
							serif(0, 0,
									"（文字は４桁入りそうだが・・・）");
						}
					}
				}
			}

			serifStart();
			// The append runs after serifStart. The length check caps the display at four
			// characters: "123" plus "7" gives "1237", and a fifth press is ignored.
			if (enterNumber != null
					&& zoomNumber.display.getText().length() <= 3) {
				zoomNumber.display.setText(zoomNumber.display.getText()
						+ enterNumber);
			}
		}
	}
	
	@Override
	protected void TouchRoomZoom(float pX, float pY) {
		// Dispatches by the runtime type of the current zoom; any other zoom type ignores the
		// touch.
		if (zoomView instanceof ZoomLein) {
			touchRoomZoomLein(pX, pY, (ZoomLein) zoomView);
		} else if (zoomView instanceof ZoomNovel) {
			touchRoomZoomNovel(pX, pY, (ZoomNovel) zoomView);
		} else if (zoomView instanceof ZoomScotto) {
			touchRoomZoomScotto(pX, pY, (ZoomScotto) zoomView);
		} else if (zoomView instanceof ZoomTukueSix) {
			touchRoomZoomTukue(pX, pY, (ZoomTukueSix) zoomView);
		} else if (zoomView instanceof ZoomNumberSix) {
			touchRoomZoomNumber(pX, pY, (ZoomNumberSix) zoomView);
		}
	}
	
	
	@Override
	protected void TouchZoomItem(CSprite item) {
		// Tapping an item in the item zoom transforms it: the pouch opens, and the rose becomes
		// the rose with a flag, which becomes a flag item. Each step records its own saved get_
		// flag.
		if (item.getTag() == itemId.HUKURO.ordinal()) {
			changeItem(item, "a06_18_hukuro_opened.png",
					itemId.HUKURO_OPEN.ordinal(), flags.get_hukuroOpen);
			playSoundPaper();// カサ
		} else if (item.getTag() == itemId.ROSE.ordinal()) {
			changeItem(item, "a06_rose_ura_flag.png", itemId.ROSEURAFLAG.ordinal(),
					flags.get_roseWithFlag);
			playSoundPaper();// カサ
		} else if (item.getTag() == itemId.ROSEURAFLAG.ordinal()) {
			changeItem(item, "a06_10_hata.png", itemId.FLAG_ROSE.ordinal(),
					flags.get_flag_rose);
			playSoundSet(); // カチッ
		}
	}

	@Override
	protected void DragItemA(CSprite item, float pX, float pY) {
		// The handle is accepted only after the painting is slid. The drop position is not
		// checked, so a drop anywhere on wall A fits it.
		if (item.getTag() == itemId.TOTTE.ordinal()&& flags.is_move_e.GetValue()) {
			useItem(item);
			flags.set_totte.SetValue(true);
			roomA.totte.setVisible(true);
			playSoundSet(); // カチッ
		}

		if (item.getTag() == itemId.TAMA.ordinal()) {
			// Setting the ball also shows the door hole in room C. set_tama unlocks flag placement
			// and flag pickup there.
			useItem(item, roomA.tama, flags.set_tama);
			roomA.tama.setVisible(true);
			try {
				Thread.sleep(1L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			playSoundGoroGoro();// ゴロゴロ
			serif(2, 7, "！");
			serif(3, 4, "扉が！");
			serif(3, 7, "どうやら２人の勘は",
					"あたったみたいだね。");
			roomC.tobira_ana.setVisible(true);
		}
		serifStart();
	}
	
	@Override
	protected void DragItemB(CSprite item, float pX, float pY) {
		
	}

	@Override
	protected void DragItemC(CSprite item, float pX, float pY) {
		// Once the ball is set, any of the ten flag tags is accepted. The flag goes into the first
		// empty slot under the drop point, in the fixed order below.
		if (flags.set_tama.GetValue()
				&& (item.getTag() == itemId.FLAG.ordinal() ||
						item.getTag() == itemId.FLAG_ROSE.ordinal() ||
						item.getTag() == itemId.FLAG_SOFA.ordinal() ||
						item.getTag() == itemId.FLAG_TIZU.ordinal() ||
						item.getTag() == itemId.FLAG_LC.ordinal() ||
						item.getTag() == itemId.FLAG_LD.ordinal() ||
						item.getTag() == itemId.FLAG_LU.ordinal() ||
						item.getTag() == itemId.FLAG_RC.ordinal() ||
						item.getTag() == itemId.FLAG_RD.ordinal() ||
						item.getTag() == itemId.FLAG_RU.ordinal())) {
			if (roomC.flagRightShitaA.contains(pX, pY)
					&& !flags.set_flagRightShitaA.GetValue()) {
				useItem(item, flags.set_flagRightShitaA);
				roomC.flagRightShitaA.setVisible(true);
			} else if (roomC.flagRightCenter.contains(pX, pY)
					&& !flags.set_flagRightCenter.GetValue()) {
				useItem(item, flags.set_flagRightCenter);
				roomC.flagRightCenter.setVisible(true);
			} else if (roomC.flagRightUe.contains(pX, pY)
					&& !flags.set_flagRightUe.GetValue()) {
				useItem(item, flags.set_flagRightUe);
				roomC.flagRightUe.setVisible(true);
			} else if (roomC.flagLeftCenterA.contains(pX, pY)
					&& !flags.set_flagLeftCenterA.GetValue()) {
				useItem(item, flags.set_flagLeftCenterA);
				roomC.flagLeftCenterA.setVisible(true);
			} else if (roomC.flagLeftShita.contains(pX, pY)
					&& !flags.set_flagLeftShita.GetValue()) {
				useItem(item, flags.set_flagLeftShita);
				roomC.flagLeftShita.setVisible(true);
			} else if (roomC.flagLeftUeA.contains(pX, pY)
					&& !flags.set_flagLeftUeA.GetValue()) {
				useItem(item, flags.set_flagLeftUeA);
				roomC.flagLeftUeA.setVisible(true);
			}

			// The puzzle counts as solved when RightShitaA, LeftUeA and LeftCenterA are filled,
			// whatever the other slots hold. The check runs on every accepted drag, so it fires on
			// the drop that completes the three.
			if (flags.set_flagRightShitaA.GetValue()
					&& flags.set_flagLeftUeA.GetValue()
					&& flags.set_flagLeftCenterA.GetValue()) {
				flags.is_flag_ok.SetValue(true);
				playSoundSet();// カチッ
			}
			flags.SaveFile();
		}
	}

	@Override
	protected void DragItemD(CSprite item, float pX, float pY) {
	}
	
	/**
	 * A two-step reveal on the number plate: the opened pouch dusts the whole plate (is_kona_all),
	 * then the mimikaki, accepted only after that, leaves the passcode pattern (is_kona_pass).
	 * Both room A's plate and the zoom copy are swapped.
	 */
	private void dragRoomZoomNumber(float pX, float pY, CSprite item, ZoomNumberSix zoomNumber) {
		if (item.getTag() == itemId.HUKURO_OPEN.ordinal()) {
			if (zoomNumber.number.contains(pX, pY)) {
				roomA.number = changeImage(roomA.number,
						"a06_numplate_kona_all.png");
				zoomNumber.number = changeImage(zoomNumber.number,
						"a06_numplate_kona_all.png", true);
				flags.is_kona_all.SetValue(true);
				flags.SaveFile();

				// The new plate sprite must stay below the display text, so the z-indices are set
				// again and the children sorted after each swap.
				zoomNumber.number.setZIndex(1);
				zoomNumber.display.setZIndex(2);
				zoomNumber.getMain().sortChildren();
			}
		} else if (item.getTag() == itemId.MIMIKAKI.ordinal()) {
			if (flags.is_kona_all.GetValue()) {
				if (zoomNumber.number.contains(pX, pY)) {
					roomA.number = changeImage(roomA.number,
							"a06_numplate_kona_pass.png");
					zoomNumber.number = changeImage(
							zoomNumber.number,
							"a06_numplate_kona_pass.png", true);
					flags.is_kona_pass.SetValue(true);
					flags.SaveFile();
					
					zoomNumber.number.setZIndex(1);
					zoomNumber.display.setZIndex(2);
					zoomNumber.getMain().sortChildren();
				}
			}
		}
	}

	@Override
	protected void DragItemZoomView(CSprite item, float pX, float pY) {
		if (zoomView instanceof ZoomNumberSix) {
			dragRoomZoomNumber(pX, pY, item, (ZoomNumberSix) zoomView);
		}
	}
	
	@Override
	protected void DragItemZoomWin(CSprite item, CSprite zoomItem, float pX, float pY) {
		
	}
	
	@Override
	protected void initRoomView() {
		// Creates the four wall views and keeps typed aliases, so the handlers can reach
		// room-specific sprites without casting each time.
		aView = new SixRoomA(getBaseActivity());
		bView = new SixRoomB(getBaseActivity());
		cView = new SixRoomC(getBaseActivity());
		dView = new SixRoomD(getBaseActivity());

		roomA = (SixRoomA) aView;
		roomB = (SixRoomB) bView;
		roomC = (SixRoomC) cView;
		roomD = (SixRoomD) dView;
	}

	@Override
	protected void blackOutEnded() {
		
	}

	/**
	 * Runs when a queued dialogue finishes. The first two flags handle the opening and the bomb
	 * scene. The rest form an ordered chain in which each step queues the next scene, sets its
	 * flag and calls serifStart, so the next end advances one step.
	 */
	@Override
	protected void serifEnded() {
		if (isStartPrevEvent.GetValue()) {
			isStartPrevEvent.SetValue(false);
			flags.endStartEvent.SetValue(true);
			flags.SaveFile();
		} else if (timing_found_bakudan.GetValue()) {
			timing_found_bakudan.SetValue(false);
			showCloseButton();
			fadeOut(bgmSadStory);
		} else {
			// Last step of the chain. timing_ended is set first, so whiteOutEnd2 takes the clear
			// path, and isBlacking is cleared so blackOutStart accepts this second fade.
			if (timing_end.GetValue() && !timing_ended.GetValue()) {
				timing_ended.SetValue(true);
				isBlacking.SetValue(false);
				blackOutStart("Complete escape.");
			} else if (timing_sound_kako2.GetValue()) {
				bgmLastStage.stop();
				playMusicKako();
				serif(6, 7, "ユナ王女。");
				serif(6, 7, 1, 6, 1, "・・・。");
				serif(6, 7, 1, 6, 6, "どうやら５年前の事件は",
						"我の家臣によるものらしい。");
				serif(6, 7, 1, 6, 1, "え・・・？");
				serif(6, 7, 3, 1, 3, "それ、王が認めるって・・・。");
				serif(6, 7, 1, 6, 6, "我の愚かさのせいで、",
						"何の罪もない人が殺されたこと。");
				serif(6, 7, 1, 6, 6, "心からお詫び申し上げる。");
				serif(6, 7, 1, 3, 1, "・・・っ。");
				serif(6, 7, "衛兵！　カメリアを連れて行け！");
				serif(6, 7, 5, 7, 5, "く、くそ！", "ぬるいやり方ではこの国は繁栄せぬ！");
				serif(6, 7, 5, 7, 5,
						"だからこそわしが罪をかぶって・・・。");
				serif(6, 7, 5, 7, 6, "力でもたらされる繁栄など",
						"いずれは衰退するだけだ。");
				serif(3, 7, "王は本当に知らなかったのね。");
				serif(2, 7, "ロマルフ王は先の戦争も和平にて",
						"早々におさめた方として有名だ。");
				serif(2, 7, "最後まで戦えば勝利していたという",
						"声もあるが、賢君とあがめる人も多い。");
				serif(3, 7, "じゃ、ユナがここまで来たのも",
						"無駄じゃなかったのね。");
				serif(1, 1, "ねえ。");
				serif(1, 1, "来てくれて・・・");
				serif(1, 1, "ここまで",
						"一緒に来てくれてありがとう。");
				serif(0, 0, "ああ。", "まあ、乗りかかった船だ。");
				serif(0, 0, "最後まで付き合うって",
						"約束もしてたしな。");
				serif(1, 1, "そうだね。そして約束どおり",
						"私を助けてくれた。だから・・・");
				serif(1, 2, "ありがとう。", "大好き！");
				
				timing_end.SetValue(true);
				serifStart();
			} else if (timing_sound_kati.GetValue()) {
				bgmSadStory.stop();
				playSoundGoroGoro();// ゴロゴロ
				
				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				playMusicLastStage();
				serif(2, 7, 1, 6, 1, "え？");
				serif(0, 0, "あ。");
				serif(3, 4, "うそ。");
				serif(5, 7, "な、");
				serif(5, 7, "な、な、な、");
				serif(5, 7, "わしの屋敷がー！");
				serif(3, 1, "うーん。", "なかなか見事な壊れっぷりね。");
				serif(1, 6, "レイン？");
				serif(2, 7, 1, 6, 2, "問題ありません。",
						"屋敷から人は避難させています。");
				serif(5, 7, "わ、わ、わ",
						"わしの屋敷が・・・。");
				serif(5, 7, 2, 7, 2,
						"心配すべきは屋敷だけですか？");
				serif(5, 7, 2, 7, 5, "なに？");
				serif(4, 8, "王ーーー！");
				serif(6, 7, "見慣れぬ衛兵だな。");
				serif(6, 7, 4, 8, 4, "大変です！",
						"カメリア大臣の屋敷からこんなものが！");
				serif(5, 7, "そ、それは・・・。");
				serif(6, 7, "海賊との、取引記録？");
				serif(5, 7, "お、王！　それはその！");
				serif(4, 8, "まだまだあります！",
						"屋敷には盗品と思われる財宝も！");
				serif(6, 7, "・・・。");
				serif(5, 7, "お、王。私はそんなもの知りませんぞ。",
						"きっとその者たちがねつ造を。");
				serif(6, 7, 5, 7, 6,
						"・・・海賊が減らない理由を、",
						"お前はなんと説明していたか。");
				serif(6, 7, 5, 7, 5, "そ、それは。国軍の討伐では",
						"追いつかず・・・。");
				serif(6, 7, 5, 7, 6, "我が国の軍が無能だと",
						"言っておるのだな。");
				serif(6, 7, 5, 7, 5, "それは・・・。");
				serif(6, 7, 5, 7, 6, "我も愚かであったな。"); 
				
				timing_sound_kako2.SetValue(true);
				serifStart();
			} else if (timing_sound_kako_hero.GetValue()) {
				bgmKessen.stop();
				serif(1, 3, "・・・。");
				serif(0, 0, "ユナ。",
						"その爆弾を手放してくれ。");
				serif(2, 7, 1, 3, 2,
						"大臣へ復讐したいのなら気が済むまでどうぞ。");
				serif(2, 7, 1, 3, 2,
						"人を避難させてるため、", "１国民も死ぬことはありませんが。");
				serif(2, 7, 1, 6, 1, "！");
				serif(3, 7, 1, 6, 3, "ねえユナ。", "約束したよね。");
				serif(3, 7, 1, 6, 3, "平和な世界にしようって。",
						"父上の道具を怖いことに使わないって。");
				serif(3, 7, 1, 6, 1, "そうね・・・。",
						"覚えてるわ。");
				serif(0, 0, "ユナ。");
				serif(1, 6, "・・・バカな人。");
				serif(1, 3, "バレンティアなんてあなたとは",
						"ぜんぜん関係ないのに。");
				serif(1, 3,
						"ここまでだって、見知らぬ私のこと、",
						"なにも疑わずに・・・。");
				serif(1, 1, "お人好しって言葉は、",
						"あなたのためにあるのかもね。");
				serif(1, 1, "ねえ。その優しさで、",
						"これからも私を助けてくれる？");
				serif(0, 0, "ああ。");
				serif(1, 1,
						"あなたは本当に安請け合いが得意ね。");
				serif(1, 2, "・・・。", "ありがとう。");
				serif(2, 7, 1, 1, 2,
						"ユナ様。その装置をこちらへ。");
				serif(2, 7, 1, 1, 1, "分かったわ。");
				serif(2, 7, 1, 1, 2, "確かにお預かりしました。");
				serif(2, 7, 1, 1, 2, "では失礼して。");
				
				timing_sound_kati.SetValue(true);
				serifStart();
				playMusicSadStory();
			} else if (timing_sound.GetValue()) {
				bgmKing.stop();
				playSoundGoroGoro();// ゴロゴロ
				playMusicKessen();
				serif(5, 7, 1, 5, 5, "！");
				serif(5, 7, 1, 5, 5, "な、な、な・・・。",
						"わしの屋敷から煙が！");
				serif(5, 7, 1, 5, 1, "安心して。",
						"庭の木を１つ吹っ飛ばしただけよ。");
				serif(5, 7, 1, 5, 1, "ただ、あなたの屋敷内にも",
						"仕掛けたけどね。");
				serif(5, 7, 1, 5, 1, "そしてこの城にも。");
				serif(5, 7, 1, 5, 5, "む、む、む・・・。",
						"そこの！　そいつを捕らえろ！");
				serif("ロマルフ兵", "は・・・しかし。", "");
				serif(6, 7, 1, 5, 6, "やめろ。",
						"城を爆破されては困る。");
				serif(6, 7, 1, 5, 6, "それで。",
						"用は我にあるのか？");
				serif(6, 7, 1, 5, 1, "ええ、そうよ。", "");
				serif(6, 7, 1, 5, 6, "要求はなんだ。");
				serif(6, 7, 1, 5, 1, "別に、何も。",
						"望むのはこの国の破滅よ。");
				serif(2, 4, "ユナ様！");
				serif(3, 4, "ユナ！");
				serif(1, 5, "・・・ここまで来たのね。");
				serif(0, 0, "ユナ。");
				serif(1, 5, "！", "どうしてあなたまで。");
				serif(0, 0, "気がすむまで付き合う",
						"約束だったよな。");
				serif(1, 3, "・・・バカみたい。");
				serif(1, 3,
						"ひどい奴に関わった。忘れようって。",
						"二度と関わらなければいいいのに。");
				serif(0, 0, "それで。",
						"ここまでやってお前の気はすんだか？");
				serif(1, 3, "・・・。");
				serif(1, 5, "すむわけがないわ。");
				serif(1, 5, "私の弟は殺され、殺したやつは",
						"こんなところでのうのうと生きてる。");
				serif(1, 5, "許せない・・・。",
						"許せるはずがないわ。");
				serif(6, 7, 1, 5, 6, "弟を殺された・・・？");
				serif(5, 7, 1, 5, 6, "まさか、お前・・・。");
				serif(5, 7, 6, 7, 6, "知っているのか？");
				serif(5, 7, 6, 5, 5, "い、いいえ！");
				serif(6, 7, 2, 5, 2, "やはり。",
						"王はご存知ないのですね。");
				serif(5, 7, 2, 5, 6, "お前もこの女の仲間か！");
				serif(6, 7, 2, 5, 2, "よい。");
				serif(5, 7, 2, 5, 6, "王・・・？");
				serif(6, 7, 2, 5, 6,
						"この者たちの言い分を聞こう。");
				serif(6, 7, 2, 5, 6, "それで。",
						"何を我が知らぬと？");
				serif(6, 7, 2, 5, 2,
						"十年前。ユナ王女とユリウス王子を",
						"乗せた船が、海賊に襲われました。");
				serif(6, 7, 2, 5, 6, "バレンティア王国の王子が",
						"死去したやつか。");
				serif(6, 7, 2, 5, 6, "もちろん覚えておる。");
				serif(6, 7, 2, 5, 2, "王子たちを襲った海賊は、",
						"ロマルフ王国の武器を手にしていました。");
				serif(5, 7, 2, 5, 5,
						"それはロマルフの船が先に襲われて！");
				serif(5, 7, 1, 5, 1, "略奪されたものだ。",
						"そう言うのよね。");
				serif(5, 7, 1, 5, 1, "５年前も同じ。",
						"あなたはそう言ったわ。");
				serif(6, 7, 1, 5, 6, "そうか・・・。",
						"あなたはユナ・バレンティア王女か。");
				serif(6, 7, 1, 5, 6,
						"しかし、５年前にバレンティア王も",
						"理解を示してくれたはずだが。");
				serif(6, 7, 1, 5, 1, "お父様は国民の安全を",
						"最優先に考える。");
				serif(6, 7, 1, 5, 1,
						"認めなければ戦争を起こすと。",
						"そう言われればお父様は従うわ。");
				serif(5, 7, 1, 5, 5, "な、何を無礼な！",
						"まるでわしが脅したような・・・。");
				serif(6, 7, 1, 5, 6, "ふむ。");
				serif(6, 7, 1, 5, 6, "ユナ王女。",
						"ここにいるのは我の甥だ。");
				serif(6, 7, 1, 5, 6, "証拠もない話では、",
						"我は納得するわけにはいかぬ。");
				serif(6, 7, 1, 5, 1, "納得する必要はないわ。",
						"あなたたちはここで消えるの。");
				serif(6, 7, 1, 5, 1, "屋敷も家族も何もかも",
						"奪われた上でね。");
				serif(1, 5, "", "");
				serif(0,0,"やめろユナ！", "");
				serif(1, 5,"・・・関係ない人は黙ってて。");
				serif(0, 5, "復讐で何かが返ってくるとでも",
						"思ってるのか？");
				serif(0, 5,
						"戦争が起きて、国民がたくさん死んで",
						"それで終わりだろう！");
				serif(1, 5, "じゃあ泣き寝入りしろっていうの！？");
				serif(1, 5, "ユリウスは殺されたのに。");
				serif(1, 5, "脅しに屈して黙ってろって。");
				serif(0, 5, "そうは言ってない！");
				serif(1, 5, "あなたが言ってるのはそういうことよ！");
				serif(1, 3, "レインやノーベルと同じ・・・。");
				serif(1, 3, "私の気持ちなんて分かってくれない。");
				serif(0, 5, "ユナ・・・");
				serif(1, 5, "あの時・・・",
						"お母さまが私とユリウスを逃がしたの。");
				serif(1, 5, "そっと流されたボートの上で",
						"ずっと救援を待ったわ。");
				serif(1, 3,
						"だけど、冬の海の上で、小さいユリウスの身体は",
						"どんどん冷たくなって・・・");
				serif(1, 3, "私が死ねば良かった。");
				serif(1, 3,
						"お母さまもユリウスもいなくなって。",
						"私一人残されて・・・");
				serif(1, 3,
						"お父さまだって男のユリウスに生き残って",
						"欲しかったに違いないのに。");
				serif(0, 5, "ユナ・・・");
				serif(0, 5,
						"（ユナは、大臣が憎いわけじゃなくて、",
						"ただ・・・）");
				serif(0, 0, "ユナ。お前最初に言ったよな。",
						"俺に助けて欲しいって。");
				serif(1, 3, "・・・。");
				serif(0,0,"この国を滅ぼすことで",
						"ユナが救われるとは、俺には到底思えない。");
				serif(1, 6, "・・・。");
				serif(0,0,"さっきから一人残されたって口にするけど、",
						"俺にはお前が一人には見えないよ。");
				serif(0,0,"俺だっているし、レインやノーベルも",
						"スコットもいる。");
				serif(0,0,"そりゃ家族に比べりゃ",
						"物足りないのかもしれないけど。");
				serif(0,0,"けど、お前は一人じゃないよ。");
				
				timing_sound_kako_hero.SetValue(true);
				serifStart();
			} else if (is_spoke_tama.GetValue()) {
				is_spoke_tama.SetValue(false);
				getItemFile("a06_tama.png", itemId.TAMA.ordinal(),
						flags.get_tama);
			} else if (flags.endEndEvent.GetValue()) {
				blackOutStart("ロマルフ城");
			} else if (is_spoke_yahari.GetValue()) {
				// Discovery scene after the door opens: the three lit-slot flags are hidden, and
				// endEndEvent is set and then tested first on the next end.
				hideCloseButton();
				roomC.flagLeftCenterA.setVisible(false);
				roomC.flagLeftUeA.setVisible(false);
				roomC.flagRightShitaA.setVisible(false);
				playMusicKessen();
				serif(2, 4, "やはり、か。");
				serif(3, 4, "これ・・・。");
				serif(2, 7, "・・・。");
				serif(0, 0, "（書類を手に取って",
						"　黙り込んでしまった。）");
				serif(3, 7, "レイン、これって。");
				serif(2, 7, "盗賊からの横流しの財宝。",
						"それと大量な違法取引の記録だ。");
				serif(0, 0, "つまり？");
				serif(2, 7, "ユナ様が言ってた",
						"カメリア大臣と盗賊の繋がり。");
				serif(2, 7, "あの時どれだけ探しても",
						"見つからなかったものだ。");
				serif(3, 7, "じゃあ、５年前の事件は",
						"ユナの言う通り・・・。");
				serif(2, 7, "ああ。",
						"それにこれで立証もできる。");
				serif(3, 4,
						"でもユナが強行手段に出ちゃったら",
						"話合いどころじゃなくなるよ！");
				serif(2, 7, "そうだな。", "すぐに城へ急ごう。");
				
				flags.endEndEvent.SetValue(true);
				serifStart();
			}
			
			// On any later dialogue end, the bomb sprite is hidden if it is still shown after
			// being found.
			if (flags.found_bakudan.GetValue()
					&& roomA.bakudan.isVisible())
				roomA.bakudan.setVisible(false);

			// While the lamp puzzle is unsolved, the sad music from the bomb scene is faded out if
			// it is still playing.
			if (!flags.is_light_ok.GetValue()
					&& bgmSadStory != null && bgmSadStory.isPlaying())
				fadeOut(bgmSadStory);
		}
	}

	@Override
	protected void whiteOutMax() {
		// At the peak of the door white-out the scene changes under cover: the opened door,
		// treasure and documents appear and the three lamps that lit the solution go dark.
		roomC.tobira_ana_opened.setVisible(true);
		roomC.lightLeftUeA.setVisible(false);
		roomC.lightRightCenterA.setVisible(false);
		roomC.lightRightShitaA.setVisible(false);
		roomC.zaiho.setVisible(true);
		roomC.bunsho.setVisible(true);
	}
	
	@Override
	protected void whiteOutEnded() {
		// Closes the item view, queues the first reaction line and sets is_spoke_yahari. That flag
		// is read only in serifEnded, so the discovery scene follows these lines.
		ItemClose();
		serif(0, 0, "なんだ？", "宝の山？　と・・・");
		serifStart();
		is_spoke_yahari.SetValue(true);
	}
	
	@Override
	protected void yokoButtonPushed() {
		
	}

	@Override
	protected void shitaButtonPushed() {
		// The lower button resets the zoom flags; room-specific zoom state must be cleared here or
		// zoom-only branches would stay active.
		initFlag();
	}

	@Override
	protected void saveFile() {
		flags.SaveFile();
	}

	//----- initFunc -----
	
	/**
	 * 黒くスタートするところ
	 */
	private void blackOutStart(String title) {
		// Builds a full-screen white rectangle, a black overlay and a title label, both starting
		// at alpha 0.2, and starts whiteOut2 to raise their opacity. isBlacking blocks a second
		// overlay while one is active.
		if (!isBlacking.GetValue()) {
			isBlacking.SetValue(true);

			wView = new Rectangle(0, 0, CAMERA_WIDTH,
					CAMERA_HEIGHT, getBaseActivity()
							.getVertexBufferObjectManager());
			wView.setColor(Color.WHITE);
			wView.setAlpha(1.0f);
			blView = new Rectangle(0, 0, CAMERA_WIDTH,
					CAMERA_HEIGHT, getBaseActivity()
							.getVertexBufferObjectManager());
			blView.setColor(Color.BLACK);
			blView.setAlpha(0.2F);
			// The label is centred on (400, 240). Example: width 300 and height 50 give position
			// (250, 215).
			wLabel = createTextSameIphone(120, 120, 42, -1, new TextOptions(HorizontalAlign.CENTER));
			wLabel.setText(title);
			wLabel.setPosition(400-wLabel.getWidth()/2, 240-wLabel.getHeight()/2);
			wLabel.setAlpha(0.2F);

			attachChild(wView);
			attachChild(blView);
			attachChild(wLabel);
			timerWhiteOut2 = new Timer();
			// The first tick runs at once and then every 100 ms on the Timer's own thread, which
			// is where whiteOutEnd2 runs.
			timerWhiteOut2.schedule(new whiteOut2(), 0, 100);
		}
	}
	
	private void whiteOutEnd2() {
		// When timing_ended is set the game is cleared. The clear record is only raised, never
		// lowered (4 becomes 6, 7 stays 7). The escape room number is reset, this room's and
		// ZeroF's save files are deleted, and the activity finishes.
		if (timing_ended.GetValue()) {
			ClearData cData = ClearData.getInstance(getBaseActivity());
			if (cData.getClearRoomNumber() < 6) {
				cData.setClearRoomNumber(6);
			}
			cData.SaveFile();
			
			EData data = EData.getInstance(getBaseActivity());
			data.setEscapeRoomNumber(0);
			data.SaveFile();
			
			SixF sixF = SixF.getInstance(getBaseActivity());
			sixF.DeleteFile();
			ZeroF zf = ZeroF.getInstance(getBaseActivity());
			zf.DeleteFile();
			data.isClearTyokugo = true;
			finish();
		} else {
			// Otherwise, after the discovery scene, the overlays are hidden, the castle backdrop
			// is attached to room C, the castle dialogue is queued, and timing_sound starts the
			// serifEnded chain.
			if (flags.endEndEvent.GetValue()) {
				bgmKessen.stop();

				try {
					Thread.sleep(0L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				playMusicKing();
				blView.setVisible(false);
				wLabel.setVisible(false);
				wView.setVisible(false);
				wView = null;
				roomC.kingBack.setVisible(true);
				roomC.getMain().attachChild(roomC.kingBack);

				serif("ロマルフ兵士", "国王！", "大変です！");
				serif(5, 7, "なんだ！　王の御前だぞ！", "さわがしい！");
				serif(6, 7, "カメリア、よい。");
				serif(6, 7, "どうした。何があったか話してみよ。");
				serif("ロマルフ兵士", "はっ！", "それが、城に侵入者が・・・。");
				serif(5, 7, "侵入者？　そんなもの、報告に来る前に",
						"捕らえればよかろう！");
				serif("ロマルフ兵士", "それがその、不思議な武器を",
						"持っておりまして・・・。");
				serif(6, 7, "・・・。その侵入者とは、",
						"そこのかわいいお嬢さんかな？");
				serif("ロマルフ兵士", "は・・・。", "");
				serif(1, 5, "侵入者。。まあそうね。",
						"壁壊して入ってきたから。");
				serif(5, 7, "なんだあ？", "子供か？");
				serif("ロマルフ兵士", "そ、その者です！",
						"その者がバクダンと称した兵器を！");

				serif("ロマルフ兵士",
						"その者が持つ妙な装置が、",
						"爆発を引き起こしまして！");

				serif(6, 7, 1, 5, 1,
						"さっきのは爆発のうちに入らないわ。",
						"");

				serif(6, 7, 1, 5, 1, "これよりもっと大きいものを",
						"そこの大臣の屋敷に仕込んできたわ。");

				serif(5, 7, 1, 5, 5, "なんだと？",
						"でたらめなことをぬかすな！");

				serif(5, 7, 1, 5, 5, "でたらめ、ね。", "");

				serif(5, 7, "");

				timing_sound.SetValue(true);
				serifStart();
			}
		}
	}
	
	/**
	 * ズームのフラグをリセットする
	 */
	private void initFlag() {
		// Clears the zoom flags. is_zoom_tana is cleared only while the current zoom is the
		// keypad.
		is_zoom_tizu.SetValue(false);
		is_zoom_eTati.SetValue(false);
		is_zoom_sofaShita.SetValue(false);
		is_zoom_eRose.SetValue(false);
		if (zoomView instanceof ZoomNumberSix)
			is_zoom_tana.SetValue(false);
	}
	
	/**
	 * 画面が表示されるとき
	 */
	private void viewWillAppear() {
		// The first visit plays the opening event. Later visits rebuild every sprite and inventory
		// item from saved flags, because room sprites start in their initial state each time.
		flags = SixF.getInstance(getBaseActivity());
		if (!flags.endStartEvent.GetValue()) {
			// ------- はじめのイベント -------
			playMusicLastStage();
			blackOut("レインの顔色を見る限り",
					"爆弾騒ぎはまだ起きていないようだ。",
					"彼らのいる場所は", "ずいぶんと豪奢な屋敷。",
					"まさか隣国の城に乗り込んだ", "ということはないだろうが・・・");
			blackOutStart();
			serif(2, 7, "すまないな。",
					"呼び出しに応えてもらって。");
			serif(0, 0, "いや。", "それで。ここは？");
			serif(4, 8, "はっ！", "ここはカメリア大臣の屋敷であります！");
			serif(2, 7, "それだけでは伝わらないだろう。");
			serif(3, 7, "まったくね。",
					"その人は異世界の人なんだから。");
			serif(4, 8,
					"はっ！　ここはココツナ大陸で一番",
					"大きな、パスタのおいしい・・・");
			serif(3, 7, "ロマルフ国ね。");
			serif(3, 7,
					"でもってここは、ロマルフ国の大臣、",
					"カメリアって人の屋敷。");
			serif(0, 0, "大臣の屋敷？");
			serif(2, 7,
					"かつてユナ様がこの国を訴えた時、",
					"カメリア大臣が釈明を。");
			serif(2, 7,
					"結果、海賊の仕業だということで双方",
					"納得したが、ユナ様は納得していない。");
			serif(3, 4, "ユナはここに住む大臣に",
					"恨みたっぷりのはずよ。");
			serif(0, 7, "なるほど。");
			serif(0, 7, "ところで話は変わるが、",
					"スコットがいつもと違わないか？");
			serif(4, 8,
					"気づいていただけたでありますか！");
			serif(4, 8, "この赤服はロマルフ国の兵士を",
					"ぶっとばし身ぐるみをはぎまして・・・");
			serif(4, 8, 2, 4, 2, "スコット。");
			serif(4, 8, 3, 4, 3,
					"いちいち声が大きいのよあんたは。");
			serif(4, 8, "はっ！", "失礼しました！");
			serif(2, 7, "まあいい。",
					"それなりに情報は集めた。");
			serif(2, 7,
					"ユナ様がこの部屋に侵入したこと。");
			serif(2, 7, "その後、城に向かったことは",
					"分かってる。");
			serif(3, 7, "それから、",
					"ここに爆弾を置いていったこともね。");
			serif(0, 7, "そこまで分かってるのか。");
			serif(4, 8, "私がこの赤服で潜入操作を",
					"がんばりました！");
			serif(3, 4, "見てるこっちは",
					"ハラハラしたけどね。");
			serif(3, 0, "");
			serif(0, 0, "それで、まずはこの部屋にある",
					"爆弾を撤去するのか。");
			serif(0, 0, "けどそれは、",
					"３人共危険じゃないか？");
			serif(2, 7, "この屋敷の庭で、すでに１つ",
					"見つかっている。");
			serif(3, 7, "小さなもので、明らかに",
					"宣戦布告的なものね。");
			serif(2, 7, "最初に爆発させるとしたら",
					"あっちだろう。");
			serif(2, 7, "いずれにせよ、早々に見つければ",
					"問題のないことだ。");
			serif(0, 0, "そ、そうか。");
			serif(2, 7, "では、手伝いを頼む。");

			// Marks the opening as playing, so serifEnded saves endStartEvent when its lines
			// finish.
			isStartPrevEvent.SetValue(true);
		} else {
			// すでにスタートイベント行った後
			if (flags.is_opened_tana.GetValue()) {
				// The opened cabinet is shown again. The bomb is shown here and hidden below if it
				// was already found.
				roomA.tobiraOpened.setVisible(true);
				roomA.tana.setVisible(false);
				roomA.totte.setVisible(false);
				roomA.bakudan.setVisible(true);
				roomA.daiza.setVisible(true);
			}

			if (flags.is_move_e.GetValue()) {
				// The painting slide is replayed with the final argument true. The flag is cleared
				// first and set true afterwards, so it ends true whatever move does with it.
				flags.is_move_e.SetValue(false);
				move(roomA.e, 20.0F, 30,
						-130, flags.is_move_e, true);
				flags.is_move_e.SetValue(true);
			}

			if (flags.found_bakudan.GetValue()) {
				roomA.bakudan.setVisible(false);
				roomB.scotti.setVisible(false);
				roomC.novel.setVisible(false);
				roomA.lein.setVisible(false);
				roomB.lein_two.setVisible(true);
				roomD.novel_two.setVisible(true);
			}
			
			// ------- 仕掛けの数合わせ ---------- 
			int countSetFlag = 0;
			if (flags.set_flagLeftCenterA.GetValue()) {
				roomC.flagLeftCenterA.setVisible(true);
				countSetFlag++;
			}
			if (flags.set_flagLeftShita.GetValue()) {
				roomC.flagLeftShita.setVisible(true);
				countSetFlag++;
			}
			if (flags.set_flagLeftUeA.GetValue()) {
				roomC.flagLeftUeA.setVisible(true);
				countSetFlag++;
			}
			if (flags.set_flagRightCenter.GetValue()) {
				roomC.flagRightCenter.setVisible(true);
				countSetFlag++;
			}
			if (flags.set_flagRightShitaA.GetValue()) {
				roomC.flagRightShitaA.setVisible(true);
				countSetFlag++;
			}
			if (flags.set_flagRightUe.GetValue()) {
				roomC.flagRightUe.setVisible(true);
				countSetFlag++;
			}
			// -------- ここまで ---------
			
			if (flags.get_rose.GetValue()) {
				roomB.eRose = changeImage(roomB.eRose,
						"a06_flame_rose_moji.png");
				// The rose chain restores only its latest stage. Example: two flags placed, and
				// the rose, sofa and map flags collected: the rose and sofa flags are absorbed by
				// the count and only the map flag returns to the inventory.
				if (flags.get_flag_rose.GetValue()) {
					if (countSetFlag > 0)
						countSetFlag--;
					else
						addItem(createCSprite("a06_10_hata.png"),
								itemId.FLAG_ROSE.ordinal());
				} else if (flags.get_roseWithFlag.GetValue()) {
					addItem(createCSprite("a06_rose_ura_flag.png"),
							itemId.ROSEURAFLAG.ordinal());
				} else {
					addItem(createCSprite("a06_rose.png"),
							itemId.ROSE.ordinal());
				}
			}

			if (flags.get_flag_sofa.GetValue()) {
				roomB.hata_sofa.setVisible(false);
				if (countSetFlag > 0)
					countSetFlag--;
				else
					addItem(createCSprite("a06_10_hata.png"),
							itemId.FLAG_SOFA.ordinal());
			}

			if (flags.get_flag_tizu.GetValue()) {
				roomB.hata_tizu.setVisible(false);
				if (countSetFlag > 0)
					countSetFlag--;
				else
					addItem(createCSprite("a06_10_hata.png"),
							itemId.FLAG_TIZU.ordinal());
			}

			if (flags.get_hukuro.GetValue()) {
				// The pouch returns in its opened or closed form, according to get_hukuroOpen.
				if (flags.get_hukuroOpen.GetValue())
					addItem(
							createCSprite("a06_18_hukuro_opened.png"),
							itemId.HUKURO_OPEN.ordinal());
				else
					addItem(createCSprite("a06_17_hukuro.png"),
							itemId.HUKURO.ordinal());
			}
			
			if (flags.get_mimikaki.GetValue()) {
				addItem(createCSprite("a06_19_hataki.png"),
						itemId.MIMIKAKI.ordinal());
				roomD.mimikaki.setVisible(false);
			}

			// A set ball is shown in room A with the door hole in room C; a ball collected but not
			// set goes back to the inventory.
			if (flags.get_tama.GetValue()) {
				if (flags.set_tama.GetValue()) {
					roomA.tama.setVisible(true);
					roomC.tobira_ana.setVisible(true);
				} else {
					addItem(createCSprite("a06_tama.png"),
							itemId.TAMA.ordinal());
				}
			}

			if (flags.get_totte.GetValue()) {
				// A fitted handle shows only while the cabinet is closed, and an unfitted one
				// returns as an item. The painting image loses its handle in every case once it
				// was taken.
				if (flags.set_totte.GetValue()
						&& !flags.is_opened_tana.GetValue())
					roomA.totte.setVisible(true);
				else if (!flags.set_totte.GetValue())
					addItem(
							createCSprite("a06_flame1_kado.png"),
							itemId.TOTTE.ordinal());
				roomB.eAo = changeImage(roomB.eAo,
						"a06_flame1_kadonasi.png");
			}
			
			if (flags.is_kesi_pinHidariShita.GetValue())
				roomB.pin_hidariShita.setVisible(false);

			if (flags.is_kesi_pinMigiShita.GetValue())
				roomB.pin_migiShita.setVisible(false);

			if (flags.is_kesi_pinMigiUe.GetValue())
				roomB.pin_migiUe.setVisible(false);

			// Lamp states are restored only after the bomb is found, the only time lamps can be
			// toggled. Each light and its indicator follow one saved flag.
			if (flags.found_bakudan.GetValue()) {
				roomC.lightLeftUeA.setVisible(flags.on_lightLeftUeA
						.GetValue());
				roomC.onLightLeftUeA.setVisible(flags.on_lightLeftUeA
						.GetValue());
				roomC.lightLeftCenter.setVisible(flags.on_lightLeftCenter
						.GetValue());
				roomC.onLightLeftCenter
						.setVisible(flags.on_lightLeftCenter.GetValue());
				roomC.lightLeftShita.setVisible(flags.on_lightLeftShita
						.GetValue());
				roomC.onLightLeftShita
						.setVisible(flags.on_lightLeftShita.GetValue());
				roomC.lightRightCenterA
						.setVisible(flags.on_lightRightCenterA.GetValue());
				roomC.onLightRightCenterA
						.setVisible(flags.on_lightRightCenterA.GetValue());
				roomC.lightRightShitaA
						.setVisible(flags.on_lightRightShitaA.GetValue());
				roomC.onLightRightShitaA
						.setVisible(flags.on_lightRightShitaA.GetValue());
				roomC.lightRightUe.setVisible(flags.on_lightRightUe
						.GetValue());
				roomC.onLightRightUe.setVisible(flags.on_lightRightUe
						.GetValue());
			}

			if (flags.is_move_tizu.GetValue()) {
				// The map slide is replayed the same way as the painting: the flag is cleared and
				// move is given true.
				flags.is_move_tizu.SetValue(false);
				move(roomB.tizu, 30.0F,
						45, -60,
						flags.is_move_tizu, true);
			}
			
			// Every restored visit ends with a short prompt, started at once.
			serif(2, 7, "収穫なしだ。", "引き続き頼む。");
			serifStart();
		}
	}
	
	/**
	 * A Timer task that fades the black overlay and the label. Construction sets isWhiting, so
	 * creating the task marks a fade as running.
	 */
	class whiteOut2 extends TimerTask {
		public whiteOut2() {
			isWhiting.SetValue(true);
		}

		@Override
		public void run() {
			// Each tick adds 0.05 to the alpha. Starting from 0.2 it takes about 16 ticks, roughly
			// 1.6 seconds. On passing 1 the alpha is clamped, the music stopped, the timer
			// cancelled and whiteOutEnd2 called.
			if (blView.getAlpha() < 1) {
				float alpha = blView.getAlpha();
				alpha += 0.05;
				if (alpha > 1) {
					alpha = 1;
					blView.setAlpha(alpha);
					wLabel.setAlpha(alpha);
					bgmKessen.stop();
					try {
						Thread.sleep(1L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					timerWhiteOut2.cancel();
					timerWhiteOut2 = null;
					
					whiteOutEnd2();
				} else {
					blView.setAlpha(alpha);
					wLabel.setAlpha(alpha);
				}
			}
		}
	}
	
	/**
	 * Tags are compared against ordinal(), so every item tag in this class follows this
	 * declaration order. FLAG and the FLAG_ slot tags are all accepted as flags in DragItemC.
	 */
	enum itemId {
		MIMIKAKI, HUKURO, HUKURO_OPEN, TOTTE, TAMA, ROSE, ROSEURAFLAG, FLAG_ROSE, FLAG_TIZU, FLAG_SOFA,
		FLAG, FLAG_LU, FLAG_LC, FLAG_LD, FLAG_RU, FLAG_RC, FLAG_RD
	}
}
