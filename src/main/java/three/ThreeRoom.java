/*
 * Runs one escape-room stage made of four room views (A to D) and pop-up zoom views, and routes
 * each touch or item drag to a handler for the room or zoom on screen. Saved progress lives in the
 * ThreeF singleton: keys taken or placed, fridge and door unlocks, the clock values and the event
 * flags. viewWillAppear reads it to rebuild the scene, and the handlers change it and save it. The
 * main path runs like this: collect the keys and drag them onto the keyboard zoom, enter MKQR to
 * set isPassCodeOk, then press the PC door icon to set opened_door. Touching the door then starts
 * a white-out, the farewell dialogue and a black-out, and blackOutEnded records the clear and
 * closes the stage. Session-only state is held in the CBoolean zoom flags, doClear and
 * keyboardStr.
 */
package three;

import Base.BaseView;

import Common.CBoolean;
import Common.CSprite;

import Data.ClearData;
import Data.EData;

import engine.MultiSceneActivity;

import four.FourF;

import java.util.ArrayList;
import java.util.List;

import one.zoom.ZoomBook;

import three.zoom.ZoomKeyBoard;
import three.zoom.ZoomPcTable;
import three.zoom.ZoomReizoko;
import three.zoom.ZoomTokei;
import three.zoom.ZoomYunaThree;

public class ThreeRoom extends BaseView {

	//オブジェクトの宣言
	ThreeRoomA roomA;
	/**
	 * Typed aliases of aView to dView, assigned in initRoomView so handlers can reach
	 * room-specific sprites without casting. viewWillAppear reads roomB to roomD, so they must be
	 * assigned before it runs.
	 */
	ThreeRoomB roomB;
	ThreeRoomC roomC;
	ThreeRoomD roomD;
	
	/**
	 * Set when the intro dialogue is queued. serifEnded uses it to mark threeF.endStartEvent and
	 * save only after that dialogue ends, so closing mid-intro replays the intro next time.
	 */
	CBoolean isStartPrevEvent = new CBoolean();
	/**
	 * Once the open door is touched this becomes true, and TouchRoomA then ignores every touch, so
	 * the white-out cannot be triggered twice.
	 */
	CBoolean isStartEndEvent = new CBoolean();
	
	//zoom_isZoom
	CBoolean is_zoom_kuma = new CBoolean();
	/**
	 * Zoom and move state flags passed to Zoom and move. Handlers test them to tell a first tap,
	 * which zooms, from a tap inside the zoomed area. initFlag resets these flags but not
	 * is_move_mahura or is_move_wanpi.
	 */
	CBoolean is_zoom_tokei = new CBoolean();
	CBoolean is_zoom_tana = new CBoolean();
	CBoolean is_zoom_d_tana = new CBoolean();
	CBoolean is_zoom_memogaki = new CBoolean();
	CBoolean is_zoom_mado = new CBoolean();
	CBoolean is_zoom_reizokoShita = new CBoolean();
	CBoolean is_zoom_closet = new CBoolean();
	CBoolean is_move_mahura = new CBoolean();
	CBoolean is_move_wanpi = new CBoolean();
	CBoolean is_zoom_closetShita = new CBoolean();
	
	/**
	 * Asks serifEnded to empty keyboardStr. The typed text is echoed in dialogue first, so the
	 * buffer is reset only after those lines finish.
	 */
	CBoolean doClear = new CBoolean();
	
	/**
	 * Letters typed on the keyboard zoom. It is emptied by the del key, by serifEnded when doClear
	 * is set, and by shitaButtonPushed.
	 */
	String keyboardStr = "";

	ThreeF threeF;

    public ThreeRoom(MultiSceneActivity baseActivity) {
		super(baseActivity);
		// threeF has to be fetched before viewWillAppear, which reads its flags on the next line.
		threeF = ThreeF.getInstance(getBaseActivity());
		viewWillAppear();
	}

