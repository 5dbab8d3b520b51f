/*
 * Runs one escape room made of four walls (views a to d) plus pop-up zoom views. Each touch or
 * item drag arrives in a Touch* or Drag* override, which tests sprite hits against the CBoolean
 * flags held here and the saved flags of the ZeroF instance f. viewWillAppear rebuilds items and
 * sprites from f, then queues either the opening scene or a greeting. Setting both lit candles on
 * wall B and dropping the hairpin on the zoomed door starts a white-out, ending dialogue and
 * black-out, after which blackOutEnded writes shared save data, deletes the room files and
 * finishes.
 */
package zero;

import Base.BaseView;

import Common.CBoolean;
import Common.CSprite;

import Data.ClearData;
import Data.EData;

import engine.MultiSceneActivity;

import one.OneF;

import zero.Zoom.ZoomDesk;
import zero.Zoom.ZoomTana;
import zero.Zoom.ZoomYuna;

public class ZeroRoom extends BaseView{
	
	// 部屋のサブクラス
	ZeroRoomA a;
	/**
	 * Typed wall views (a included) are assigned from aView to dView in initRoomView.
	 * viewWillAppear and every handler dereference them, so they must be set before either runs.
	 */
	ZeroRoomB b;
	ZeroRoomC c;
	ZeroRoomD d;

	// アイテムのID
	enum itemId{NONE, ROUSOKU_1, ROUSOKU_2, ROUSOKU_1_HI, ROUSOKU_2_HI, HEAR_PIN, MATCH, MATCH_OPENED, TOTTE}
	
	/**
	 * Set only when this session queues the opening scene. serifEnded uses it to save
	 * f.endStartEvent, so the opening counts as done once its dialogue ends, not when it is
	 * queued.
	 */
	private boolean isStartPrevEventLocal = false;
	
	// フラグ系
	CBoolean isStartPrevEvent = new CBoolean(); 		// スタート時のイベントが終わったか
	/**
	 * Set once the hairpin opens the lit door, and never cleared here. TouchRoomD and DragItemD
	 * ignore all input while it is true.
	 */
	CBoolean isStartEndEvent = new CBoolean();	// エンドのイベントが始まったか
	/**
	 * These four drawer flags are shared by the ZoomTana and ZoomDesk views. After any drawer tap
	 * at most one is true, because each tap clears the other three.
	 */
	CBoolean opened_hikidashi1 = new CBoolean();
	CBoolean opened_hikidashi2 = new CBoolean();
	CBoolean opened_hikidashi3 = new CBoolean();
	CBoolean opened_hikidashi4 = new CBoolean();
	CBoolean opened_tana_hikidashi1 = new CBoolean();
	CBoolean opened_tana_hikidashi2 = new CBoolean();
	CBoolean opened_tana_hikidashi3 = new CBoolean();
	CBoolean opened_tana_hikidashi4 = new CBoolean();
	CBoolean speak_door_closed = new CBoolean();	// ドアが閉まったことに対するセリフ
	CBoolean speak_mado = new CBoolean();				// 窓に関するセリフ
	CBoolean speak_sishu = new CBoolean();			// 刺繍に関するセリフ
	/**
	 * Each is_zoom flag is passed to Zoom together with its sprite, and initFlag clears them all
	 * together. Handlers read a true flag as "this object is the current zoom".
	 */
	CBoolean is_zoom_hondana = new CBoolean();
	CBoolean is_zoom_mado = new CBoolean();
	CBoolean is_zoom_door = new CBoolean();
	CBoolean is_zoom_kabin = new CBoolean();
	CBoolean is_zoom_shokudai = new CBoolean();	// ろうそくを設置するのに使う
	CBoolean is_zoom_kagami = new CBoolean();
	CBoolean is_zoom_other = new CBoolean();		// 取っ手を拾うのに使う
	/**
	 * These are recorded so that initFlag can repeat the same move call for a set flag and then
	 * clear it.
	 */
	CBoolean is_move_kabin = new CBoolean();
	CBoolean is_zoom_bed = new CBoolean();		// ベッドを拡大しているか
	CBoolean is_move_cussionL = new CBoolean();
	CBoolean is_move_cussionR = new CBoolean();
	CBoolean is_zoom_hondana_Ue = new CBoolean();
	CBoolean is_zoom_hondana_Shita = new CBoolean();
	/**
	 * These flags gate the order in which books slide on the wall C shelves. initFlag leaves them
	 * untouched, so moved books stay moved.
	 */
	CBoolean is_move_blue1 = new CBoolean();
	CBoolean is_move_blue2 = new CBoolean();
	CBoolean is_move_blue3 = new CBoolean();
	CBoolean is_move_blue4 = new CBoolean();
	CBoolean is_move_red1 = new CBoolean();
	CBoolean is_move_red2 = new CBoolean();
	CBoolean is_move_red3 = new CBoolean();
	CBoolean is_move_red4 = new CBoolean();

	
	/**
	 * Persistent progress for this room. viewWillAppear repeats this getInstance call, and every
	 * get_/set_ flag read below comes from it.
	 */
	ZeroF f = ZeroF.getInstance(getBaseActivity());
	
	/////////////////////////////////////////////////////////
	////////// 初期化
	////////////////////////////////////////////////////////
	public ZeroRoom(MultiSceneActivity baseActivity) {
		super(baseActivity);

		// viewWillAppear reads a, b, c and d, so initRoomView must already have assigned them at
		// this point.
		viewWillAppear();
	}
	
