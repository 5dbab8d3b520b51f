/*
 * Runs the fourth escape-room stage. It routes taps and item drags in four room views and their
 * zoom views through chains of checks, where the earliest matching branch wins. Long-lived puzzle
 * progress sits in CBoolean and int fields of the FourF object and is written out with SaveFile.
 * Zoom and drawer state sits in fields of this class. On construction it either queues the opening
 * narration and dialogue or rebuilds sprites and inventory from FourF. The puzzles lead from the
 * stones, key box and shelf chest to the fireplace key. Using that key on the floor door starts a
 * white-out, then ending dialogue, then a black-out that records the stage as cleared.
 */
package four;

import Base.BaseView;

import Common.CBoolean;
import Common.CSprite;

import Data.ClearData;
import Data.EData;

import engine.MultiSceneActivity;

import five.FiveF;

import four.zoom.ZoomBookFour;
import four.zoom.ZoomNumberFour;
import four.zoom.ZoomTukueFour;
import four.zoom.ZoomYunaFour;

/**
 * Each touch or drag handler ends with serifStart(), whichever branch ran, so lines queued through
 * serif in any branch reach the same call.
 */
public class FourRoom extends BaseView {
	
	/**
	 * The ordinals are used as sprite tags and as the values held in FourF's shelf slots: ISI_AO
	 * 0, ISI_KI 1, ISI_AKA 2, RINGO 3, COIN 4, SEISHO 5, MATCH 6, MATCH_OPENED 7, BAKETU 8,
	 * KESIGOMU 9, DAIYAKAGI 10, KAGI 11. Reordering the constants changes what stored slot numbers
	 * mean.
	 */
	enum itemId{
		ISI_AO,
		ISI_KI,
		ISI_AKA,
		RINGO,
		COIN,
		SEISHO,
		MATCH,
		MATCH_OPENED,
		BAKETU,
		KESIGOMU,
		DAIYAKAGI,
		KAGI
	}
	/**
	 * Typed aliases of aView to dView, assigned in initRoomView so room-specific sprites can be
	 * reached without casting.
	 */
	FourRoomA roomA;
	FourRoomB roomB;
	FourRoomC roomC;
	FourRoomD roomD;
	/**
	 * Assigned at the start of viewWillAppear. Every handler reads it, so it must be set before
	 * any input arrives.
	 */
	FourF fourF;
	/**
	 * Set after the opening dialogue is queued. serifEnded consumes it once to mark endStartEvent
	 * and save, so later visits skip the intro.
	 */
	CBoolean isStartPrevEvent = new CBoolean();//最初のイベント
	/**
	 * Set when the key is dropped on the floor door. From then on DragItemD ignores every drag, so
	 * the ending cannot be started twice.
	 */
	CBoolean isStartEndEvent = new CBoolean();//クリア直前のイベント ホワイトアウト

	//ズームフラグ
	CBoolean is_zoom_e = new CBoolean();
	/**
	 * The zoom flags are handed to Zoom and read later to gate pickups. They are not written to
	 * FourF, and initFlag clears them.
	 */
	CBoolean is_zoom_tanaL = new CBoolean();
	CBoolean is_zoom_tanaR = new CBoolean();
	CBoolean is_zoom_tree = new CBoolean();
	CBoolean is_zoom_kumonosu = new CBoolean();
	CBoolean is_zoom_pentate = new CBoolean();
	CBoolean is_zoom_treeUnder = new CBoolean();
	CBoolean is_zoom_hondanaUe = new CBoolean();

	/**
	 * Set when the player asks Yuna for fire. After that dialogue finishes, serifEnded clears it
	 * and hands over the closed match.
	 */
	CBoolean spoken_hi_itiji = new CBoolean();//会話後にマッチを受け取る

	//移動フラグ
	CBoolean is_move_pentate = new CBoolean();
	/**
	 * At most one drawer is open, because opening either drawer clears the other's flag. The red
	 * stone can be picked up only while drawer 2 is open.
	 */
	CBoolean opened_hikidashi1 = new CBoolean();
	CBoolean opened_hikidashi2 = new CBoolean();
	
	/**
	 * The three key-box dials. They stay in the range 1 to 9 and are reset to 1 each time the
	 * key-box zoom opens. The box opens at 7-4-5.
	 */
	int numberC;
	int numberShita;
	int numberUe;
	
	/**
	 * viewWillAppear uses roomA to roomD, so those fields must already be assigned by initRoomView
	 * when super returns.
	 */
	public FourRoom(MultiSceneActivity baseActivity) {
		super(baseActivity);	
		viewWillAppear();		
	}
	
	@Override
	protected void TouchRoomA(float pX, float pY) {
		// The stone pickup is tested before the picture zoom. A tap on the stone inside the zoomed
		// picture therefore takes the stone instead of zooming again. The stone exists only after
		// the bucket has changed the picture (isChangeE).
		if(is_zoom_e.GetValue() && roomA.isi_ki.contains(pX, pY) && fourF.isChangeE.GetValue()){
			getItem(roomA.isi_ki,itemId.ISI_KI.ordinal(),fourF.getIsiKi);
		}
		else if(roomA.e.contains(pX, pY)){
			Zoom(roomA.e,is_zoom_e);
		}else if(roomA.door.contains(pX, pY)){
			serif(1,0,"外に出る必要ないよ。たぶん。");
		}
		else if(roomA.yuna.contains(pX, pY)){
			Zoom(new ZoomYunaFour(getBaseActivity()));					
		}
		serifStart();
	}