    //viewWillAppear
	private void viewWillAppear() {
		
		// First visit: endStartEvent stays false until the intro dialogue has fully ended, so the
		// music, black-out and whole conversation are queued here.
		if(!threeF.endStartEvent.GetValue()){
			playMusicBgmPop();
			blackOut("ひさしぶりにユナの姿を見る。","",
					"彼女はなぜか",
					"縄でぐるぐる巻きにされていた。",
					"だがへこたれる様子はなく",
					"窓の外になにやら叫んでいるようだ。");
			blackOutStart();
			
			serif(1,6,"王女にこんなことして",
					"ただですむと思ってるの!?");
			serif(1,6,2,5,2,"ご無礼をお許しください王女。ですが",
					"私が仕えているのはあくまで王でして。");
			serif(1,6,4,5,4,"大変申し訳ございません！！",
					"王の命令に逆らえず！！");
			serif(1,6,3,1,3,"同じく、私も王に従ったまでよ。",
					"私は王室研究員ですもの。");
			serif(1,6,"なにが王室研究員だか。",
					"しょせん見習いのくせに。");
			serif(1,6,3,4,3,"なんか言った!?");
			serif(1,1,3,4,1,"王室付きはあなたのお父様でしょ。",
					"あなたは見習いじゃない。");
			serif(1,1,3,4,3,"くっ・・・言わせておけば。");
			serif(1,1,3,1,3,"でもまあいいわ。",
					"強がりもそこまでなんだから。");
			serif(1,1,3,1,1,"強がり？");
			serif(1,1,3,1,3,"今まで運が良かったみたいだけど",
					"今回は残念だったわね。");
			serif(1,6,3,1,1,"どういう意味？");
			serif(1,6,3,1,3,"ここは私の家だもの。","");
			serif(1,6,3,1,3,"私の家のドアはこんぴゅーたの",
					"操作でしか開かないのよ。");
			serif(1,6,3,1,1,"覚えてるけど、それが？");
			serif(1,6,3,1,3,"ふふん。",
					"残念だけどこんぴゅーたは動かないわ。");
			serif(1,6,3,4,3,"なんたって、こんぴゅーたを操作する",
					"きーぼーどを壊してやったんだから！");
			serif(2,5,3,4,2,"よく分からないが、壊して",
					"お前は大丈夫なしろものだったのか？");
			serif(3,1,"・・・");
			serif(3,1,"・・・");
			serif(3,4,"せいぜい城から迎えが来るのを",
					"心して待つことね！");
			serif(1,6,"はいはい。");
			serif(2,5,"ユナ様。",
					"すぐに迎えの者をつれて参ります。");
			serif(1,4,2,5,2,"ご丁寧にどうも。",
					"気が向いたら待っててあげるわ。");
			serif(1,0,"");
			serif(0,0,"（行ったみたいだな・・・）");
			serif(1,1,"さて、と。");
			serif(1,2,"コール、してくれたんだね。",
					"ありがとう。");
			serif(0,0,"ひさしぶり。",
					"なんか大変そうだな。");
			serif(1,1,"いやー。どじっちゃって。",
					"でも縄は大丈夫。");
			serif(0,0,"おお。");
			serif(0,0,"（縄抜けってやつか。",
					"　うまいことほどくもんだ）");
			serif(1,1,"さて。",
					"あとは逃げるだけだけど・・・。");
			serif(0,0,"コンピュータがどうとか",
					"キーボードがどうとか言ってたな。");
			serif(1,6,"ノーベルの部屋は特殊なの。",
					"もにたってののタップでドアが開くの。");
			serif(0,0,"タッチパネルか何かか・・・。");
			serif(1,1,"知ってるの？");
			serif(1,2,"あなたがコールしてくれてよかった。",
					"１人じゃさっぱりだったよ。");
			serif(1,1,"またよろしくね。");
			
		    // Lets serifEnded know that the dialogue now ending is the intro.
		    isStartPrevEvent.SetValue(true);
		}
		

		else{
			// Later visits: the views are built fresh, so every sprite whose state depends on
			// saved flags is set again here. Bed moved means the bear, key M and the upright
			// hammock are shown and the sideways one is hidden.
			if(threeF.move_bed.GetValue()){
				roomC.key_m.setVisible(true);
				roomC.kuma.setVisible(true);
				roomC.hanmokuYokoKuma.setVisible(false);
				roomC.hanmokuTate.setVisible(true);
			}
			
			// The same pattern is used for each key: taken but not yet placed on the keyboard goes
			// back into the item bar, and placed means the room copy is hidden.
			if(threeF.get_keyM.GetValue()){
				if(!threeF.set_keyM.GetValue()){
					addItem(roomC.key_m,itemId.KEY_M.ordinal());
					roomC.key_m.setVisible(true);
				}
				else{
					roomC.key_m.setVisible(false);
				}
			}
			
			// Key R has no room sprite, so its bar icon is loaded from the image file.
			if(threeF.get_keyR.GetValue()){
				if(!threeF.set_keyR.GetValue()){
					addItem(getSprite("a03_23_key_r.png"),itemId.KEY_R.ordinal());
				}
			}
			
			if(threeF.get_keyQ.GetValue()){
				if(!threeF.set_keyQ.GetValue()){
					addItem(roomB.key_q,itemId.KEY_Q.ordinal());
					roomB.key_q.setVisible(true);
				}
				else{
					roomB.key_q.setVisible(false);
				}
			}
			
			if(threeF.get_keyK.GetValue()){
				if(!threeF.set_keyK.GetValue()){
					addItem(roomC.key_k,itemId.KEY_K.ordinal());
					roomC.key_k.setVisible(true);
				}
				else{
					roomC.key_k.setVisible(false);
				}
			}
			else{
				// Key K has dropped but was not picked up, so the same (0,110) move used when it
				// first fell is replayed to put it back at its resting place.
				if(threeF.move_keyK.GetValue()){
					threeF.move_keyK.SetValue(true);
					threeF.move_keyK.SetValue(false);
					move(roomC.key_k,0,110,threeF.move_keyK);
				}
			}
			
			// The cake with spoon mark replaces the plain cake, so only one of the two is ever
			// re-added.
			if(threeF.get_cake.GetValue()){
				if(threeF.get_cake_sara.GetValue()){
					addItem(getSprite("a03_sara_moji.png"),itemId.CAKE_SARA.ordinal());
				}
				else{
					addItem(getSprite("a03_26_cake.png"),itemId.CAKE.ordinal());
				}
			}
			
			// The gin key is made from the ice key in DragItemZoomView, so a saved gin key takes
			// the ice key's place in the bar.
			if(threeF.get_iceKey.GetValue()){
				if(threeF.get_ginkey.GetValue()){
					addItem(getSprite("a01_16_key_kin.png"),itemId.GINKEY.ordinal());
				}
				else{
					addItem(getSprite("a03_koori_kagi.png"),itemId.ICEKEY.ordinal());
				}
			}
			
			if(threeF.move_cafe.GetValue()){
				roomD.cafe.setVisible(true);
				roomD.spoon.setVisible(true);
			}
			
			if(threeF.get_spoon.GetValue()){
				addItem(roomD.spoon,itemId.SPOON.ordinal());
				roomD.spoon.setVisible(true);
			}
			
			// Sets the room clock from the saved jikan and hun values that the clock zoom changes.
			roomB.setTokei(threeF.jikan, threeF.hun);
			serif(1,1,"ちゃんとまたコールくれたんだね。","よろしくね！");
			serifStart();
		}
	}
	