	/**
	 * The checks are ordered. Outside the bed zoom, the getYuna sprite wins over the bed. Inside
	 * the bed zoom only the cushions respond, so the getSiroe sprite reacts only when the bed is
	 * not zoomed.
	 */
	@Override
	public void TouchRoomA(float pX, float pY) {
		
		// ベッドをズームしていない && ユナをタッチ
		if (!is_zoom_bed.GetValue() && a.getYuna().contains(pX, pY)) {
			// ゆなのウィンドウを開く
			Zoom(new ZoomYuna(getBaseActivity()));
		}

		// ベッドをズームしている場合
		else if (is_zoom_bed.GetValue()) {
			// クッションを移動させる
			if (a.getCussionL().contains(pX, pY)) {
				// The offsets 60 and 70 match the calls in initFlag, which replays the same move
				// for any cushion whose flag is set.
				move(a.getCussionL(), 60, is_move_cussionL);
			} else if (a.getCussionR().contains(pX, pY)) {
				move(a.getCussionR(), 70, is_move_cussionR);
			}

		// ベッドをタッチ
		} else if (a.getBed().contains(pX, pY)) {
			// ベッドを拡大する
			Zoom(a.getBed(), 2.2f, is_zoom_bed);

		} else if (a.getSiroe().contains(pX, pY)) {
			serif(0, 0, "（見たことのない城だな）");
			serifStart();
		}
	}

	/**
	 * The desk opens the ZoomDesk window, and the embroidery speaks only when no zoom is active.
	 * The candlestick zooms on the first tap; after that, each tap takes back one placed candle,
	 * candle 1 before candle 2.
	 */
	@Override
	public void TouchRoomB(float pX, float pY) {
		if (b.getDesk().contains(pX, pY)) {
			Zoom(new ZoomDesk(getBaseActivity()));
		}

		else if (b.getSishu().contains(pX, pY)) {
			if (!isZoom()) {
				// The flag is set before the long conversation is queued, so every later tap gets
				// only the single line.
				if (!speak_sishu.GetValue()) {
					speak_sishu.SetValue(true);
					serif(0, 0, "（これが刺繍か。", "女性と・・・男の子？）");
					serif(1, 0, "ちょっとあんまり見ないでよ。", "作りかけなんだし。");
					serif(0, 0, "よくできてるじゃないか。やっぱり", "これ完成させて終わりじゃないか？");
					serif(0, 0, "何度説明させたら気が済むのかな？", "刺繍が終わったって・・・");
					serif(0, 0, "分かった分かった。", "部屋を出る方法を探そう。");
					serifStart();
				} else {
					// 2回目以降のセリフ
					serif(0, 0, "（女性と男の子に見えるな）");
					serifStart();
				}
			}
		} else if (b.getShokudai().contains(pX, pY)) {
			// 燭台をズームしていない場合
			if (!is_zoom_shokudai.GetValue()) {
				// 燭台の拡大処理
				Zoom(b.getShokudai(), 2.8f, is_zoom_shokudai);
			// ろうそく1が設置されている場合は回収する
			} else if (f.set_rousoku1.GetValue() && b.getShokudai().contains(pX, pY)) {
				// Only unlit candles, tracked by set_rousoku1 and set_rousoku2, can be taken back.
				// Candles placed lit set the *_fire flags instead and never match here. SaveFile
				// then persists the change at once.
				f.get_rousoku1.SetValue(false);
				getItem(b, b.getSetRousoku1(), itemId.ROUSOKU_1.ordinal(), f.get_rousoku1);
				b.refreshRousoku1();
				f.set_rousoku1.SetValue(false);

				f.SaveFile();
			// ろうそく2が設置されている場合は回収する
			} else if (f.set_rousoku2.GetValue() && b.getShokudai().contains(pX, pY)) {
				f.get_rousoku2.SetValue(false);
				getItem(b, b.getSetRousoku2(), itemId.ROUSOKU_2.ordinal(), f.get_rousoku2);
				b.refreshRousoku2();
				f.set_rousoku2.SetValue(false);
		
				f.SaveFile();
			}
		}
	}

	private void initFlag() {
		is_zoom_hondana.SetValue(false);
		is_zoom_mado.SetValue(false);
		is_zoom_door.SetValue(false);
		is_zoom_kabin.SetValue(false);
		is_zoom_shokudai.SetValue(false);
		is_zoom_kagami.SetValue(false);
		is_zoom_other.SetValue(false);
		if (is_move_kabin.GetValue()) {
			move(d.getKabin(), 35, 0, is_move_kabin, false);
			is_move_kabin.SetValue(false);
		}
		if (is_move_cussionL.GetValue()) {
			move(a.getCussionL(), 60, is_move_cussionL);
			is_move_cussionL.SetValue(false);
		}
		if (is_move_cussionR.GetValue()) {
			move(a.getCussionR(), 70, is_move_cussionR);
			is_move_cussionR.SetValue(false);
		}
		is_zoom_bed.SetValue(false);
		is_zoom_hondana_Ue.SetValue(false);
		is_zoom_hondana_Shita.SetValue(false);
		opened_hikidashi1.SetValue(false);
		opened_hikidashi2.SetValue(false);
		opened_hikidashi3.SetValue(false);
		opened_hikidashi4.SetValue(false);
		opened_tana_hikidashi1.SetValue(false);
		opened_tana_hikidashi2.SetValue(false);
		opened_tana_hikidashi3.SetValue(false);
		opened_tana_hikidashi4.SetValue(false);
	}
	