	@Override
	protected void TouchRoomB(float pX, float pY) {
		// The Bible can be taken from either the shelf-top zoom or the spider-web zoom.
		if((is_zoom_hondanaUe.GetValue() || is_zoom_kumonosu.GetValue()) && roomB.seisho.contains(pX, pY)){
			getItem(roomB.seisho,itemId.SEISHO.ordinal(),fourF.getSeisho);
		}
		else if(roomB.hondanaUe.contains(pX, pY)){
			Zoom(roomB.hondanaUe,is_zoom_hondanaUe);
		}
		else if(roomB.tukue.contains(pX, pY)){
			Zoom(new ZoomTukueFour(getBaseActivity()));
		}
		else if(roomB.isi_ao.contains(pX, pY) && (is_zoom_kumonosu.GetValue() || is_zoom_pentate.GetValue()) && !roomB.kumonosu.isVisible()){
			getItem(roomB.isi_ao,itemId.ISI_AO.ordinal(),fourF.getIsiAo);
		}
		else if(roomB.isi_ao.contains(pX, pY) && (is_zoom_kumonosu.GetValue() || is_zoom_pentate.GetValue()) && roomB.kumonosu.isVisible()){
			serif(1,0,"絡まってて取れないな。");
		}
		else if(roomB.kumonosu.contains(pX, pY)){
			Zoom(roomB.kumonosu, 2.0f,is_zoom_kumonosu);
		}
		else if(roomB.pentate.contains(pX, pY) && is_zoom_pentate.GetValue()){
			move(roomB.pentate, 18, 0,is_move_pentate);
			playSoundSmallMono();
		}
		else if(roomB.kesigomu.contains(pX, pY) && is_zoom_pentate.GetValue()){
			getItem(roomB.kesigomu,itemId.KESIGOMU.ordinal(),fourF.getKesigomu);					
		}
		else if(roomB.pentate.contains(pX, pY)){
			Zoom(roomB.pentate, 2.0f,is_zoom_pentate);
		}		
		serifStart();
	}

	@Override
	protected void TouchRoomC(float pX, float pY) {
		// The key can be taken only after it has appeared and before it has been collected. While
		// the fire still burns, the player gets a "too hot" line instead.
		if(roomC.kagi.contains(pX, pY) && fourF.appearKagi.GetValue() && !fourF.getkagi.GetValue()){
			if(fourF.fireDanro.GetValue()){
				serif(1,0,"あつっ！","このままじゃとれないな。");
			}
			else{
				getItem(roomC.kagi, itemId.KAGI.ordinal(),fourF.getkagi);					
			}
		}else if(roomC.danro.contains(pX, pY)){
			// Without the match, the first tap on the fireplace sets spokenHi, and later taps add
			// a hint line. spokenHi also unlocks the match dialogue in touchZoomYuna.
			if(!fourF.getMatch.GetValue()){
				if(fourF.spokenHi.GetValue()){
					serif(0,0,"（火をつけるの、あったかな）");
					serif(0,0,"（確か、ユナと最初に","　会った部屋で・・・）");					
				}
				else{
					serif(0,0,"（火をつけるの、あったかな）");
					fourF.spokenHi.SetValue(true);
				}
			}
		}else if( fourF.openTakarabako.GetValue() && roomC.daiyakagi.contains(pX, pY)){
			getItem(roomC.daiyakagi,itemId.DAIYAKAGI.ordinal(),fourF.getDaiyakagi);
		}
		else if(is_zoom_tanaL.GetValue() && !fourF.openTakarabako.GetValue() && roomC.takarabako.contains(pX, pY)){
			playSoundDoorClosed();
		}
		else if(roomC.tanaLeft.contains(pX, pY)){
			Zoom(roomC.tanaLeft,3.0f,is_zoom_tanaL);
		}
		else if(!is_zoom_tanaR.GetValue() && (roomC.tanaRight.contains(pX, pY) 
			|| roomC.kuma.contains(pX, pY) || roomC.usagi.contains(pX, pY) || roomC.neko.contains(pX, pY))){
			Zoom(roomC.tanaRight,3.0f,is_zoom_tanaR);					
		}
		else if(is_zoom_tanaR.GetValue() && (roomC.kuma.contains(pX, pY) || roomC.usagi.contains(pX, pY) || roomC.neko.contains(pX, pY))){							
			// Once the chest is open, the placed items can no longer be taken back.
			if(fourF.openTakarabako.GetValue()){
				return;
			}
			// A fresh flag is passed so that retrieving a placed item leaves FourF's get flags
			// unchanged.
			CBoolean temp = new CBoolean();
			// The slots only ever hold RINGO 3, COIN 4 or SEISHO 5, so any value above 0 means
			// filled. The slot is zeroed first. The returned item takes the tag of the slot
			// sprite, so the item that was actually placed comes back.
			if(fourF.setLeftItem > 0 && roomC.kuma.contains(pX, pY)){
				fourF.setLeftItem = 0;
				getItem(roomC.leftItem, roomC.leftItem.getTag(),temp);
				roomC.refreshLeft();
			}
			else if(fourF.setCenterItem > 0 && roomC.usagi.contains(pX, pY)){
				fourF.setCenterItem = 0;
				getItem(roomC.centerItem, roomC.centerItem.getTag(),temp);		
				roomC.refreshCenter();
			}
			else if(fourF.setRightItem > 0 && roomC.neko.contains(pX, pY)){
				fourF.setRightItem = 0;
				getItem(roomC.rightItem, roomC.rightItem.getTag(),temp);		
				roomC.refreshRight();
			}
		}

		serifStart();
	}