    //初期化
	protected void initRoomView() {
		// Builds the four room views and keeps typed references to them for the handlers.
		aView = new ThreeRoomA(getBaseActivity());
		bView = new ThreeRoomB(getBaseActivity());
		cView = new ThreeRoomC(getBaseActivity());
		dView = new ThreeRoomD(getBaseActivity());
		
		roomA = (ThreeRoomA) aView;
		roomB = (ThreeRoomB) bView;
		roomC = (ThreeRoomC) cView;
		roomD = (ThreeRoomD) dView;
		
	}

    //Data
	@Override
	protected void saveFile() {
		// The base class calls this hook, and all stage progress goes to the ThreeF file.
		threeF.SaveFile();
	}

	/**
	 * Ordinals are used as sprite tags and compared in the drag handlers and viewWillAppear, so
	 * reordering changes every tag value this file relies on.
	 */
	enum itemId {
		CAKE,
		CAKE_SARA,
		ICEKEY,
		SPOON,
		KEY_R,
		KEY_M,
		KEY_K,
		KEY_Q,
		GINKEY
	}
	
	/**
	 * Stored in ZoomBook.bookKind. Only BOOK_D can reveal key R, see the check after page turns.
	 */
	enum bookNo {
		BOOK_B,
		BOOK_D
	}
	
	//TouchRooms
	protected void TouchRoomA(float pX, float pY) {
		// Checks run from the most specific area to the least, since the sleep-time label, zoomed
		// window and window can overlap.
		if(!isStartEndEvent.GetValue()){
			
			// The label is only visible while the light is off (set from the PC lamp), and tapping
			// it zooms the window at level 5 under the memogaki flag.
			if(roomA.sleepTimeLabel.isVisible() && roomA.sleepTimeLabel.contains(pX, pY)){
				Zoom(roomA.mado,5,is_zoom_memogaki);
			}
			else if(is_zoom_mado.GetValue() && roomA.mado.contains(pX, pY)){
				serif(0,0,"（人の姿は見えないな。",
						"　今出れば間に合いそうだ）");
			}
			else if(roomA.mado.contains(pX, pY)){
				Zoom(roomA.mado,3,is_zoom_mado);
			}
			else if(roomA.door.contains(pX, pY)){
				// The locked door gives one of two remarks, depending on whether the passcode has
				// already been accepted.
				if(!threeF.opened_door.GetValue()){
					playSoundDoorClosedKey();
					if(!threeF.isPassCodeOk.GetValue()){
						serif(1,0,"やっぱりダメね・・・","鍵がかかってる。");
					}
					else{
						serif(1,0,"パスワードはあってたし・・・","何か忘れてる？");
					}
				}
				else{
					// The end flag is set before the white-out starts so that taps during the
					// transition are ignored.
					isStartEndEvent.SetValue(true);
					playSoundDoorKeyOpened();
					whiteOutStart();
					serifStart();
				}
			}
			else if(roomA.yuna.contains(pX, pY)){
				Zoom(new ZoomYunaThree(getBaseActivity()));
			}
			serifStart();
		}
	}
	
	protected void TouchRoomB(float pX, float pY) {
		// The lower fridge is tested before the whole fridge, so where the two areas overlap the
		// lower section wins. Key Q can only be picked once that section is already zoomed, and
		// Zoom is still called afterwards in both cases.
		if(roomB.reizoukoShita.contains(pX, pY)){
			if(is_zoom_reizokoShita.GetValue()&& roomB.key_q.contains(pX, pY)){
				getItem(roomB.key_q, itemId.KEY_Q.ordinal(), threeF.get_keyQ);
			}
			Zoom(roomB.reizoukoShita,3,is_zoom_reizokoShita );
		}
		else if(roomB.reizouko.contains(pX, pY)){
			Zoom(new ZoomReizoko(getBaseActivity()));
		}
		else if(roomB.tokei.contains(pX, pY)){
			// The clock zoom only opens while is_zoom_tokei is false.
			if(!is_zoom_tokei.GetValue()){
				Zoom(new ZoomTokei(getBaseActivity()));
			}
		}
		else if(roomB.tana.contains(pX, pY)){
			// The first tap zooms the shelf. After that, a tap on the diary opens it as a BOOK_B
			// book, which never offers key R.
			if(is_zoom_tana.GetValue()){
				if(roomB.nikki.contains(pX, pY)){
					ZoomBook zoom = new ZoomBook(getBaseActivity());
					List<String> strs = new ArrayList<String>();
					zoom.setContents(strs);
					strs.add("ついに父上がいた\n"
							+ "王立研究室に足を\n"
							+ "踏み入れることを\n"
							+ "許された。");
					strs.add("父上に恥じないよう\n"
							+ "精一杯研究にいそしもう。");
					strs.add("さて、今日も昨日の続きだ。");
					strs.add("しかしそれにしても、\n"
							+ "おやつを食べ過ぎて\n"
							+ "しまう。");
					strs.add("そうだ。おやつの時間にしか、\n"
							+ "おやつを食べられないように\n"
							+ "しよう。");
					strs.add("・・・といっている間にも、\n"
							+ "おやつに手が伸びる。");
					strs.add("１５分ほど、\n"
							+ "時間を遅くしよう。");
					strs.add("・・・さらに１０分ほど、\n時間を遅くするかな。");
					strs.add("・・・");
					strs.add("無駄だ！\n"
							+ "こんなことくらいでは\n"
							+ "お菓子をやめられない！");
					strs.add("こうなったら・・・\n"
							+ "仕方がない。\n"
							+ "冷蔵庫に鍵を\n"
							+ "つけることとしよう。");
					strs.add("");
					strs.add("");
					strs.add("");
					strs.add("");
					strs.add("");
					strs.add("それにしても・・・");
					strs.add("ユナは昔の約束を\n"
							+ "まだ覚えているのかしら。\n");
					strs.add("覚えてたからっていっても、\n別に関係ないけど。");
					zoom.bookKind = bookNo.BOOK_B.ordinal();
					Zoom(zoom);
				}
			}
			else{
				Zoom(roomB.tana,3, is_zoom_tana);
			}
		}
	}
	