	@Override
	public void TouchRoomC(float pX, float pY) {
		// 上の本棚の場合
		if (is_zoom_hondana_Ue.GetValue()) {
			final int x = 30;
			// 4 -> 3 -> 2 -> 1 の順に動かせる
			if (is_move_blue2.GetValue() && c.getBlueBook1().contains(pX, pY)) {
				move(c.getBlueBook1(), x, 0, is_move_blue1, false);
			} else if (is_move_blue3.GetValue() ^ is_move_blue1.GetValue() && c.getBlueBook2().contains(pX, pY)) {
				move(c.getBlueBook2(), x, 0, is_move_blue2, false);
			} else if (is_move_blue4.GetValue() ^ is_move_blue2.GetValue() && c.getBlueBook3().contains(pX, pY)) {
				move(c.getBlueBook3(), x, 0, is_move_blue3, false);
			} else if (!is_move_blue3.GetValue() && c.getBlueBook4().contains(pX, pY)) {
				move(c.getBlueBook4(), x, 0, is_move_blue4, false);
			} else {
				// Nothing eligible was hit, so return before the sound plays.
				return;
			}
			playSoundSmallMono();
		}
		// 下の本棚をズームしている場合
		else if (is_zoom_hondana_Shita.GetValue()) {
			final int x = 30;
			// 3 -> 2 -> 1 の順に動かせる
			// ろうそくは赤1を動かした後に拾える
			if (is_move_red1.GetValue() && c.getRousoku().contains(pX, pY)) {
				getItem(c, c.getRousoku(), itemId.ROUSOKU_1.ordinal(), f.get_rousoku1);
			} else if (is_move_red2.GetValue() && c.getRedBook1().contains(pX, pY)) {
				move(c.getRedBook1(), x, 0, is_move_red1, false);
			} else if (is_move_red1.GetValue() ^ is_move_red3.GetValue() && c.getRedBook2().contains(pX, pY)) {
				move(c.getRedBook2(), x, 0, is_move_red2, false);
			} else if (!is_move_red2.GetValue() && c.getRedBook3().contains(pX, pY)) {
				move(c.getRedBook3(), x, 0, is_move_red3, false);
			} else {
				return;
			}
			playSoundSmallMono();

			// 窓をズームしている場合
		} else if (is_zoom_mado.GetValue()) {
			if (c.getMado().contains(pX, pY)) {
			
				///////////////////
				// 初めてかどうか
				/////////////////////
				if (!speak_mado.GetValue()) {
					serif(0, 0, "（これ、窓開きそうだな）");
					serif(0, 0, "もしかして飛び降りろとか言う？", "ここ、７階なんだけど。");
					serif(0, 0, "まさか。", "そんなこと一言も言ってない。");
					serif(0, 0, "（思っただけで）");
					serif(0, 0, "ならいいけどね。");
					speak_mado.SetValue(true);
					
				// 2回目以降の場合
				} else {
					serif(0, 0, "（窓からの脱出はあきらめよう）");
				}
				serifStart();
			}
		} 
		// ズームしていない場合
		else {
		
			// 上の本棚をタッチ
			if (c.getHondanaUe().contains(pX, pY)) {
				// Both shelf zooms use the Zoom overload without a scale, unlike the window's
				// 2.0f.
				Zoom(c.getHondanaUe(), is_zoom_hondana_Ue);
			}
			// 下
			else if (c.getHondanaShita().contains(pX, pY)) {
				Zoom(c.getHondanaShita(), is_zoom_hondana_Shita);
			}
			// 窓をタッチ
			else if (c.getMado().contains(pX, pY)) {
				Zoom(c.getMado(), 2.0f, is_zoom_mado);
			}
		}
	}

	/**
	 * While the ending event runs, every tap is ignored. The kabin zooms on the first tap and
	 * moves on later ones. The handle is reachable only inside the is_zoom_other zoom opened from
	 * getTanaShita. Both tana targets are skipped while the door is zoomed, so those taps fall
	 * through to the door.
	 */
	@Override
	public void TouchRoomD(float pX, float pY) {
	
		// 終了時のセリフ中は他のアクションを反応させない
		if (!isStartEndEvent.GetValue()) {
	
			// 花瓶をタッチ
			if (d.getKabin().contains(pX, pY)) {
				if (!is_zoom_kabin.GetValue()) {
					Zoom(d.getKabin(), 2.5f, is_zoom_kabin);
				} else {
					move(d.getKabin(), 35, 0, is_move_kabin, false);
				}
				// 取っ手を拾う
			} else if (is_zoom_other.GetValue() && d.getTotte().contains(pX, pY)) {
				getItem(d, d.getTotte(), itemId.TOTTE.ordinal(), f.get_totte);
			} else if (d.getTanaShita().contains(pX, pY) && !is_zoom_door.GetValue()) { 
				Zoom(d.getTanaShita(), 3.2f, is_zoom_other);
			} else if (d.getTanaUe().contains(pX, pY) && !is_zoom_door.GetValue()) {
				Zoom(new ZoomTana(getBaseActivity()));
				
			// ドアをタッチ
			} else if (d.getDoor().contains(pX, pY)) {
				if (is_zoom_door.GetValue()) {
					// Every tap on the zoomed door plays the locked sound. Only the first tap on
					// the keyhole adds dialogue and sets speak_door_closed, which makes the
					// ZoomYuna hint point to the hairpin.
					playSoundDoorClosed();
					// 鍵穴を初めてタッチした時
					if (!speak_door_closed.GetValue()) {
						if (d.getKagiana().contains(pX, pY)) {
							serif(0, 0, "（外から鍵がかかってるのか）");
							serif(0, 0, "（そんな凝った鍵でもない。", "　針金でもあれば開きそうだな）");
							serifStart();
							speak_door_closed.SetValue(true);
						}
					}
	
				} else {
					// ドアを拡大する
					Zoom(d.getDoor(), 2.0f, is_zoom_door);
				}
			}
		}
	}
	