	@Override
	protected void TouchRoomD(float pX, float pY) {
		// The pickups that need a zoom are tested before the zoom branches. treeUnder is tested
		// before tree, so wherever both regions contain the point, the 5x under-tree zoom wins.
		if(is_zoom_tree.GetValue() && roomD.coin.contains(pX, pY)){
			getItem(roomD.coin,itemId.COIN.ordinal(),fourF.getCoin);
		}else if(is_zoom_treeUnder.GetValue() && roomD.ringo.contains(pX, pY)){
			getItem(roomD.ringo,itemId.RINGO.ordinal(),fourF.getRingo);
		}else if(roomD.treeUnder.contains(pX, pY)){
			Zoom(roomD.treeUnder, 5.0f,is_zoom_treeUnder);					
		}else if(roomD.tree.contains(pX, pY)){
			Zoom(roomD.tree,is_zoom_tree);					
		}
		else if(roomD.baketu.contains(pX, pY) && !fourF.getBaketu.GetValue()){
			getItem(roomD.baketu, itemId.BAKETU.ordinal(),fourF.getBaketu);					
		}else if(roomD.dengen.contains(pX, pY)){
			// The switch flips isDengenOn and shows or hides siro1 and siro2. Each stone already
			// set on the tree swaps between its colour image and a number image. The number
			// images' file names carry 7, 4 and 5, the digits the key box accepts.
			fourF.isDengenOn.SetValue(!fourF.isDengenOn.GetValue());
			roomD.siro1.setVisible(fourF.isDengenOn.GetValue());
			roomD.siro2.setVisible(fourF.isDengenOn.GetValue());
			playSoundSwitch();
			//石変化
			if(fourF.isDengenOn.GetValue()){
				if(fourF.setIsiAo.GetValue()){
					// changeImage returns the replacement sprite, which is stored back so that
					// later checks use the new one.
					roomD.isiAo = changeImage(roomD.isiAo,"a04_16_isi_number_7.png");
				}
				if(fourF.setIsiAka.GetValue()){
					roomD.isiAka = changeImage(roomD.isiAka,"a04_15_isi_number_4.png");
				}
				if(fourF.setIsiKi.GetValue()){
					roomD.isiKi = changeImage(roomD.isiKi,"a04_17_isi_number_5.png");
				}
			}
			else{
				if(fourF.setIsiAo.GetValue()){
					roomD.isiAo = changeImage(roomD.isiAo,"a04_13_isi_ao.png");					
				}
				if(fourF.setIsiAka.GetValue()){
					roomD.isiAka = changeImage(roomD.isiAka,"a04_12_isi_aka.png");
				}
				if(fourF.setIsiKi.GetValue()){
					roomD.isiKi = changeImage(roomD.isiKi,"a04_14_isi_ki.png");	
				}
			}
		}
		else if(roomD.keyBox.contains(pX, pY)){
			// The zoom opens first, and only then is openKeyBox applied, so a box opened earlier
			// is shown open again.
			ZoomNumberFour z = new ZoomNumberFour(getBaseActivity());
			Zoom(z);
			if(fourF.openKeyBox.GetValue()){
				z.openKeyBox();				
			}
			numberUe = 1;
			numberC = 1;
			numberShita = 1;
		}else if(fourF.switchTobira.GetValue() && roomD.tobira.contains(pX, pY)){
			playSoundDoorClosedKey();
			try {Thread.sleep(1);} 
			catch (InterruptedException e) 
			{ e.printStackTrace(); }
			if(!fourF.spokenKitto.GetValue()){
				serif(1,6,"鍵がかかってる。","ずいぶんな仕掛けね。");	
				serif(1,6,"でも、この先にきっと・・・。");
				fourF.spokenKitto.SetValue(true);
			}
			else{
				serif(1,1,"どこかに鍵があると信じたいわ。");
				serif(1,2,"私のかよわい腕じゃ扉壊すとか",
					"ムリだからね。");	
			}
		}
		
		serifStart();
	}

	@Override
	protected void TouchRoomZoom(float pX, float pY) {
		// The open zoom's runtime type decides which helper handles the tap.
		if (zoomView instanceof ZoomYunaFour) {
			touchZoomYuna(pX,pY,(ZoomYunaFour) zoomView);
		}
		else if(zoomView instanceof ZoomTukueFour){
			touchZoomTukue(pX,pY,(ZoomTukueFour) zoomView);				
		}
		else if(zoomView instanceof ZoomNumberFour){
			touchZoomNumber(pX,pY,(ZoomNumberFour) zoomView);
		}
		else if(zoomView instanceof ZoomBookFour){
			touchZoomBook(pX,pY,(ZoomBookFour)zoomView);
		}
		serifStart();					
	}

	@Override
	protected void TouchZoomItem(CSprite item) {
		// Tapping the closed match in the item zoom swaps it for the opened match, tag
		// MATCH_OPENED. Only that tag burns the web and lights the fireplace.
		if(item.getTag() == itemId.MATCH.ordinal()){
			changeItem(item, "a00_match_opened.png",itemId.MATCH_OPENED.ordinal(),fourF.getOpenedMatch);
			playSoundSmallMono();
		}		
	}
	
	@Override
	protected void DragItemA(CSprite item, float pX, float pY) {
		// This works only once, because isChangeE must still be false. The flag is saved before
		// the picture is swapped and the yellow stone is revealed.
		if(roomA.e.contains(pX, pY) && item.getTag() == itemId.BAKETU.ordinal() && !fourF.isChangeE.GetValue()){
			fourF.isChangeE.SetValue(true);
			playSoundWater();
			fourF.SaveFile();//保存
			try {Thread.sleep(0);} 
			catch (InterruptedException e) 
			{ e.printStackTrace(); }
			roomA.e.setVisible(false);
			roomA.eAkaruiMori.setVisible(true);
			roomA.isi_ki.setVisible(true);
		}
		serifStart();
	}
	
	@Override
	protected void DragItemB(CSprite item, float pX, float pY) {
		// The match works only on a visible web. The blue stone moves 0,30 under fourF.moveIsiAo,
		// and viewWillAppear replays that move on re-entry if the stone has not been taken yet.
		if(roomB.kumonosu.contains(pX, pY) && item.getTag() == itemId.MATCH_OPENED.ordinal() && roomB.kumonosu.isVisible()){
			roomB.kumonosu.setVisible(false);
			playSoundMatch();
			//動かすやつ動かす
			move(roomB.isi_ao,0,30,fourF.moveIsiAo,false);
			try {Thread.sleep(0);} 
			catch (InterruptedException e) 
			{ e.printStackTrace(); }	
			playSoundMoveBook();
		}		
		serifStart();
	}