	protected void TouchRoomC(float pX, float pY) {
		// The bear only becomes visible after the bed is moved from the PC. A first tap zooms it,
		// and key M can then be taken while zoomed.
		if(roomC.kuma.isVisible()&&!is_zoom_kuma.GetValue()&&roomC.kuma.contains(pX, pY)){
			Zoom(roomC.kuma, 3, is_zoom_kuma);
		}
		else if(is_zoom_kuma.GetValue()&&roomC.key_m.contains(pX, pY)){
			if(roomC.key_m.isVisible()){
				getItem(roomC.key_m, itemId.KEY_M.ordinal(), threeF.get_keyM);
			}
		}
		else if(!is_zoom_closetShita.GetValue()&&roomC.closet.contains(pX, pY)&&!is_zoom_closet.GetValue()){
			Zoom(roomC.closet,2,is_zoom_closet);
		}
		else if(threeF.move_keyK.GetValue()&&roomC.key_k.contains(pX, pY)){
			getItem(roomC.key_k, itemId.KEY_K.ordinal(), threeF.get_keyK);
		}
		else if(is_zoom_closet.GetValue()){
			if(roomC.closet_mahura.contains(pX, pY)){
				move(roomC.closet_mahura,5,0, is_move_mahura);
			}
			else if(roomC.closet_wanpi.contains(pX, pY)){
				move(roomC.closet_wanpi,9,0, is_move_wanpi);
				// Only the first time the dress is moved, key K drops (0,110) and the game saves,
				// so viewWillAppear can replay the drop later.
				if(!threeF.move_keyK.GetValue()){
					move(roomC.key_k,0,110,threeF.move_keyK,false);
					try {
						Thread.sleep(0L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					playSoundRolling();
					threeF.SaveFile();
				}
			}
		}
	}

	protected void TouchRoomD(float pX, float pY) {
		// The monitor opens the PC zoom. The red book needs the shelf zoomed first, which happens
		// through the last branch.
		if(roomD.display.contains(pX, pY)){
			Zoom(new ZoomPcTable(getBaseActivity()));
		}
		else if(is_zoom_d_tana.GetValue()){
			if(roomD.redBook.contains(pX, pY)){
				ZoomBook zoom = new ZoomBook(getBaseActivity());
				List<String> strs = new ArrayList<String>();
				strs.add("３月１日。\n今日も天気が良い。\n"
						+ "研究がはかどる日だ。\n"
						+ "おやつはいつもの\n１４時４０分にしよう。");
				strs.add("３月７日。\n"
						+ "異世界通信機がなくなった。\n"
						+ "誰の仕業か分からないけど、\n"
						+ "父の形見よ。\n"
						+ "そう簡単になくせないわ。");
				strs.add("３月９日。\n"
						+ "ユナがいなくなったらしい。\n"
						+ "レインが大慌てするのを\n"
						+ "見るのは楽しみだ。\n"
						+ "さて・・・ひさしぶりに\n"
						+ "遊びに行くか。");
				strs.add("");
				strs.add("");
				strs.add("");
				strs.add("");
				strs.add("");
				zoom.setContents(strs);
				// The key R check after each page turn relies on this kind being set.
				zoom.bookKind = bookNo.BOOK_D.ordinal();
				Zoom(zoom);
			}
		}
		else if(roomD.tana.contains(pX, pY)){
			Zoom(roomD.tana,4,is_zoom_d_tana);
		}
	}
    
	
	//TouchZoom

	protected void TouchRoomZoom(float pX, float pY) {
		// Dispatches on the class of the open zoom view, and each branch reads its own sprites
		// after a cast.
		if(zoomView instanceof ZoomYunaThree){
			ZoomYunaThree z = (ZoomYunaThree) zoomView;
			
			if(z.yuna.contains(pX, pY)){
				// Yuna is hidden while she talks, and serifEnded shows her again. Values other
				// than 0, 1 and 2 fall through to the generic lines.
				int r = random(6);
				
				if(r==0){
					z.yuna.setVisible(false);
					serif(1,1,"ノーベルのお父様はとても優秀な",
							"研究者だったわ。");
					serif(1,1,"娘のほうは残念としかいいようが",
							"ないわね。");
					serif(0,0,"残念って・・・。","");
					serif(0,0,"それにしても、仲が悪いのか？",
							"同じくらいの年頃なのに。");
					serif(1,6,"彼女は父の犬だもの。",
							"それとも王立研究員のかしらね。");
					serif(0,0,"王立研究員？");
					serif(1,1,"王国付きの研究者たちよ。彼女は父親の",
						"七光りって言われてるから。");
					serif(1,1,"認められるために必死みたい。");
				}
				else if(r==1){
					z.yuna.setVisible(false);
					serif(1,6,"レインはいつもお父様のことばっかり。",
							"私の意見なんて聞いてもくれない。");
					serif(0,0,"それはまあ。ユナが給料払ってる",
							"わけじゃないだろうし。");
					serif(0,0,"ある程度仕方ないんじゃないか？");
					serif(1,6,"給料かあ。",
							"まあ、確かにそうだけど。");
					serif(1,1,"まあいいや。",
							"今はあなたが味方してくれてるからね。");
				}
				else if(r==2){
					z.yuna.setVisible(false);
					serif(1,1,"");
					serif(0,0,"父親との和解は考えないのか？");
					serif(1,1,"娘の一言で考え直してくれるなら",
							"いくらだって口を開くわ。");
					serif(1,6,"でもその結果教育という名の監禁。",
							"無駄だって分かるわよね。");
					serif(0,0,"そうか・・・。");
					serif(1,1,"さ。","脱出を続けましょ。");
				}
				else{
					z.yuna.setVisible(false);
					serif(1,1,"レインたちが戻ってくる前に",
							"ここを出なきゃね。");
					serif(1,2,"頼りにしてるね！");
				}
				
			}
			
		}
		else if(zoomView instanceof ZoomReizoko){
			ZoomReizoko z = (ZoomReizoko) zoomView;
			
			// Items inside can only be taken while their compartment is drawn open.
			if(z.reizokoOpen.isVisible()&&z.cake.contains(pX, pY)){
				getItem(z.cake, itemId.CAKE.ordinal(), threeF.get_cake);
			}
			else if(z.reitokoOpen.isVisible()&&z.keyIce.contains(pX, pY)){
				getItem(z.keyIce, itemId.ICEKEY.ordinal(), threeF.get_iceKey);
			}
			else if(z.reizoukoUe.contains(pX, pY)){
				// The upper compartment opens only when the saved clock values are jikan 3 and hun
				// 1. The ice key is shown only if it is not already held.
				if(!z.reitokoOpen.isVisible()){
					if(threeF.jikan==3&&threeF.hun==1){
						z.openReitoko();
						if(!threeF.get_iceKey.GetValue()){
							z.keyIce.setVisible(true);
						}
						playSoundSmallMono();
					}else{
						playSoundDoorClosed();
						// A locked door returns early, so the trailing serifStart is skipped.
						return;
					}
				}
			}
			else if(z.reizoukoShita.contains(pX, pY)){
				if(!z.reizokoOpen.isVisible()){
					// The lower door unlocks once opened_reizoko is set by dragging the gin key
					// onto it.
					if(threeF.opened_reizoko.GetValue()){
						z.openReizoko();
						if(!threeF.get_cake.GetValue()){
							z.cake.setVisible(true);
						}
						playSoundSmallMono();
					}else{
						playSoundDoorClosed();
						return;
					}
				}
			}
			else if(z.reizokoOpen.isVisible()&&z.tobiraReizokoOpen.contains(pX, pY)||
							z.reitokoOpen.isVisible()&&z.tobiraReitokoOpen.contains(pX, pY)){
				z.closeReizoko();
				playSoundSmallMono();
			}
		}
		else if(zoomView instanceof ZoomTokei){
			ZoomTokei z = (ZoomTokei) zoomView;
			
			// Each hour mark calls touchHari, which reports whether the hand moved. If it did not
			// move, nothing is redrawn.
			boolean isMove = false;
			
			if (z.h12.contains(pX, pY)){
				isMove = z.touchHari(12);
			}
			else if (z.h1.contains(pX, pY)){
				isMove = z.touchHari(1);
			}
			else if (z.h2.contains(pX, pY)){
				isMove = z.touchHari(2);
			}
			else if (z.h3.contains(pX, pY)){
				isMove = z.touchHari(3);
			}
			else if (z.h4.contains(pX, pY)){
				isMove = z.touchHari(4);
			}
			else if (z.h5.contains(pX, pY)){
				isMove = z.touchHari(5);
			}
			else if (z.h6.contains(pX, pY)){
				isMove = z.touchHari(6);
			}
			else if (z.h7.contains(pX, pY)){
				isMove = z.touchHari(7);
			}
			else if (z.h8.contains(pX, pY)){
				isMove = z.touchHari(8);
			}
			else if (z.h9.contains(pX, pY)){
				isMove = z.touchHari(9);
			}
			else if (z.h10.contains(pX, pY)){
				isMove = z.touchHari(10);
			}
			else if (z.h11.contains(pX, pY)){
				isMove = z.touchHari(11);
			}
			
			if(!isMove){
				return;
			}
			
			// The shared jikan and hun are read right after the move, so the room clock follows
			// the zoom.
			roomB.setTokei(threeF.jikan, threeF.hun);
			playSoundClock();
			// The two settings that unlock things elsewhere (3/1 for the freezer, 11/6 for the bed
			// icon) also play the set sound.
			if(threeF.jikan==3&&threeF.hun==1){
				try {
					Thread.sleep(0L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				playSoundSet();
			}
			else if(threeF.jikan==11&&threeF.hun==6){
				try {
					Thread.sleep(0L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				playSoundSet();
			}
		}
		else if(zoomView instanceof ZoomBook){
			ZoomBook z = (ZoomBook) zoomView;
			
			if(z.keyR.isVisible()&&z.keyR.contains(pX, pY)){
				z.keyR.setVisible(false);
				threeF.get_keyR.SetValue(true);
				addItem(getSprite("a03_23_key_r.png"),itemId.KEY_R.ordinal());
				playSoundSet();
			}
			else if(z.left.contains(pX, pY)){
				// The left arrow turns back, except when pageCount is below zero, where it turns
				// forward.
				if(z.pageCount<0){
					z.nextPage();
				}
				else{
					z.prevPage();
				}
				playSoundPaper();
			}
			else if(z.right.contains(pX, pY)){
				z.nextPage();
				playSoundPaper();
			}
			
			// Re-evaluated after every tap: key R is shown only on page 7 of BOOK_D and only until
			// it is taken, so leaving that page hides it.
			if(z.bookKind==bookNo.BOOK_D.ordinal() && z.pageCount==7&&!threeF.get_keyR.GetValue()){
				z.keyR.setVisible(true);
			}
			else{
				z.keyR.setVisible(false);
			}
		}
		else if(zoomView instanceof ZoomPcTable){
			ZoomPcTable z = (ZoomPcTable) zoomView;
			
			// Both labels are cleared first. Without the passcode the lock label shows. With it,
			// the first press opens and saves the door, and later presses do nothing.
			if(z.iconDoor.contains(pX, pY)){
				z.kinsiHiruneLabel.setVisible(false);
				z.lockLabel.setVisible(false);
				if(!threeF.isPassCodeOk.GetValue()){
					playSoundBoBo();
					z.lockLabel.setVisible(true);
				}
				else if(!threeF.opened_door.GetValue()){
					playSoundDoorKeyOpened();
					threeF.opened_door.SetValue(true);
					threeF.SaveFile();
				}
			}
			else if(z.iconBed.contains(pX, pY)){
				z.kinsiHiruneLabel.setVisible(false);
				z.lockLabel.setVisible(false);
				// The bed icon works only at jikan 11, hun 6. It sets the same sprites that
				// viewWillAppear restores for move_bed, and a wrong time returns early after
				// showing the nap-ban label.
				if(threeF.jikan==11&&threeF.hun==6){
					threeF.move_bed.SetValue(true);
					saveFile();
					if(!threeF.get_keyM.GetValue()){
						roomC.key_m.setVisible(true);
					}
					roomC.kuma.setVisible(true);
					roomC.hanmokuYokoKuma.setVisible(false);
					roomC.hanmokuTate.setVisible(true);
					playSoundPush();
				}
				else{
					playSoundBoBo();
					z.kinsiHiruneLabel.setVisible(true);
					return;
				}
			}
			else if(z.iconCafe.contains(pX, pY)){
				// This runs only once. The cup and spoon appear in both room D and the zoom and
				// slide by (0,330). The throwaway flag is cleared between the two moves so the
				// second one starts from false like the first.
				if(!threeF.move_cafe.GetValue()){
					z.kinsiHiruneLabel.setVisible(false);
					z.lockLabel.setVisible(false);
					playSoundPush();
					try {
						Thread.sleep(1L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					playSoundSmallMono();
					roomD.cafe.setVisible(true);
					roomD.spoon.setVisible(true);
					z.cafe.setVisible(true);
					z.spoon.setVisible(true);
					CBoolean tekito = new CBoolean();
					move(z.cafe,0,330,tekito,false);
					tekito.SetValue(false);
					move(z.spoon,0,330,tekito,false);
					threeF.move_cafe.SetValue(true);
					threeF.SaveFile();
				}
			}
			else if(z.spoon.contains(pX, pY)){
				// Taking the spoon in the zoom also hides room D's copy.
				if(z.spoon.isVisible()){
					getItem(z.spoon, itemId.SPOON.ordinal(), threeF.get_spoon);
					roomD.spoon.setVisible(false);
				}
			}
			
			else if(z.keyBoard.contains(pX, pY)){
				Zoom(new ZoomKeyBoard(getBaseActivity()));
			}
			else if(z.lump.contains(pX, pY)){
				// Toggles the light. The sleep-time label in room A is visible only while the
				// light is off.
				playSoundKatin();
				turnLightOffOn();
				roomA.sleepTimeLabel.setVisible(isTurnLightOff());
			}
		}
		else if(zoomView instanceof ZoomKeyBoard){
			ZoomKeyBoard z = (ZoomKeyBoard) zoomView;
			
			String str = "";
			
			// A non-empty buffer is cleared and the method returns. An empty buffer falls through
			// to the trailing serifStart.
			if(z.del.contains(pX, pY)){
				if(keyboardStr.equals("")){
					
				}
				else{
					keyboardStr = "";
					playSoundType();
					return;
				}
			}
			else if(z.keyQ.contains(pX, pY)){
				// Keys Q, R, M and K ignore taps until their caps are placed, which sets the
				// matching set_ flag in DragItemZoomView.
				if(!threeF.set_keyQ.GetValue()){
					return;
				}
				str = "Q";
			}
			else if(z.keyW.contains(pX, pY)){
				str = "W";
			}
			else if(z.keyE.contains(pX, pY)){
				str = "E";
			}
			else if(z.keyR.contains(pX, pY)){
				if(!threeF.set_keyR.GetValue()){
					return;
				}
				str = "R";
			}
			else if(z.keyT.contains(pX, pY)){
				str = "T";
			}
			else if(z.keyY.contains(pX, pY)){
				str = "Y";
			}
			else if(z.keyU.contains(pX, pY)){
				str = "U";
			}
			else if(z.keyI.contains(pX, pY)){
				str = "I";
			}
			else if(z.keyO.contains(pX, pY)){
				str = "O";
			}
			else if(z.keyP.contains(pX, pY)){
				str = "P";
			}
			else if(z.keyA.contains(pX, pY)){
				str = "A";
			}
			else if(z.keyD.contains(pX, pY)){
				str = "D";
			}
			else if(z.keyF.contains(pX, pY)){
				str = "F";
			}
			else if(z.keyS.contains(pX, pY)){
				str = "S";
			}
			else if(z.keyG.contains(pX, pY)){
				str = "G";
			}
			else if(z.keyH.contains(pX, pY)){
				str = "H";
			}
			else if(z.keyJ.contains(pX, pY)){
				str = "J";
			}
			else if(z.keyL.contains(pX, pY)){
				str = "L";
			}
			else if(z.keyB.contains(pX, pY)){
				str = "B";
			}
			else if(z.keyC.contains(pX, pY)){
				str = "C";
			}
			else if(z.keyN.contains(pX, pY)){
				str = "N";
			}
			else if(z.keyV.contains(pX, pY)){
				str = "V";
			}
			else if(z.keyX.contains(pX, pY)){
				str = "X";
			}
			else if(z.keyZ.contains(pX, pY)){
				str = "Z";
			}
			else if(z.keyV.contains(pX, pY)){
				str = "V";
			}
			else if(z.keyM.contains(pX, pY)){
				if(!threeF.set_keyM.GetValue()){
					return;
				}
				str = "M";
			}
			else if(z.keyK.contains(pX, pY)){
				if(!threeF.set_keyK.GetValue()){
					return;
				}
				str = "K";
			}
			else if(z.keyEnter.contains(pX, pY)){
				
				// Enter with an empty buffer does nothing. "MKQR" accepts the passcode and saves,
				// but only while isPassCodeOk is false. Any other text, or MKQR again after
				// acceptance, shows that nothing happened. Both non-empty cases set doClear.
				if(keyboardStr.equals("")){
					
				}
				//正しいパスワードの入力でドアのロックが解除される
				else if(keyboardStr.equals("MKQR")
						&&!threeF.isPassCodeOk.GetValue()){
					keyboardStr+="　えいっ！";
					serif(1,0,keyboardStr);
					playSoundPush();
					serif(1,0,"・・・");
					serif(1,0,"なんだろう。","パスワード、あってたっぽい？");
					threeF.isPassCodeOk.SetValue(true);
					doClear.SetValue(true);
					serifStart();
					threeF.SaveFile();
				}
				else{
					doClear.SetValue(true);
					keyboardStr+="　えいっ！";
					serif(1,0,keyboardStr);
					serif(1,0,"・・・");
					serif(1,0,"何も起きないや。");
					serifStart();
				}
				return;
			}
			else{
				// Taps outside every key return without any dialogue.
				return;
			}
			
			if(str.equals("")){
				
			}
			else{
				// The letter is appended and the whole buffer echoed. With all caps placed, typing
				// M, K, Q, R shows "M", "MK", "MKQ" and then "MKQR".
				keyboardStr += str;
				serif(1,0,keyboardStr);
				if(str.equals(keyboardStr)){
					serifStart();
				}
				else{
					serifStart();
				}
				playSoundType();
				return;
			}
				
		}
		// Reached by branches that queued lines without returning, for example the Yuna chat or
		// the diary.
		serifStart();
	}
	
	protected void TouchZoomItem(CSprite item) {
		
	}
	
	//DragItem
	protected void DragItemA(CSprite item,float pX,float pY) {
		// Room A's only drag case: the gin key on the door only draws a remark.
		if(roomA.door.contains(pX, pY)&&
				item.getTag()==itemId.GINKEY.ordinal()){
			serif(1,0,"うーん。","そもそも鍵穴がないみたい。");
			serifStart();
		}
	}
	
	protected void DragItemB(CSprite item, float pX, float pY) {
		
	}

	protected void DragItemC(CSprite item, float pX, float pY) {
	
	}

	protected void DragItemD(CSprite item, float pX, float pY) {
		
	}
	
	/**
	 * Dropping a cap on its matching keyboard slot uses the item, sets its set_ flag and hides the
	 * empty slot sprite, which enables the key in TouchRoomZoom.
	 */
	protected void DragItemZoomView(CSprite item, float pX, float pY) {
		if(zoomView instanceof ZoomKeyBoard){
			ZoomKeyBoard z = (ZoomKeyBoard) zoomView;
			
			if(z.keyR.contains(pX, pY)
					&&item.getTag()==itemId.KEY_R.ordinal()){
				useItem(item, threeF.set_keyR);
				z.keyR.setVisible(false);
				playSoundSet();
			}
			else if(z.keyM.contains(pX, pY)
					&&item.getTag()==itemId.KEY_M.ordinal()){
				useItem(item, threeF.set_keyM);
				z.keyM.setVisible(false);
				playSoundSet();
			}
			else if(z.keyQ.contains(pX, pY)
					&&item.getTag()==itemId.KEY_Q.ordinal()){
				useItem(item, threeF.set_keyQ);
				z.keyQ.setVisible(false);
				playSoundSet();
			}
			else if(z.keyK.contains(pX, pY)
					&&item.getTag()==itemId.KEY_K.ordinal()){
				useItem(item, threeF.set_keyK);
				z.keyK.setVisible(false);
				playSoundSet();
			}
		}
		else if(zoomView instanceof ZoomPcTable){
			ZoomPcTable z = (ZoomPcTable) zoomView;
			
			// The ice key on the cup becomes the gin key in the bar and sets get_ginkey, so
			// viewWillAppear restores gin rather than ice.
			if(z.cafe.contains(pX, pY)&&item.getTag()==itemId.ICEKEY.ordinal()){
				ItemClose();
				changeItemOnlyBarItem(item, "a01_16_key_kin.png", itemId.GINKEY.ordinal(), threeF.get_ginkey);
				playSoundWater();
			}
		}
		else if(zoomView instanceof ZoomReizoko){
			ZoomReizoko z = (ZoomReizoko) zoomView;
			// The gin key on the lower fridge section sets the flag that TouchRoomZoom checks
			// before opening that door.
			if(z.reizoukoShita.contains(pX, pY)&&item.getTag()==itemId.GINKEY.ordinal()){
				threeF.opened_reizoko.SetValue(true);
				playSoundDoorKeyOpened();
			}
		}
	}
	
	protected void DragItemZoomWin(CSprite item, CSprite zoomItem, float pX,
			float pY) {
		
		// The spoon dropped on the cake in the zoom window swaps it for the marked plate, tagged
		// CAKE_SARA, and sets get_cake_sara.
		if(item.getTag()==itemId.SPOON.ordinal()
				&&zoomItem.getTag()==itemId.CAKE.ordinal()){
			changeItem(zoomItem, getSprite("a03_sara_moji.png"), itemId.CAKE_SARA.ordinal(), threeF.get_cake_sara);
			playSoundShokki();
		}
	}
	
	//serifEnded whiteOutEnded,blackOutEnded
	
	protected void serifEnded() {
		// Runs the doClear reset first, then at most one of the following: finish the intro, start
		// the final black-out, or show Yuna again after a chat.
		if(doClear.GetValue()){
			doClear.SetValue(false);
			keyboardStr = "";
		}
		
		if(isStartPrevEvent.GetValue()){
			isStartPrevEvent.SetValue(false);
			// The intro is now complete, so it is saved so that later visits take the restore
			// path.
			threeF.endStartEvent.SetValue(true);
			threeF.SaveFile();
		}
		
		else if(threeF.endEndEvent.GetValue()){
			blackOutStart();
		}
		else if(isZoom()&&zoomView instanceof ZoomYunaThree){
			ZoomYunaThree z = (ZoomYunaThree) zoomView;
			z.yuna.setVisible(true);
		}
	}
	
	/**
	 * The door image switches at the brightest point of the white-out.
	 */
	protected void whiteOutMax() {
		changeImage(roomA.door, "a03_03_door_opened.png");
		playMusicBgmRoomEnd();
	}
	
	/**
	 * Queues the farewell dialogue and two black-out captions, then sets endEndEvent. When the
	 * dialogue ends, serifEnded sees the flag and starts the black-out.
	 */
	protected void whiteOutEnded() {
		ItemClose();
		hideCloseButton();
		serif(1,2,"やったあ！");
		serif(1,2,"開いた開いた！","");
		serif(1,1,"さすがだね。","ありがとね！");
		serif(0,1,"ああ。","");
		serif(1,1,"ふふ。ノーベルは出られないとか","言ってたけど、余裕だったよね。");
		serif(0,1,"で。次はどうするんだ？","");
		serif(1,6,"もちろん、図書館で手に入れた地図が",
				"指す場所に行くわ。");
		serif(1,6,"そこにノーベルは爆弾を隠したはず。",
				"お父様には渡さない。");
		serif(0,0,"そうだな。","");
		serif(0,0,"なら、そろそろ",
				"行ったほうがいいんじゃないか？");
		serif(1,1,"そうだね。","レインたちが来る前に。");
		serif(1,1,"・・・ねえ。");
		serif(0,1,"ん？");
		serif(1,2,"コール、してくれてありがとう。");
		serif(1,1,"それじゃあ、またね。");
		serifStart();
		
		blackOut("晴れやかな笑顔だった。","","これから爆弾を","壊しに行くとは思えないくらいに。","","");
		blackOut("危険だとは思うが","彼女の覚悟は強そうだった。","せめて最後まで","手伝うことにしよう。","","");
		threeF.endEndEvent.SetValue(true);
	}
	
	protected void blackOutEnded() {
		// Only the ending black-out leads anywhere. The clear number is raised to 3 but never
		// lowered, for example a stored 5 stays 5.
		if(threeF.endEndEvent.GetValue()){
			ClearData cData = ClearData.getInstance(getBaseActivity());
			if(cData.getClearRoomNumber()<3){
				cData.setClearRoomNumber(3);
			}
			cData.SaveFile();
			
			EData data = EData.getInstance(getBaseActivity());
			// Marks stage 4 as the next escape room and deletes FourF's file before closing this
			// stage.
			data.setEscapeRoomNumber(4);
			data.SaveFile();
			
			FourF fourF = FourF.getInstance(getBaseActivity());
			fourF.DeleteFile();
			
			finish();
		}
	}
	
	
	//Buttons
	
	protected void yokoButtonPushed() {
		
	}

	/**
	 * Leaving a zoom drops any half-typed text. The PC door icon is drawn at 0.7 alpha until the
	 * passcode is accepted, then at full alpha.
	 */
	protected void shitaButtonPushed() {
		
		keyboardStr = "";
		
		if(zoomView!=null&&zoomView instanceof ZoomPcTable){
			if(threeF.isPassCodeOk.GetValue()){
				((ZoomPcTable)zoomView).iconDoor.setAlpha(1F);
			}
			else{
				((ZoomPcTable)zoomView).iconDoor.setAlpha(0.7F);
			}
		}
	}
	
	//initFlag
	public void initFlag() {
		// Resets the zoom flags but leaves is_move_mahura and is_move_wanpi unchanged.
		is_zoom_kuma.SetValue(false);
		is_zoom_tokei.SetValue(false);
		is_zoom_tana.SetValue(false);
		is_zoom_d_tana.SetValue(false);
		is_zoom_memogaki.SetValue(false);
		is_zoom_mado.SetValue(false);
		is_zoom_reizokoShita.SetValue(false);
		is_zoom_closet.SetValue(false);
		is_zoom_closetShita.SetValue(false);
		
	}
	
}