	/**
	 * Dispatches on the runtime type of zoomView. Each handled tap in the ZoomTana and ZoomDesk
	 * blocks returns, so no later block sees it.
	 */
	@Override
	protected void TouchRoomZoom(float pX, float pY) {
		if (zoomView instanceof ZoomTana) {
			ZoomTana z = (ZoomTana) zoomView;
			// The match is offered only while it is not owned and is visible. It is tested before
			// the drawers, so it wins where they overlap.
			if (!f.get_match.GetValue() && z.match.isVisible() && z.match.contains(pX, pY)) {
				getItem(z, z.match, itemId.MATCH.ordinal(), f.get_match);
				return;
			}
			// Drawer toggle: a closed drawer opens and sets its flag, and an open one closes. The
			// other three flags are cleared either way. For example, tapping drawer 2 while drawer
			// 1 is open leaves only flag 2 true. CloseHikidashi takes no index.
			if (z.hikidasi1.contains(pX, pY)) {
				if(!opened_hikidashi1.GetValue()) {
					z.OpenHikidashi1();
					opened_hikidashi1.SetValue(true);
				} else {
					z.CloseHikidashi();
					opened_hikidashi1.SetValue(false);
				}				
				opened_hikidashi2.SetValue(false);
				opened_hikidashi3.SetValue(false);
				opened_hikidashi4.SetValue(false);
				playSoundHikidasi();
				return;
			}
			if (z.hikidasi2.contains(pX, pY)) {
				if(!opened_hikidashi2.GetValue()) {
					z.OpenHikidashi2();
					opened_hikidashi2.SetValue(true);
				}else {
					z.CloseHikidashi();
					opened_hikidashi2.SetValue(false);
				}				
				opened_hikidashi1.SetValue(false);
				opened_hikidashi3.SetValue(false);
				opened_hikidashi4.SetValue(false);
				playSoundHikidasi();
				return;
			}
			if (z.hikidasi3.contains(pX, pY)) {
				if(!opened_hikidashi3.GetValue()) {
					z.OpenHikidashi3();
					opened_hikidashi3.SetValue(true);
				}else {
					z.CloseHikidashi();
					opened_hikidashi3.SetValue(false);
				}				
				opened_hikidashi1.SetValue(false);
				opened_hikidashi2.SetValue(false);
				opened_hikidashi4.SetValue(false);
				playSoundHikidasi();
				return;
			}
			if (z.hikidasi4.contains(pX, pY)) {
				if(!opened_hikidashi4.GetValue()) {
					z.OpenHikidashi4();
					opened_hikidashi4.SetValue(true);
				}else {
					z.CloseHikidashi();
					opened_hikidashi4.SetValue(false);
				}
				opened_hikidashi1.SetValue(false);
				opened_hikidashi2.SetValue(false);
				opened_hikidashi3.SetValue(false);
				playSoundHikidasi();
				return;
			}
		}
		if (zoomView instanceof ZoomDesk) {
			ZoomDesk z = (ZoomDesk) zoomView;
			if (!f.get_rousoku2.GetValue() && z.rousoku2.isVisible() && z.rousoku2.contains(pX, pY)) {
				getItem(z, z.rousoku2, itemId.ROUSOKU_2.ordinal(), f.get_rousoku2);
				return;
			}
			// Desk drawers 1 to 3 follow the same toggle rule as in ZoomTana and share the same
			// four flags.
			if (z.hikidasi1.contains(pX, pY)) {
				if(!opened_hikidashi1.GetValue()) {
					z.OpenHikidashi1();
					opened_hikidashi1.SetValue(true);
				}else {
					z.CloseHikidashi();
					opened_hikidashi1.SetValue(false);
				}				
				opened_hikidashi2.SetValue(false);
				opened_hikidashi3.SetValue(false);
				opened_hikidashi4.SetValue(false);
				playSoundHikidasi();
				return;
			}
			if (z.hikidasi2.contains(pX, pY)) {
				if(!opened_hikidashi2.GetValue()) {
					z.OpenHikidashi2();
					opened_hikidashi2.SetValue(true);
				}else {
					z.CloseHikidashi();
					opened_hikidashi2.SetValue(false);
				}				
				opened_hikidashi1.SetValue(false);
				opened_hikidashi3.SetValue(false);
				opened_hikidashi4.SetValue(false);
				playSoundHikidasi();
				return;
			}
			if (z.hikidasi3.contains(pX, pY)) {
				if(!opened_hikidashi3.GetValue()) {
					z.OpenHikidashi3();
					opened_hikidashi3.SetValue(true);
				}else {
					z.CloseHikidashi();
					opened_hikidashi3.SetValue(false);
				}				
				opened_hikidashi1.SetValue(false);
				opened_hikidashi2.SetValue(false);
				opened_hikidashi4.SetValue(false);
				playSoundHikidasi();
				return;
			}
			// Drawer 4 responds only once f.set_totte is true. Before that, the tap is consumed
			// with no sound and no state change.
			if (z.hikidasi4.contains(pX, pY)) {

				// 取っ手を設置済みの場合のみ開閉できる
				if (f.set_totte.GetValue()) {
					if(!opened_hikidashi4.GetValue()) {
						z.OpenHikidashi4();
						opened_hikidashi4.SetValue(true);
					}else {
						z.CloseHikidashi();
						opened_hikidashi4.SetValue(false);
					}				
					opened_hikidashi1.SetValue(false);
					opened_hikidashi2.SetValue(false);
					opened_hikidashi3.SetValue(false);
					playSoundHikidasi();
					return;
				} 
				return;
			} 
		}
	
		if (zoomView instanceof ZoomYuna) {
			
			ZoomYuna zoom =(ZoomYuna)zoomView;
			
			// ヘアピンをタッチ
			if (zoom.getHearpin().contains(pX, pY)) {
				getItemFile("a00_20_heapine.png", itemId.HEAR_PIN.ordinal(), f.get_hearpin);
				zoom.getMain().detachChild(zoom.getHearpin());
				unsetRose();
	
			} 
			// ゆなに話しかける
			else if (zoom.getYuna().contains(pX, pY)) {
	
				// Hints are tried in order and the first match wins: the hairpin hint after the
				// keyhole line, a starter hint when nothing is collected, item-viewing help with
				// the pin and closed match, combining help once the match is open and an unlit
				// candle is owned, and otherwise the drag hint. For example, owning the pin, the
				// opened match and unlit candle 1 gives the combining help.
				if (!f.get_hearpin.GetValue() && speak_door_closed.GetValue()) {
					serif(1, 0, "針金みたいの？", "うーん。");
					serif(1, 0, "細くて長くてってことなら", "私のヘアピンは？");
	
				} else if (!f.get_hearpin.GetValue() && !f.get_match.GetValue() && !f.get_rousoku1.GetValue()
						&& !f.get_rousoku2.GetValue()) {
					serif(1, 0, "まずは気になるところを", "タップしてみて。");
	
				} else if (f.get_hearpin.GetValue() && f.get_match.GetValue() && !f.get_match_opened.GetValue()) {
					serif(1, 0, "手に入れたアイテムを見る時は下に", "表示されたアイテムをタップしてね。");
					serif(1, 0, "あと、そのアイテムをもう少し", "詳しく見たいときは");
					serif(1, 0, "大きく映したアイテムを", "タップしてみてね。");
	
				} else if (f.get_hearpin.GetValue() && f.get_match.GetValue() && f.get_match_opened.GetValue()
						&& !f.get_rousoku1_fire.GetValue() && !f.get_rousoku2_fire.GetValue()
						&& (f.get_rousoku1.GetValue() || f.get_rousoku2.GetValue())) {
					
					serif(1, 0, "アイテムに他のアイテムを使う時は", "まず、対象のアイテムをタップしてね。");
					serif(1, 0, "そのあと、使いたいアイテムを大きく", "表示されたアイテムにドラッグしてね。");
	
				} else {
					serif(1, 0, "そうそう。部屋にアイテムを", "使ってみたいとこがあったら");
					serif(1, 0, "使いたい場所にアイテムをドラッグ", "してみてね。");
				}
				serifStart();
			}
				
			
		}
	} 