	@Override
	protected void DragItemC(CSprite item, float pX, float pY) {
		// The bucket puts out the fire and clears fireDanro. The z-order is fireplace 1, diamond
		// key 2, key 3. After sortChildren, both keys draw above the replaced fireplace sprite.
		if(roomC.danro.contains(pX, pY) && item.getTag() == itemId.BAKETU.ordinal()){
			roomC.danroZentai = changeImage(roomC.danroZentai,"a04_24_danro.png");
			playSoundWater();
			fourF.fireDanro.SetValue(false);
			//奥行
			roomC.danroZentai.setZIndex(1);
			roomC.daiyakagiDanro.setZIndex(2);
			roomC.kagi.setZIndex(3);
			roomC.getMain().sortChildren();
		}
		// Lighting the fire also turns an already placed diamond key into the real key, just as
		// moeruKagi does, unless the key was collected already.
		if(roomC.danro.contains(pX, pY) && item.getTag() == itemId.MATCH_OPENED.ordinal()){
			roomC.danroZentai = changeImage(roomC.danroZentai,"a04_25_danro_hi.png");
			playSoundMatch();
			fourF.fireDanro.SetValue(true);
			if(fourF.setDanroDaiyaKagi.GetValue() && !fourF.getkagi.GetValue()){
				roomC.daiyakagiDanro.setVisible(false);
				roomC.kagi.setVisible(true);	
				fourF.appearKagi.SetValue(true);
				playSoundMatch();
			}
			//奥行
			roomC.danroZentai.setZIndex(1);
			roomC.daiyakagiDanro.setZIndex(2);
			roomC.kagi.setZIndex(3);
			roomC.getMain().sortChildren();
			fourF.SaveFile();//保存
		}
		// Each animal slot accepts an item only while it holds none of the three items. The tests
		// run kuma, then usagi, then neko, so one drop fills at most one slot.
		if(item.getTag() == itemId.RINGO.ordinal() || item.getTag() == itemId.COIN.ordinal()
				|| item.getTag() == itemId.SEISHO.ordinal()){
			
			if(roomC.kuma.contains(pX, pY) && fourF.setLeftItem != itemId.RINGO.ordinal() 
					&& fourF.setLeftItem != itemId.SEISHO.ordinal()
					&& fourF.setLeftItem != itemId.COIN.ordinal()){
				roomC.leftItem = changeImage(roomC.leftItem,item.getFileName());
				roomC.leftItem.setTag(item.getTag());
				if(item.getTag() == itemId.RINGO.ordinal()){
					fourF.setLeftItem = itemId.RINGO.ordinal();
				}
				if(item.getTag() == itemId.COIN.ordinal()){
					fourF.setLeftItem = itemId.COIN.ordinal();
				}
				if(item.getTag() == itemId.SEISHO.ordinal()){
					fourF.setLeftItem = itemId.SEISHO.ordinal();
				}
				playSoundSmallMono();
				useItem(item);
				roomC.leftItem.setVisible(true);
			}
			else if(roomC.usagi.contains(pX, pY) && fourF.setCenterItem != itemId.RINGO.ordinal() 
					&& fourF.setCenterItem != itemId.SEISHO.ordinal()
					&& fourF.setCenterItem != itemId.COIN.ordinal()){
				roomC.centerItem = changeImage(roomC.centerItem,item.getFileName());
				roomC.centerItem.setTag(item.getTag());
				if(item.getTag() == itemId.RINGO.ordinal()){
					fourF.setCenterItem = itemId.RINGO.ordinal();
				}
				if(item.getTag() == itemId.COIN.ordinal()){
					fourF.setCenterItem = itemId.COIN.ordinal();
				}
				if(item.getTag() == itemId.SEISHO.ordinal()){
					fourF.setCenterItem = itemId.SEISHO.ordinal();
				}
				playSoundSmallMono();
				useItem(item);
				roomC.centerItem.setVisible(true);
			}
			else if(roomC.neko.contains(pX, pY) && fourF.setRightItem != itemId.RINGO.ordinal() 
					&& fourF.setRightItem != itemId.SEISHO.ordinal()
					&& fourF.setRightItem != itemId.COIN.ordinal()){
				roomC.rightItem = changeImage(roomC.rightItem,item.getFileName());
				roomC.rightItem.setTag(item.getTag());
				if(item.getTag() == itemId.RINGO.ordinal()){
					fourF.setRightItem = itemId.RINGO.ordinal();
				}
				if(item.getTag() == itemId.COIN.ordinal()){
					fourF.setRightItem = itemId.COIN.ordinal();
				}
				if(item.getTag() == itemId.SEISHO.ordinal()){
					fourF.setRightItem = itemId.SEISHO.ordinal();
				}
				playSoundSmallMono();
				roomC.rightItem.setVisible(true);
				useItem(item);
			}
			// The chest opens only for left RINGO 3, centre COIN 4, right SEISHO 5. Any other
			// arrangement stays on the shelf and can be taken back through the zoomed retrieval
			// branch.
			if(fourF.setLeftItem == itemId.RINGO.ordinal() && fourF.setCenterItem == itemId.COIN.ordinal() && fourF.setRightItem == itemId.SEISHO.ordinal()){
				fourF.openTakarabako.SetValue(true);
				roomC.takarabako = changeImage(roomC.takarabako, "a04_11_box_opened.png");
				//出現する
				roomC.daiyakagi.setVisible(true);
				//奥行きの
				roomC.takarabako.setZIndex(1);
				roomC.daiyakagi.setZIndex(2);
				roomC.getMain().sortChildren();
				playSoundDoorKeyOpened();
			}			
			// This save runs for every drop of these three items, including drops that hit no
			// animal.
			fourF.SaveFile();//保存
		}
		else{
			// A diamond key dropped on the fireplace is always recorded in setDanroDaiyaKagi. If
			// the fire is burning it becomes the key at once. Otherwise it waits in the fireplace
			// until the match branch above converts it.
			if(item.getTag() == itemId.DAIYAKAGI.ordinal() && roomC.danro.contains(pX, pY)){
				useItem(item);
				fourF.setDanroDaiyaKagi.SetValue(true);
				playSoundSmallMono();
				if(fourF.fireDanro.GetValue()){
					roomC.daiyakagiDanro.setVisible(true);
					try {Thread.sleep(0);} 
					catch (InterruptedException e) 
					{ e.printStackTrace(); }
					moeruKagi();
				}
				else{
					roomC.daiyakagiDanro.setVisible(true);
				}
				fourF.SaveFile();//保存
			}
		}
		serifStart();
	}

	@Override
	protected void DragItemD(CSprite item, float pX, float pY) {
		if(!isStartEndEvent.GetValue()){
			// The power check comes first. Any stone dropped on the tree while the power is on is
			// refused. Otherwise each stone goes only onto its own colour slot.
			if(fourF.isDengenOn.GetValue() && roomD.tree.contains(pX, pY) 
				&& (item.getTag() == itemId.ISI_AO.ordinal() || item.getTag() == itemId.ISI_AKA.ordinal() || item.getTag() == itemId.ISI_KI.ordinal())){
				serif(1,0,"あつっ！","電気消してからがいいな。");
			}
			else if(roomD.isiAo.contains(pX, pY) && item.getTag() == itemId.ISI_AO.ordinal()){
				roomD.isiAo = changeImage(roomD.isiAo,"a04_13_isi_ao.png");
				fourF.setIsiAo.SetValue(true);
				roomD.isiAo.setVisible(true);
				useItem(item);
				playSoundSet();
			}
			else if(roomD.isiAka.contains(pX, pY) && item.getTag() == itemId.ISI_AKA.ordinal()){
				roomD.isiAka = changeImage(roomD.isiAka,"a04_12_isi_aka.png");
				fourF.setIsiAka.SetValue(true);
				roomD.isiAka.setVisible(true);
				useItem(item);
				playSoundSet();
			}
			else if(roomD.isiKi.contains(pX, pY) && item.getTag() == itemId.ISI_KI.ordinal()){				
				roomD.isiKi = changeImage(roomD.isiKi,"a04_14_isi_ki.png");
				fourF.setIsiKi.SetValue(true);
				roomD.isiKi.setVisible(true);
				useItem(item);
				playSoundSet();
			}else if(roomD.tobira.contains(pX, pY) && item.getTag() == itemId.DAIYAKAGI.ordinal()){
				serif(1,1,"さすがにこれじゃ開けられないよ。");
				serif(1,1,"この鍵をダイヤから","出せればいいんだけど。");
			}
			else if(roomD.tobira.contains(pX, pY) && item.getTag() == itemId.KAGI.ordinal()){
				isStartEndEvent.SetValue(true);
				playSoundDoorKeyOpened();
				whiteOutStart();
			}
			// The save runs after every drag outside the end event, whether or not anything
			// changed.
			fourF.SaveFile();//保存	
			serifStart();
		}
	}