	/**
	 * Rebuilds the scene from f. Each owned item goes either into the item box or, if f says it
	 * was placed, onto its spot on wall B. The candle lights, the handle, and then the start or
	 * return dialogue follow.
	 */
	private void viewWillAppear() {
		
		f = ZeroF.getInstance(getBaseActivity());

		// 取得済みのアイテムをアイテムボックスに入れなおす 
		if (f.get_rousoku1.GetValue()) {
	
			// 本棚のろうそくを隠す
			c.getRousoku().setVisible(false);
			// Cases for candle 1: lit and placed lit shows the lit sprite on the holder; lit but
			// not placed adds item ROUSOKU_1_HI; unlit and placed shows the holder sprite; unlit
			// and not placed adds item ROUSOKU_1. The shelf candle on wall C is hidden in all four
			// cases.
			if (f.get_rousoku1_fire.GetValue()) {
				if (f.set_rousoku1_fire.GetValue()) {
					b.setSetRousoku1("a00_rousoku_with_fire.png");
					b.getSetRousoku1().setVisible(true);
				} else {
					addItem(getSprite("a00_rousoku_with_fire.png"), itemId.ROUSOKU_1_HI.ordinal());
				}
			} else if (f.set_rousoku1.GetValue()) {
				b.getSetRousoku1().setVisible(true);
			} else {
				addItem(getSprite("a00_rousoku_no_fire.png"), itemId.ROUSOKU_1.ordinal());
			}
		}
		// Candle 2 follows the same cases but has no wall C sprite to hide. In the lit but
		// unplaced case its holder sprite is hidden explicitly.
		if (f.get_rousoku2.GetValue()) {
			if (f.get_rousoku2_fire.GetValue()) {
				if (f.set_rousoku2_fire.GetValue()) {
					b.setSetRousoku2("a00_rousoku_with_fire.png");
					b.getSetRousoku2().setVisible(true);
				} else {
					addItem(getSprite("a00_rousoku_with_fire.png"), itemId.ROUSOKU_2_HI.ordinal());
					b.getSetRousoku2().setVisible(false);
				}
			} else if (f.set_rousoku2.GetValue()) {
				b.getSetRousoku2().setVisible(true);
			} else {
				addItem(getSprite("a00_rousoku_no_fire.png"), itemId.ROUSOKU_2.ordinal());
			}
		}
		if (f.get_hearpin.GetValue()) {
			addItem(getSprite("a00_20_heapine.png"), itemId.HEAR_PIN.ordinal());
		}
		if (f.get_match.GetValue()) {
			if (f.get_match_opened.GetValue()) {
				addItem(getSprite("a00_match_opened.png"), itemId.MATCH_OPENED.ordinal());
			} else {
				addItem(getSprite("a00_match_closed.png"), itemId.MATCH.ordinal());
			}
		}
	
		// 部屋に設置済みの場合
		if (f.set_rousoku1_fire.GetValue() || f.set_rousoku2_fire.GetValue()) {
			b.getSetAkari1().setVisible(true);
			d.getdSetAkari1().setVisible(true);
		}
		if (f.set_rousoku1_fire.GetValue() && f.set_rousoku2_fire.GetValue()) {
			b.getSetAkari2().setVisible(true);
			d.getdSetAkari2().setVisible(true);
		}
	
		// 取っ手を取得した場合
		if (f.get_totte.GetValue()) {
			d.getTotte().setVisible(false);
		}
		// 取っ手を取得したがまだ設置していない場合
		if (f.get_totte.GetValue() && !f.set_totte.GetValue()) {
			addItem(getSprite("a00_totte.png"), itemId.TOTTE.ordinal());
			d.getTotte().setVisible(false);
		}
	
		// 取っ手を設置済みの場合
		if (f.set_totte.GetValue()) {
			b.setTotte();
		}
	
		// 開始イベントがまだ終わっていないなら実行
		if (!f.endStartEvent.GetValue()) {
	
			// イベント_start
			playMusicBgmPop();
	
			// 導入のナレーション
			blackOut("知らない部屋と", "知らない女性",
					"間違えてこちらにかけてきたのだろう",
					"", "そう思い通話を切ろうとした時",
					"彼女が口を開いた");
			blackOutStart();
	
			setRose();
			serif(1, 1, "かけ返してくれてありがとう！", "");
			serif(0, 0, "ええと。どこかであったかな。", "");
			serif(1, 2, "特にないけど。", "");
			serif(0, 0, "・・・", "");
			serif(1, 6, "あー待って待って切らないで！",
					"お願いがあってかけたんだから。");
			serif(0, 0, "お願い？", "");
			serif(1, 1, "そうそう。あのね。", "私をこの部屋から出して欲しいの。");
			serif(1, 6, "この部屋に閉じ込められちゃって。",
					"ちょっと困ってたんだよね。");
			serif(0, 0, "それはそれは。", "物騒な話だ。");
			serif(1, 1, "・・・あなた信じてないでしょ。");
			serif(0, 0, "そりゃいきなり知らない人に",
					"言われてもな。");
			serif(1, 1, "まあ、確かにそうかもね。");
			serif(1, 6, "じゃあまず知り合いになろう！");
			serif(0, 0, "今から？");
			serif(1, 1, "今からだよ。",
					"１年前から知り合いになれる？");
			serif(0, 0, "・・・");
			serif(1, 2, "そんなあからさまに面倒そうな",
					"顔しないで欲しいな。");
			serif(1, 1, "");
			serif(0, 0, "・・・分かった。",
					"とりあえず知り合いになろう。");
			serif(1, 1, "お。妥協してくれた？");
			serif(1, 2, "ありがとう！");
			serif(0, 0, "（ありがとうなんだ）");
			serif(0, 0, "それで？");
			serif(1, 1,
					"まず私はユナっていうんだけどね。");
			serif(1, 1, "由緒正しい家のお嬢様なんだ。");
			serif(0, 0,
					"（自分でお嬢様って言った・・・）");
			serif(1, 1, "毎日教育係を困らせながら",
					"楽しく人生を歩んでたんだけど。");
			serif(1, 6, "昨日から部屋に閉じ込められてる",
					"わけなんだよね。");
			serif(1, 1, "刺繍が終わるまで出るなって",
					"言われてね。");
			serif(0, 0, "閉じ込められたって、誰に？");
			serif(1, 4, "教育係よ、教育係。");
			serif(0, 0, "なるほど。", "話を聞いてるとだ。");
			serif(0, 0, "それはその刺繍を終わらせるのが",
					"部屋を出る最短の道だな。");
			serif(1, 4, "それじゃダメなの！");
			serif(1, 4,
					"うちの教育係は、地味で無愛想で陰険で",
					"私への嫌がらせが趣味なんだから！");
			serif(1, 4, "どうせ刺繍が終わったって、",
					"次はダンスレッスンとか言うのよ！");
			serif(0, 0, "・・・君は何をして",
					"その教育係を怒らせたんだ？");
			serif(1, 2, "そ、それはまあいいじゃない。", "");
			serif(1, 1, "とにかくそういうわけだから",
					"私を助けて欲しいんだよね。");
			serif(0, 0, "とは言われても・・・",
					"そこがどこだかも分からないしな。");
			serif(1, 1, "それは問題ないよ。");
			serif(1, 1, "ここから出る方法を",
					"一緒に考えてくれるだけでいいから。");
			serif(0, 0, "一緒に考える？");
			serif(1, 1, "うん。",
					"私はあなたの指示どおり動くから");
			serif(1, 1, "あなたは気になるところを",
					"タップしていって。");
			serif(0, 0, "いや、まだ手伝うとは・・・");
			serif(1, 2, "やり方分からなくなったら",
					"私に話しかけてくれたらいいし。");
			serif(0, 0, "・・・　　");
			serif(1, 1, "ね。ちょっとくらい",
					"いいでしょ？");
			serif(0, 0,
					"（これは断れそうもないな・・・）");
			serif(0, 0, "じゃあまあ。", "少しなら。");
			serif(1, 2, "やったあ！", "ありがとう！");
			serif(1, 1, "じゃ",
					"さっそくよろしくお願いします！");

			isStartPrevEventLocal = true;

		} else {

			// ユナのセリフ
			serif(1, 1, "かけ返してくれてありがと。",
					"待ってたよ！");
			serif(1, 2, "今回もよろしくね。", "");

			// The rose state follows whether the hairpin is already owned, matching the state
			// TouchRoomZoom leaves after the pin is taken.
			if (!f.get_hearpin.GetValue()) {
				setRose();
			} else {
				unsetRose();
			}

			serifStart();
		}
	}

	/**
	 * Creates the four wall views in the base fields aView to dView and keeps typed copies in a to
	 * d for their wall-specific getters.
	 */
	@Override
	protected void initRoomView() {

		aView = new ZeroRoomA(getBaseActivity());
		bView = new ZeroRoomB(getBaseActivity());
		cView = new ZeroRoomC(getBaseActivity());
		dView = new ZeroRoomD(getBaseActivity());
		a = (ZeroRoomA)aView;
		b = (ZeroRoomB)bView;
		c = (ZeroRoomC)cView;
		d = (ZeroRoomD)dView;
		
	}
	
	@Override
	protected void DragItemA(CSprite item, float pX, float pY) {
		
	}
	
	/**
	 * Acts only while the candlestick is zoomed. A drop on it is routed by the item's tag, and
	 * each useItem result replaces b's holder sprite reference. Unlit candles set set_rousoku1 or
	 * set_rousoku2, lit ones set the *_fire flags, and an opened match over a placed unlit candle
	 * only gets a refusal line.
	 */
	@Override
	protected void DragItemB(CSprite item, float pX, float pY) {
		if(is_zoom_shokudai.GetValue()) {
			if (b.getShokudai().contains(pX, pY)) {
				// Items are identified by the itemId ordinal stored as their tag. Reordering or
				// inserting constants in itemId changes these numbers; appending a constant keeps
				// them.
				if (item.getTag() == itemId.ROUSOKU_1.ordinal()) {
					b.setRousoku1 = useItem(item, b.getSetRousoku1(), f.set_rousoku1);
				} else if (item.getTag() == itemId.ROUSOKU_2.ordinal()) {
					b.setRousoku2 = useItem(item, b.getSetRousoku2(), f.set_rousoku2);
				} else if (item.getTag() == itemId.ROUSOKU_1_HI.ordinal()) {
					b.setRousoku1 = useItem(item, b.getSetRousoku1(), f.set_rousoku1_fire);
					playSoundSmallMono();
				} else if (item.getTag() == itemId.ROUSOKU_2_HI.ordinal()) {
					b.setRousoku2 = useItem(item, b.getSetRousoku2(), f.set_rousoku2_fire);
					playSoundSmallMono();
				} else if (item.getTag() == itemId.MATCH_OPENED.ordinal()
						&& (f.set_rousoku1.GetValue() || f.set_rousoku2.GetValue())) {
					// 燭台に設置済みのろうそくにはマッチで火をつけられない
					serif(1, 0, "うーん。だめ。", "手を伸ばしてる間に火が消えちゃう。");
				}
				// reSort and the light update run for any drop on the candlestick, even for an
				// item no branch matched.
				b.reSort();
		
				// 点火処理
				if (f.set_rousoku1_fire.GetValue() || f.set_rousoku2_fire.GetValue()) {
					// 火のついたろうそくを設置している場合
					b.getSetAkari1().setVisible(true);
					d.getdSetAkari1().setVisible(true);
				}
				if (f.set_rousoku1_fire.GetValue() && f.set_rousoku2_fire.GetValue()) {
					b.getSetAkari2().setVisible(true);
					d.getdSetAkari2().setVisible(true);
				}
				
			}
			// serifStart runs for every drop while the candlestick is zoomed, including drops that
			// queued no dialogue.
			serifStart();
		}
	}
	