	@Override
	protected void DragItemZoomView(CSprite item, float pX, float pY) {
		// Of the zoom views, only the book accepts dragged items.
		if(zoomView instanceof ZoomBookFour){
			dragItemZoomBook(item,pX,pY,(ZoomBookFour)zoomView);
		}
		
	}
	
	@Override
	protected void DragItemZoomWin(CSprite item,CSprite zoomItem, float pX,
			float pY) {
		
	}
		
	@Override
	protected void initRoomView() {
		// The base fields aView to dView get the generic references. The typed copies serve this
		// class's handlers.
		aView = new FourRoomA(getBaseActivity());
		bView = new FourRoomB(getBaseActivity());
		cView = new FourRoomC(getBaseActivity());
		dView = new FourRoomD(getBaseActivity());
		roomA = (FourRoomA)aView;
		roomB = (FourRoomB)bView;
		roomC = (FourRoomC)cView;
		roomD = (FourRoomD)dView;
	}
	
	@Override
	protected void blackOutEnded() {
		// This hook also runs after the opening black-out, when endEndEvent is still false, and
		// then does nothing. At the end, the clear number is raised to 4 but never lowered, escape
		// room 5 is recorded, and DeleteFile is called on FiveF before finish().
		if(fourF.endEndEvent.GetValue()){
			ClearData cData = ClearData.getInstance(getBaseActivity());
			if(cData.getClearRoomNumber() < 4){
				cData.setClearRoomNumber(4);
			}
			cData.SaveFile();
			EData data = EData.getInstance(getBaseActivity());
			data.setEscapeRoomNumber(5);
			data.SaveFile();
			FiveF fiveF = FiveF.getInstance(getBaseActivity());
			fiveF.DeleteFile();
			finish();
		}
	}
	
	@Override
	protected void serifEnded() {
		// After the intro dialogue, endStartEvent is marked and saved. Otherwise a pending match
		// handover takes priority over starting the final black-out. Yuna is then shown again in
		// her zoom, because the diamond-key hint hides her.
		if(isStartPrevEvent.GetValue()){
			isStartPrevEvent.SetValue(false);
			fourF.endStartEvent.SetValue(true);
			fourF.SaveFile();//保存
		}
		else{
			if(spoken_hi_itiji.GetValue()){
				spoken_hi_itiji.SetValue(false);
				//マッチ
				getItemFile("a00_match_closed.png",itemId.MATCH.ordinal(),fourF.getMatch);
			}
			else if(fourF.endEndEvent.GetValue()){
				blackOutStart();
			}
			
			
			if(isZoom() && zoomView instanceof ZoomYunaFour){
				ZoomYunaFour z = (ZoomYunaFour)zoomView;
				z.yuna.setVisible(true);
			}
		}
	}
	
	@Override
	protected void whiteOutMax() {
		 // At the peak of the white-out the door image switches to open and the past theme starts.
		 changeImage(roomD.tobira, "a01_06_tobira_opend.png");
		 playMusicKako();
	}
	
	@Override
	protected void whiteOutEnded() {
		// The whole ending dialogue and three black-out pages are queued first. endEndEvent is
		// then set, so serifEnded calls blackOutStart once the lines finish, and that leads into
		// blackOutEnded.
		ItemClose();
		hideCloseButton();
		serif(1,2,  "やったあ！");
		serif(1,1, "ありがとう！");
		serif(1,1, "これだけ厳重な隠し場所だもの。",
					"きっとこの先で間違いないわ。");
		serif(0,0, "そうだな。");
		serif(0,0, "（爆弾を壊す、か。",
					"　正直心配だが）");
		serif(1,1, "ねえ。あなたは私の知らないこと",
					"たくさん知ってるのね。");
		serif(0,0, "あ？　ああ。");
		serif(1,1, "ノーベルもものすごい研究者だったの。",
					"あの娘のお父様のほうね。");
		serif(1,2, "こちらの世界にはない技術を使って",
					"たくさん富をもたらしてくれたのよ。");
		serif(0,1, "そうか。");
		serif(1,1, "ねえ、そっちには",
					"そんなにすごい技術があるんだものね。");
		serif(1,1, "とーぜん",
					"人を生き返らせる技術もあるんでしょ？");
		serif(0,0, "は？　いや",
					"さすがにそれはないが・・・");
		serif(1,6, "そっか・・・", "そうなんだ。");
		serif(1,3, "人を生き返らせる",
					"技術はないんだね。");
		serif(0,0, "？");
		serif(1,1, "ねえ、もし私が・・・");
		serif(0,0, "なんだ？");
		serif(1,3, "・・・");
		serif(1,2, "ううん。", "やっぱりなんでもない。");
		serif(1,1, "そろそろ下に降りてみるね。",
					"レインたちが来ないうちに行かないと。");
		blackOut(
				"急に通話が切られた。",
				"",
				"おそらく変なボタンでも",
				"押してしまったのだろう。",
				"",
				"");
		blackOut(
				"初めて見た彼女の悲しげな表情が",
				"気にかかる",
				"それに何か",
				"言いかけてもいた。",
				"聞き返すべきだったのか",
				"よく分からない。");
		blackOut(
				"だが考えていても",
				"仕方がない。",
				"自分にできることは",
				"彼女を手伝うことくらいだ。",
				"まずは切れた通話を",
				"かけ直すことにしよう。");
		serifStart();
		fourF.endEndEvent.SetValue(true);
	}
	