	@Override
	protected void DragItemC(CSprite item, float pX, float pY) {
		
	}
	
	/**
	 * Escaping needs the zoomed door, the hairpin dropped on it and both candles placed lit. With
	 * fewer lit candles, a dialogue line plays instead.
	 */
	@Override
	protected void DragItemD(CSprite item, float pX, float pY) {
		if(!isStartEndEvent.GetValue()) {
			if(is_zoom_door.GetValue()) {
				if(item.getTag() == itemId.HEAR_PIN.ordinal()) {
					if(d.getDoor().contains(pX, pY)){
						// ろうそく２本共設置・部屋が明るい時
						if (f.set_rousoku1_fire.GetValue() && f.set_rousoku2_fire.GetValue()) {
							// Set first so that further taps and drags on wall D are blocked while
							// the white-out runs. whiteOutMax and whiteOutEnded carry the ending
							// on.
							isStartEndEvent.SetValue(true);
							
							playSoundDoorClosedKey();
							whiteOutStart();
						} else if (!f.set_rousoku1_fire.GetValue() && !f.set_rousoku2_fire.GetValue()) {
							serif(1, 0, "うーん。");
						serif(1, 0, "暗くてよく見えないな。");
						playSoundDoorClosedKey();
						} else {
							// ろうそくが１本設置された場合
							serif(1, 0, "もうちょい明るければ", "いけそうなんだけど。");
							playSoundDoorClosedKey();
						}
						serifStart();
					
					}
				}
			}
		}
	}
	
	/**
	 * Tapping the enlarged closed match swaps it for the opened one and sets f.get_match_opened.
	 * Other items are ignored.
	 */
	@Override
	protected void TouchZoomItem(CSprite item) {
		if (item.getTag() == itemId.MATCH.ordinal()) {
			changeItem(item, "a00_match_opened.png", itemId.MATCH_OPENED.ordinal(), f.get_match_opened);
			playSoundSmallMono();
		} 
	}
	