	@Override
	protected void yokoButtonPushed() {
		
	}
	
	@Override
	protected void shitaButtonPushed() {
		// The down button leaves the current zoom, so the transient zoom and drawer flags are
		// cleared.
		initFlag();
	}
	
	@Override
	protected void saveFile() {
		fourF.SaveFile();//保存
	}

	/**
	 * Only the zoom and drawer flags are reset. is_move_pentate and spoken_hi_itiji keep their
	 * values.
	 */
	public void initFlag(){
		is_zoom_e.SetValue(false);
		is_zoom_tanaL.SetValue(false);is_zoom_tanaR.SetValue(false);is_zoom_tree.SetValue(false);
		is_zoom_kumonosu.SetValue(false);is_zoom_pentate.SetValue(false);is_zoom_treeUnder.SetValue(false);is_zoom_hondanaUe.SetValue(false);
		opened_hikidashi1.SetValue(false);opened_hikidashi2.SetValue(false);
	}
	
	/**
	 * Converts the diamond key in the fireplace into the collectable key, with the same steps as
	 * the match branch of DragItemC.
	 */
	private void moeruKagi(){
		fourF.appearKagi.SetValue(true);
		roomC.daiyakagiDanro.setVisible(false);
		roomC.kagi.setVisible(true);
		playSoundMatch();
	}
	
	private void touchZoomTukue(float pX, float pY,ZoomTukueFour z){
		// The red stone can be taken only while the right drawer is open. Opening or closing the
		// left drawer hides the stone and clears the right drawer's flag.
		if(z.isi_aka.contains(pX, pY) && opened_hikidashi2.GetValue()){
			getItem(z.isi_aka,itemId.ISI_AKA.ordinal(),fourF.getIsiAka);
		}
		else if(z.hikidasiL.contains(pX, pY)){
			if(!opened_hikidashi1.GetValue()){
				z.tukue = changeImage(z.tukue, "a04_21_tukue_opened_01.png");
				opened_hikidashi2.SetValue(false);
				opened_hikidashi1.SetValue(true);
			}
			else{
				z.tukue = changeImage(z.tukue, "a04_20_tukue_closed.png");
				opened_hikidashi1.SetValue(false);								
			}
			//石見えないように
			z.isi_aka.setVisible(false);
			//奥行
			z.tukue.setZIndex(1);
			z.redBook.setZIndex(2);
			z.getMain().sortChildren();
			playSoundHikidasi();
		}
		else if(z.hikidasiR.contains(pX, pY)){
			if(!opened_hikidashi2.GetValue()){
				z.tukue = changeImage(z.tukue, "a04_22_tukue_opened_02.png");
				opened_hikidashi2.SetValue(true);
				opened_hikidashi1.SetValue(false);
				// The stone reappears only if it has not been collected. The z-order then puts it
				// above the desk and red book.
				if(!fourF.getIsiAka.GetValue()){
					z.isi_aka.setVisible(true);
				}
			}
			else{
				z.tukue = changeImage(z.tukue, "a04_20_tukue_closed.png");
				opened_hikidashi2.SetValue(false);
				z.isi_aka.setVisible(false);
			}
			//奥行
			z.tukue.setZIndex(1);
			z.redBook.setZIndex(2);
			z.isi_aka.setZIndex(3);
			z.getMain().sortChildren();
			playSoundHikidasi();
		}
		else if(z.redBook.contains(pX, pY)){
			// The red book opens a further book zoom from inside the desk zoom.
			Zoom(new ZoomBookFour(getBaseActivity()));
		}
	}
	
	private void touchZoomNumber(float pX, float pY,ZoomNumberFour z){
		// Each dial wraps from 9 back to 1, so a tap at 9 gives 10, which resets to 1. From the
		// reset 1-1-1, reaching 7-4-5 takes 6, 3 and 4 taps.
		if(z.touchUe.contains(pX, pY)){
			numberUe++;
			if(numberUe > 9){ numberUe = 1;}
			z.labelUe.setText(String.format("%d", numberUe));
			playSoundNumKey();
		}
		else if(z.touchC.contains(pX, pY)){
			numberC++;
			if(numberC > 9){ numberC = 1;}
			z.labelC.setText(Integer.toString(numberC));
			playSoundNumKey();
		}
		else if(z.touchShita.contains(pX, pY)){
			numberShita++;
			if(numberShita > 9){ numberShita = 1;}
			z.labelShita.setText(Integer.toString(numberShita));
			playSoundNumKey();
		}
		// The combination is checked after every tap, but only while the box is closed. Once it is
		// open, only the red button reacts.
		if(fourF.openKeyBox.GetValue()){
			// The red button works once. It saves switchTobira and then reveals the floor door in
			// room D.
			if(z.redButton.contains(pX, pY) && !fourF.switchTobira.GetValue()){
				playSoundGoroGoro();
				fourF.switchTobira.SetValue(true);
				fourF.SaveFile();//保存
				serif(1,6,"床に扉が・・・");
				try {Thread.sleep(2);} 
				catch (InterruptedException e) 
				{ e.printStackTrace(); }
				roomD.tobira.setVisible(true);				
				serifStart();
			}					
		}
		else if(numberUe == 7 && numberC == 4 && numberShita == 5){
			z.openKeyBox();
			// Room D's sprites and the zoom's sprites are both updated, so the open box shows
			// correctly both in the zoom and in the room.
			roomD.keyBox.setVisible(false);
			roomD.keyBoxOpened.setVisible(true);
			roomD.redButton.setVisible(true);
			z.redButton.setVisible(true);
			playSoundDoorKeyOpened();
			fourF.openKeyBox.SetValue(true);
		}				
	}
	