	/**
	 * Dropping the handle on desk drawer 4 marks it installed, consumes the item and swaps the
	 * desk sprite for the variant with the handle, at the same rectangle. b.setTotte then updates
	 * wall B the same way viewWillAppear does.
	 */
	@Override
	protected void DragItemZoomView(CSprite item, float pX, float pY) {
		if (zoomView instanceof ZoomDesk) {
			ZoomDesk z = (ZoomDesk) zoomView;
			if (z.hikidasi4.contains(pX, pY) && item.getTag() == itemId.TOTTE.ordinal()) {
				f.set_totte.SetValue(true);
				useItem(item);
				playSoundSet();
				z.getMain().detachChild(z.desk);
				if (f.set_totte.GetValue()) {
					z.desk = createCSpriteSameIphone("a00_tukue_closed_ari.png", 235, 140, 602, 277);
					b.setTotte();
				} else {
					z.desk = createCSpriteSameIphone("a00_tukue_closed.png", 235, 140, 602, 277);
				}
				z.getMain().attachChild(z.desk);
			}
			
		} 
	}
	
	/**
	 * Candles are lit in the item zoom window: dropping the opened match on an enlarged unlit
	 * candle turns it into the lit item and sets its get_*_fire flag. Lit candles and other
	 * targets are ignored.
	 */
	@Override
	protected void DragItemZoomWin(CSprite item, CSprite zoomItem, float pX, float pY) {
		if (item.getTag() == itemId.MATCH_OPENED.ordinal()
				&& (zoomItem.getTag() == itemId.ROUSOKU_1.ordinal() || zoomItem.getTag() == itemId.ROUSOKU_2.ordinal())) {
			if (zoomItem.getTag() == itemId.ROUSOKU_1.ordinal()) {
				changeItem(zoomItem, "a00_rousoku_with_fire.png", itemId.ROUSOKU_1_HI.ordinal(),
						f.get_rousoku1_fire);
			} else if (zoomItem.getTag() == itemId.ROUSOKU_2.ordinal()) {
				changeItem(zoomItem, "a00_rousoku_with_fire.png", itemId.ROUSOKU_2_HI.ordinal(),
						f.get_rousoku2_fire);
			}
			playSoundMatch();
		}
	}
	
	@Override
	protected void blackOutEnded() {
		// Acts only once f.endEndEvent is true, which whiteOutEnded sets. Any black-out that ends
		// while the flag is false does nothing.
		if (f.endEndEvent.GetValue()) {

			// 出口を開けておく
			EData data = EData.getInstance(getBaseActivity());
			// Records room 1 in the shared EData and saves it.
			data.setEscapeRoomNumber(1);
			data.SaveFile();
	
			// クリアが０未満の場合は0にする
			ClearData cData = ClearData.getInstance(getBaseActivity());
			// Raises a negative clear number to 0; for example, -1 becomes 0, while 0 or 3 stay as
			// they are. It is saved either way.
			if (cData.getClearRoomNumber() < 0) {
				cData.setClearRoomNumber(0);
			}
			cData.SaveFile();
	
			// zero のファイルを削除
			f.DeleteFile();
	
			// 1のデータファイルも消しておく
			OneF oneF = OneF.getInstance(getBaseActivity());
			oneF.DeleteFile();
			
			finish();
		}
	}
	
	@Override
	protected void serifEnded() {
		// 終了イベント後なら暗転を開始、開始イベント後ならその完了を保存
		if (f.endEndEvent.GetValue()) {
			blackOutStart();
		} else {
			// isStartPrevEventLocal stays true for the rest of the session, so every later
			// dialogue end saves f again with endStartEvent true.
			if (isStartPrevEventLocal) {
				f.endStartEvent.SetValue(true);
				f.SaveFile();
			}
		}
	}
	
	/**
	 * At the peak of the white-out, the door sprite is cleared with setDoor(null) and the ending
	 * music starts.
	 */
	@Override
	protected void whiteOutMax() {
		d.setDoor(null);
		playMusicBgmRoomEnd();
	}
	
	@Override
	protected void whiteOutEnded() {
		// Closes the item window and the close button, then queues the farewell dialogue and two
		// closing narrations. endEndEvent is set before serifStart, so serifEnded starts the
		// black-out and blackOutEnded finishes the room.
		ItemClose();
		hideCloseButton();
		serif(1, 0, "やったあ開いたあ！");
		serif(1, 2, "ありがとう！");
		serif(1, 1, "これで出られるよ。");
		serif(1, 1, "さて。", "みんなが気づかないうちに逃げないと。");
		serif(0, 1, "逃げるってどこに。", "あてはあるのか？");
		serif(1, 2, "あるある。");
		serif(1, 1, "まあ、あてっていうか",
				"目的地かな。");
		serif(0, 1, "（目的地？）");
		serif(1, 4, "まあ、周りがそんな簡単に",
				"行かせてくれるとも思えないけど。");
		serif(1, 1, "そんなわけで、",
				"またピンチのときはかけるね。");
		serif(1, 1, "気づいたら", "ちゃんと出てよね！");
		serif(1, 2, "じゃ、またね。");
		blackOut("通話が切られたようだ", "",
				"まるで嵐のような女の子だ", "",
				"無事、彼女は屋敷を出られるのか",
				"出られたとして、どこへ行くのか");
		blackOut("気になることはいくつかあったが", "",
				"彼女が陰険と称していた教育係に",
				"見つからないよう祈ることにして", "",
				"自分も通話を切った");
		f.endEndEvent.SetValue(true);
		serifStart();
	}

	@Override
	protected void yokoButtonPushed() {
		// Both button callbacks reset the zoom state through initFlag.
		initFlag();
	}
	
	@Override
	protected void shitaButtonPushed() {
		initFlag();
	}
	
	@Override
	protected void saveFile() {
		// Writes the ZeroF flags held in f.
		f.SaveFile();
	}
}