	private void touchZoomBook(float pX, float pY,ZoomBookFour z){
		if(z.left.contains(pX, pY)){
			// A left tap on page -1 moves forward instead of back. A right tap always moves
			// forward.
			if(z.pageCount == -1){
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
	}
	
	private void touchZoomYuna(float pX, float pY,ZoomYunaFour z){
		// First priority is asking for fire while the match is not yet held, which hands it over
		// through spoken_hi_itiji. Next comes holding the diamond key without the real key, which
		// hides Yuna while a hint about burning it plays. Otherwise she gives a default line.
		if(z.yuna.contains(pX, pY)){
			if(fourF.spokenHi.GetValue() && !fourF.getMatch.GetValue()){
				serif(0,0, "何か火をつけるものあるか？");
				serif(1,0, "あるよ。最初の部屋から持ってきてる。",
							"これを使うのね。");
				spoken_hi_itiji.SetValue(true);					
			}
			else if(fourF.getDaiyakagi.GetValue() && !fourF.getkagi.GetValue()){
				z.yuna.setVisible(false);
				serif(1,6,"鍵がねー。",
							"ダイヤから出せればいいんだけどね。");
				serif(1,1,"いい案ある？");
				serif(0,0,"そうだなあ。",
							"ダイヤは炭素でできてるって聞くから。");
				serif(0,0,"時間かけて燃やせば燃えるかも。","");
				serif(1,2,"なるほどね。",
							"大胆な発想でいいと思うよ。");
				serif(1,1,"");
				serif(0,0,"うん・・・。",
							"お褒めにあずかり光栄です。");
				serif(1,2,"うん。");
			}
			else{
				serif(1,0, "バクダンがありそうには見えないね。",
							"どこか別の部屋なのかな。");
			}
		}
	}
	
	private void dragItemZoomBook(CSprite item, float pX, float pY,ZoomBookFour z){
		// The eraser works only on book page 1. It records eraseRakugaki and hides the doodle.
		if(item.getTag() == itemId.KESIGOMU.ordinal() && z.pageCount == 1){
			fourF.eraseRakugaki.SetValue(true);
			z.page2rakugaki.setVisible(false);
			playSoundPaper();
			fourF.SaveFile();//保存
			
		}
	}

	
	private void viewWillAppear() {
		fourF = FourF.getInstance(getBaseActivity());
		// On a first visit the narration and dialogue are queued and isStartPrevEvent is set.
		// Every later visit rebuilds the scene from FourF instead.
		if(!fourF.endStartEvent.GetValue()){
			playMusicBgmPop();
			blackOut(
					"何の変哲もない",
					"小屋に見える。",
					"爆弾の隠し場所の地図だと聞いたが",
					"ここがそうなのだろうか。",
					"ユナの様子からすると",
					"見つけられてはいないようだが。");
			blackOutStart();
			
			serif(1,2,"待ってたよ！");
			serif(0,0,"あ、ああ。","");
			serif(1,1,"これだけ見つからないと、ここで",
						"合ってるか不安になっちゃうよね。");
			serif(0,0,"そうか。探したのか。","");
			serif(1,2,"これでもがんばったんだよ！");
			serif(0,0,"（そのわりに、だいぶコールが",
					"　かけられてた気もするが）");
			serif(0,0,"ここは初めてなのか？");
			serif(1,1,"うん。そうだよ。");
			serif(1,1,"城の近くの山ではあるんだけど。");
			serif(1,2,"熊とか出るから",
						"こんなとこあんまり来ないんだ。");
			serif(0,0,"熊とか出るって・・・。",
						"出たらどうするつもりだ？");
			serif(1,6,"うーん。");
			serif(1,6,"戦う？");
			serif(0,0,"聞くな。");
			serif(1,2,"あ、じゃあ助けてもらう。");
			serif(0,0,"誰にだよ！");
			serif(1,1,"じゃあさ、さっさと目的果たして",
						"帰っちゃおう。");
			serif(0,0,"まあ、そうするしかないか。");
			serif(1,1,"だいじょーぶ。");
			serif(1,2,"あなたがちゃっちゃと見つけてくれれば",
						"何も問題ないよ！");
			serif(0,0,"（これはプレッシャーを",
						"　かけられてるんだろうか）");
			serif(0,0,"（そもそも自分で探す気は",
						"　あるのか・・・？）");
			serif(1,1,"ねえねえ、何黙り込んでるの？");
			serif(0,0,"いや・・・。", "なんでもない。");
			serif(1,1,"そう？");
			serif(1,2,"それじゃ",
						"いつも通りお願いします！");
			isStartPrevEvent.SetValue(true);
			
			
		}
		else{
			
			
			//石の画像を入れ直す
			if(fourF.isDengenOn.GetValue()){
				roomD.isiAo = changeImage(roomD.isiAo,"a04_16_isi_number_7.png");
				roomD.isiAka = changeImage(roomD.isiAka,"a04_15_isi_number_4.png");
				roomD.isiKi = changeImage(roomD.isiKi,"a04_17_isi_number_5.png");
			}
			else{
				roomD.isiAo = changeImage(roomD.isiAo,"a04_13_isi_ao.png");
				roomD.isiAka = changeImage(roomD.isiAka,"a04_12_isi_aka.png");
				roomD.isiKi = changeImage(roomD.isiKi,"a04_14_isi_ki.png");	
			}
			roomD.siro1.setVisible(fourF.isDengenOn.GetValue());
			roomD.siro2.setVisible(fourF.isDengenOn.GetValue());
			
			roomD.isiAka.setVisible(false);
			roomD.isiAo.setVisible(false);
			roomD.isiKi.setVisible(false);
			
			//入れる
			if(fourF.getIsiAo.GetValue()){
				if(!fourF.setIsiAo.GetValue()){
					roomB.isi_ao.setVisible(true);
					addItem(roomB.isi_ao,itemId.ISI_AO.ordinal());	
				}
				else{
					roomD.isiAo.setVisible(true);
					roomB.isi_ao.setVisible(false);
				}
				roomB.kumonosu.setVisible(false);//消してる
			}
			else{
				roomD.isiAo.setVisible(false);			
				if(fourF.moveIsiAo.GetValue()){
					fourF.moveIsiAo.SetValue(false);
					move(roomB.isi_ao,0,30,fourF.moveIsiAo,true);
					roomB.kumonosu.setVisible(false);
				}
			}
			if(fourF.getIsiKi.GetValue()){
				if(!fourF.setIsiKi.GetValue()){
					roomA.isi_ki.setVisible(true);
					addItem(roomA.isi_ki,itemId.ISI_KI.ordinal());
				}
				else{
					roomA.isi_ki.setVisible(false);
					roomD.isiKi.setVisible(true);
				}
			}
			if(fourF.getIsiAka.GetValue()){
				if(!fourF.setIsiAka.GetValue()){
					// A new sprite is created because the drawer's stone belongs to a
					// ZoomTukueFour that exists only while that zoom is open.
					addItem(createCSprite("a04_12_isi_aka.png"),itemId.ISI_AKA.ordinal());
				}
				else{
					roomD.isiAka.setVisible(true);
				}
			}
			// For the apple, Bible and coin, the room sprite is hidden. If a slot's stored ordinal
			// names the item, that slot sprite takes its image and tag. Otherwise the item returns
			// to the inventory.
			if(fourF.getRingo.GetValue()){
				roomD.ringo.setVisible(false);
				if(fourF.setLeftItem == itemId.RINGO.ordinal() ){
					roomC.leftItem = changeImage(roomC.leftItem,roomD.ringo.getFileName());	
					roomC.leftItem.setTag(itemId.RINGO.ordinal());
					roomC.leftItem.setVisible(true);
				}
				else if(fourF.setCenterItem== itemId.RINGO.ordinal() ){
					roomC.centerItem = changeImage(roomC.centerItem,roomD.ringo.getFileName());	
					roomC.centerItem.setTag(itemId.RINGO.ordinal());
					roomC.centerItem.setVisible(true);					
				}
				else if(fourF.setRightItem== itemId.RINGO.ordinal() ){
					roomC.rightItem = changeImage(roomC.rightItem,roomD.ringo.getFileName());	
					roomC.rightItem.setTag(itemId.RINGO.ordinal());
					roomC.rightItem.setVisible(true);					
				}
				else{
					addItem(roomD.ringo,itemId.RINGO.ordinal());
					roomD.ringo.setVisible(true);					
				}
			}
			if(fourF.getSeisho.GetValue()){
				roomB.seisho.setVisible(false);
				if(fourF.setLeftItem == itemId.SEISHO.ordinal() ){
					roomC.leftItem = changeImage(roomC.leftItem,roomB.seisho.getFileName());	
					roomC.leftItem.setTag(itemId.SEISHO.ordinal());
					roomC.leftItem.setVisible(true);
				}
				else if(fourF.setCenterItem== itemId.SEISHO.ordinal() ){
					roomC.centerItem = changeImage(roomC.centerItem,roomB.seisho.getFileName());	
					roomC.centerItem.setTag(itemId.SEISHO.ordinal());
					roomC.centerItem.setVisible(true);					
				}
				else if(fourF.setRightItem== itemId.SEISHO.ordinal() ){
					roomC.rightItem = changeImage(roomC.rightItem,roomB.seisho.getFileName());	
					roomC.rightItem.setTag(itemId.SEISHO.ordinal());
					roomC.rightItem.setVisible(true);					
				}
				else{
					addItem(roomB.seisho,itemId.SEISHO.ordinal());
					roomB.seisho.setVisible(true);										
				}
			}
			if(fourF.getCoin.GetValue()){
				roomD.coin.setVisible(false);
				if(fourF.setLeftItem == itemId.COIN.ordinal() ){
					roomC.leftItem = changeImage(roomC.leftItem,roomD.coin.getFileName());	
					roomC.leftItem.setTag(itemId.COIN.ordinal());
					roomC.leftItem.setVisible(true);
				}
				else if(fourF.setCenterItem== itemId.COIN.ordinal() ){
					roomC.centerItem = changeImage(roomC.centerItem,roomD.coin.getFileName());	
					roomC.centerItem.setTag(itemId.COIN.ordinal());
					roomC.centerItem.setVisible(true);					
				}
				else if(fourF.setRightItem== itemId.COIN.ordinal() ){
					roomC.rightItem = changeImage(roomC.rightItem,roomD.coin.getFileName());	
					roomC.rightItem.setTag(itemId.COIN.ordinal());
					roomC.rightItem.setVisible(true);					
				}
				else{
					addItem(roomD.coin,itemId.COIN.ordinal());
					roomD.coin.setVisible(true);										
				}				
			}
			// The match comes back in whichever state it was left, closed or opened.
			if(fourF.getMatch.GetValue()){
				if(!fourF.getOpenedMatch.GetValue() ){
					addItem(createCSprite("a00_match_closed.png"),itemId.MATCH.ordinal());						
				}
				else{
					addItem(createCSprite("a00_match_opened.png"),itemId.MATCH_OPENED.ordinal());
				}
			}
			if(fourF.getBaketu.GetValue()){
				roomD.baketu.setVisible(true);
				addItem(roomD.baketu,itemId.BAKETU.ordinal());						
			}
			if(fourF.getKesigomu.GetValue()){
				roomB.kesigomu.setVisible(true);
				addItem(roomB.kesigomu,itemId.KESIGOMU.ordinal());						
			}
			if(fourF.isChangeE.GetValue()){
				roomA.e.setVisible(false);
				roomA.eAkaruiMori.setVisible(true);
				if(!fourF.getIsiKi.GetValue()){
					roomA.isi_ki.setVisible(true);
				}
			}
			// The key states are checked in priority order: real key collected, key lying in the
			// fireplace, diamond key still held, diamond key waiting in the fireplace.
			if(fourF.getDaiyakagi.GetValue()){
				if(fourF.getkagi.GetValue()){
					roomC.kagi.setVisible(true);
					addItem(roomC.kagi,itemId.KAGI.ordinal());		
				}
				else if(fourF.appearKagi.GetValue()){
					roomC.kagi.setVisible(true);
				}
				else if(!fourF.setDanroDaiyaKagi.GetValue()){
					roomC.daiyakagi.setVisible(true);
					addItem(roomC.daiyakagi,itemId.DAIYAKAGI.ordinal());	
				}
				else{
					roomC.daiyakagiDanro.setVisible(true);											
				}				
			}
			if(fourF.switchTobira.GetValue()){
				roomD.tobira.setVisible(true);
			}
			// The open chest shows the diamond key only if it has not been collected yet.
			if(fourF.openTakarabako.GetValue()){
				roomC.takarabako = changeImage(roomC.takarabako, "a04_11_box_opened.png");
				if(!fourF.getDaiyakagi.GetValue()){
					roomC.daiyakagi.setVisible(true);
					roomC.takarabako.setZIndex(1);
					roomC.daiyakagi.setZIndex(2);
					roomC.getMain().sortChildren();
				}
			}
			// A burning fire gets its image back, and the z-order is reapplied so both keys draw
			// above it.
			if(fourF.fireDanro.GetValue()){
				roomC.danroZentai = changeImage(roomC.danroZentai,"a04_25_danro_hi.png");
				roomC.danroZentai.setZIndex(1);
				roomC.daiyakagiDanro.setZIndex(2);
				roomC.kagi.setZIndex(3);
				roomC.getMain().sortChildren();
			}
			
			serif(1,2,"またお願いします！");
			serifStart();
		}
	}

}
