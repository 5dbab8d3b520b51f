/*
 * Runs one escape-game room made of four views (roomA to roomD) and a zoom overlay: each touch or
 * item drag is routed to a handler for the current view, which hit-tests sprites in a fixed branch
 * order and then changes sprites, queues dialogue, plays sounds or adds items. Puzzle progress
 * that must survive reloads lives in the shared OneF instance as CBoolean flags written by
 * SaveFile, while view-only state (zoomed spots, open drawers, dial digits, moved boxes) lives in
 * fields here and is partly cleared by initFlag. The constructor calls viewWillAppear, which
 * either plays the intro or rebuilds the inventory and scene from the saved flags. Opening the
 * hidden door in view B starts a white-out; its callbacks queue the ending dialogue and a
 * black-out, and blackOutEnded records the clear and closes the activity.
 */
package one;

import Base.BaseView;

import Common.CBoolean;
import Common.CSprite;

import Data.ClearData;
import Data.EData;

import engine.MultiSceneActivity;

import java.util.ArrayList;
import java.util.List;

import one.zoom.ZoomBook;
import one.zoom.ZoomGomibakoUe;
import one.zoom.ZoomKeyBox;
import one.zoom.ZoomKibakoYoko;
import one.zoom.ZoomTukue;
import one.zoom.ZoomYuna;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;

import two.TwoF;

public class OneRoom extends BaseView {

	
	/**
	 * Typed views, cast once in initRoomView so the handlers can reach each view's sprites
	 * directly.
	 */
	OneRoomA roomA;
	OneRoomB roomB;
	OneRoomC roomC;
	OneRoomD roomD;

	
	/**
	 * Key box dial digits. TouchRoomD sets all three to 1 each time the key box zoom opens, and
	 * each one wraps from 9 back to 1.
	 */
	int numberC;
	int numberShita;
	int numberUe;
	
	/**
	 * isStartPrevEvent marks that the intro dialogue is running so serifEnded can record it;
	 * isStartEndEvent makes TouchRoomB ignore all touches once the door sequence has begun.
	 */
	CBoolean isStartPrevEvent = new CBoolean();
	CBoolean isStartEndEvent = new CBoolean();
	
	/**
	 * View-only flags that are not saved. Each one is passed to Zoom or move and read back later
	 * to tell a first touch on a spot from a later one.
	 */
	CBoolean is_zoom_RoukaDoor = new CBoolean();
	CBoolean is_zoom_gomibako = new CBoolean();
	CBoolean is_zoom_kousiMado = new CBoolean();
	CBoolean is_zoom_tanaUe = new CBoolean();
	CBoolean is_zoom_tanaShita = new CBoolean();
	CBoolean is_zoom_nisshi = new CBoolean();
	CBoolean is_zoom_kumonosu = new CBoolean();
	CBoolean is_move_taruR = new CBoolean();
	CBoolean is_move_binL = new CBoolean();
	CBoolean is_move_binC = new CBoolean();
	
	/**
	 * opened_hikidashi1 and opened_hikidashi2 stand for the two desk drawers and are never both
	 * true after a drawer touch; opened_keybox switches the key box zoom from dial input to key
	 * pickup.
	 */
	CBoolean opened_hikidashi1 = new CBoolean();
	CBoolean opened_hikidashi2 = new CBoolean();
	CBoolean opened_nikki = new CBoolean();
	CBoolean opened_tana = new CBoolean();
	CBoolean opened_keybox = new CBoolean();
	
	/**
	 * The boxes in view C can only be moved in a chain: kibakoUeR, then kibakoUeL, then
	 * kibakoShitaL; after that kibakoShitaL toggles its tilt through is_rotate_kibakoShitaL.
	 */
	CBoolean is_move_kibakoUeR = new CBoolean();
	CBoolean is_move_kibakoUeL = new CBoolean();
	CBoolean is_move_kibakoShitaL = new CBoolean();
	CBoolean is_rotate_kibakoShitaL = new CBoolean();
	
	/**
	 * Shared saved flags. viewWillAppear fetches the instance again before reading it.
	 */
	OneF oneF = OneF.getInstance(getBaseActivity());
	
	public OneRoom(MultiSceneActivity baseActivity) {
		super(baseActivity);
		// viewWillAppear reads roomA to roomD, so initRoomView must already have assigned them
		// before this call.
		viewWillAppear();
		
	}

	@Override
	protected void initRoomView() {
		
		// The four views are created once, and their base-class fields are cast into the typed
		// fields below.
		aView = new OneRoomA(getBaseActivity());
		bView = new OneRoomB(getBaseActivity());
		cView = new OneRoomC(getBaseActivity());
		dView = new OneRoomD(getBaseActivity());
		
		roomA = (OneRoomA)aView;
		roomB = (OneRoomB)bView;
		roomC = (OneRoomC)cView;
		roomD = (OneRoomD)dView;

	}
	@Override
	protected void TouchRoomA(float touchX,float touchY) {
		
		// The first touch on roukaDoor zooms in at 2.8x and returns at once; later touches play
		// dialogue.
		if(roomA.roukaDoor.contains(touchX,touchY)){
			if(!is_zoom_RoukaDoor.GetValue()){
				Zoom(roomA.roukaDoor,2.8f, is_zoom_RoukaDoor);
				return;
			}
			else{
				// The long exchange plays only once: isSpeechTorio1 is set and saved right after
				// it is queued, so later touches and reloads get the short line instead.
				if(!oneF.isSpeechTorio1.GetValue()){
					serif(0,0,"（まだ廊下に誰かいるようだ）");

					serif(2,7,3,1,2,"まあ、無理に探す必要もない。");
					serif(2,7,3,1,3,"というと？");
					serif(2,7,3,1,2,"行き先の検討はついている。");
					serif(2,7,4,1,4,"なんとぉっ！","さすがはレイン様！");
					serif(2,7,3,1,3,"で、どこなの？");
					serif(2,7,3,1,2,"聞いてどうする","協力でもしてくれるのか？");
					serif(2,7,3,1,3,"当たり前じゃない","なんのために私が来たと思ってるのよ。");
					serif(2,7,3,1,2,"確か私を笑いにだったか。");
					serif(2,7,3,4,3,"意外と根に持ってたのね・・・");
					serif(2,7,3,1,3,"ま、とにかく私が手伝うからには","もう安心よ。");
					serif(2,7,3,1,2,"それはそれは。");
					serif(2,7,3,1,2,"・・・");
					serif(2,7,3,1,2,"不安だな。");
					serif(2,7,4,1,4,"そうですね。");
					serif(3,4,4,1,3,"あんたが言うか！");
					
					oneF.isSpeechTorio1.SetValue(true);
					oneF.SaveFile();
				}else{
					serif(0,0,"（もう廊下には誰もいないようだ）");
				}
				
			}
		}
		else if(roomA.yuna.contains(touchX,touchY)){
			Zoom(new ZoomYuna(getBaseActivity()));
		
		}else if(!oneF.is_mekure_block.GetValue() &&  roomA.migisitaBlock.contains(touchX,touchY)){
			//めくる
			roomA.kinkey.setVisible(true);
			oneF.is_mekure_block.SetValue(true);
			playSoundPaper();
		}
		else if(roomA.kinkey.contains(touchX,touchY) && oneF.is_mekure_block.GetValue() && !oneF.get_kinKey.GetValue()){
			getItem(roomA,roomA.kinkey,itemId.KEYKIN.ordinal(),oneF.get_kinKey);
		}
		
		
		// Plays whatever lines the branch above queued.
		serifStart();
	}
	@Override
	protected void TouchRoomB(float touchX,float touchY) {		
		
		// Branch order matters here. The door cases are tested first, so a touch in doorRange
		// never reaches the barrel branches unless it also falls on taruL and the door cases fail.
		if(!isStartEndEvent.GetValue()){
		// The door is unlocked but the barrel has not moved; touches on taruL are left out so they
		// can fall through to the barrel branches.
		if(oneF.is_yuka_key_open.GetValue() && !oneF.is_move_taru.GetValue() && roomB.doorRange.contains(touchX,touchY) && !roomB.taruL.contains(touchX,touchY)){
			//鍵空いたけどタルで隠してる
			serif(1,0,"扉は開きそうなんだけど、","タルがー。");
		}else if(oneF.is_yuka_key_open.GetValue() && roomB.doorRange.contains(touchX,touchY) && oneF.is_move_taru.GetValue()){
			//扉
			isStartEndEvent.SetValue(true);
			playSoundDoorKeyOpened();
			whiteOutStart();
			
		}
		else if(!oneF.is_yuka_key_open.GetValue() && oneF.is_move_taru.GetValue() && roomB.doorRange.contains(touchX,touchY) ){
			playSoundDoorClosedKey();
			serif(1, 0, "まだ鍵がかかってるみたい。");
		}
		else if(oneF.is_move_wine.GetValue() && roomB.taruL.contains(touchX,touchY)){
			roomB.setJugchi.setVisible(false);
			roomB.setHorse.setVisible(false);
			move(roomB.taruL,130,20,oneF.is_move_taru);
			oneF.SaveFile();
			playSoundMoveBook();
		}else if(oneF.set_jugchi.GetValue() && !oneF.set_horse.GetValue() && roomB.setJugchi.contains(touchX, touchY)){
			serif(1,1,"私、この後地下に潜るんだよね。");
			serif(0,0,"たぶんそうだろ。");
			serif(1,2,"ここで蛇口ひねっちゃったりしたら",
			"私行くとこ、びしょびしょじゃない？");
			serif(0,0,"はいはい。言いたいことは分かったよ。");
			serif(1,2,"ありがとう！","よろしくね。");
		}else if(oneF.set_jugchi.GetValue() && oneF.set_horse.GetValue() && (roomB.setJugchi.contains(touchX, touchY) || roomB.taruL.contains(touchX,touchY))){
			playSoundWater();
			serif(1,2,"よいしょっと。","おー、流れてる流れてる。");
			serif(1,2,"ん。","これで動かせそうだよ。");
			oneF.is_move_wine.SetValue(true);
			oneF.SaveFile();
			
		
		}else if(roomB.taruL.contains(touchX,touchY)){
			
			 if(oneF.set_jugchi.GetValue() && oneF.set_horse.GetValue()){
				 serif(1,2,"まだ中身入ったままだよ。");
			}else{
			serif(1,1,"このタル重い。","このままじゃ動かせないな。");
			serif(0,6,"倒せば動くだろ？");
			serif(1,4,"いや、こんなの倒せないし！");
			serif(0,4,"倒せないって・・・","どんだけお姫様だよ");
			serif(1,6,"しょーがないじゃない。","あなたと違って華奢なの。");
			serif(1,1,"ま、さくっとどかす方法考えちゃって。");
			serif(0,1,"はいはい。");
			}
		}else if (roomB.doorRange.contains(touchX,touchY)){
			//タルひっかかってる
			serif(1,0,"タルのってるし","鍵もかかってるみたい。");
			
		}else if(!oneF.set_horse.GetValue() &&  roomB.taruR.contains(touchX,touchY)){
			move(roomB.taruR,50,0,is_move_taruR);
			playSoundMoveBook();
		}else if(roomB.kousiMado.contains(touchX,touchY) ){
			
			// The first touch zooms the window in at 2.5x; a touch while zoomed takes the kousi
			// item and clears the window sprite.
			if(is_zoom_kousiMado.GetValue()){
				getItem(roomB,roomB.kousi,itemId.KOUSI.ordinal(),oneF.get_kousi);
				roomB.SetKousiMadoNone();
			}else
				Zoom(roomB.kousiMado,2.5f,is_zoom_kousiMado);
			
		}
		
		serifStart();
		}
	}
	@Override
	protected void TouchRoomC(float touchX,float touchY) {

		// While tanaShita is zoomed, every touch is handled here. The shelf opens only after
		// isOpenTana is set by dragging KEYGIN in DragItemC, and once it is open any touch takes
		// the horse if it is not held yet.
		if(is_zoom_tanaShita.GetValue()){
			if(oneF.isOpenTana.GetValue() && !opened_tana.GetValue() && roomC.tanaShita.contains(touchX,touchY)){
				opened_tana.SetValue(true);
				roomC.setOpenedTana();
				
			}else if(opened_tana.GetValue()){
				if(!oneF.get_horse.GetValue())
					getItem(roomC,roomC.horse,itemId.HORSE.ordinal(),oneF.get_horse);
			}else if(roomC.tanaShita.contains(touchX, touchY)){
				playSoundDoorClosedKey();
			}
		
			
		}else if(!is_zoom_gomibako.GetValue() && roomC.gomibako.contains(touchX,touchY)){
			Zoom(roomC.gomibako,2.5f,is_zoom_gomibako);

			//ゴミ箱上
		}else if(roomC.gomibakoUe.contains(touchX,touchY)){
			Zoom(new ZoomGomibakoUe(getBaseActivity()));
		}else if(roomC.tanaShita.contains(touchX,touchY)){
			if(!is_zoom_tanaShita.GetValue())
				Zoom(roomC.tanaShita,2.5f, is_zoom_tanaShita);
			
		}
		else if(!is_move_kibakoUeR.GetValue() && roomC.kibakoUeR.contains(touchX,touchY)){
			//木箱動かす
			move(roomC.kibakoUeR,30,0, is_move_kibakoUeR);
			playSoundSmallMono();
		}else if(is_move_kibakoUeR.GetValue() && !is_move_kibakoUeL.GetValue() && roomC.kibakoUeL.contains(touchX,touchY)){
			//木箱動かす
			move(roomC.kibakoUeL,30,0, is_move_kibakoUeL);
			playSoundSmallMono();
		}
		else if(is_move_kibakoUeL.GetValue() && !is_move_kibakoShitaL.GetValue() && roomC.kibakoShitaL.contains(touchX,touchY)){
			//木箱動かす
			move(roomC.kibakoShitaL,-30,0, is_move_kibakoShitaL);
			playSoundSmallMono();
		}else if(is_move_kibakoShitaL.GetValue() && roomC.kibakoShitaC.contains(touchX,touchY)){
			Zoom(new ZoomKibakoYoko(getBaseActivity()));
		}else if(is_move_kibakoShitaL.GetValue() && roomC.kibakoShitaL.contains(touchX,touchY)){
			//ナナメにしたりもとに戻す
			if(!is_rotate_kibakoShitaL.GetValue()){
				roomC.kibakoShitaL.registerEntityModifier(new MoveModifier(0.15f,roomC.kibakoShitaL.getX(),roomC.kibakoShitaL.getX() - 70,roomC.kibakoShitaL.getY(),roomC.kibakoShitaL.getY() - 70));// 左上
				roomC.kibakoShitaL.registerEntityModifier(new RotationModifier(0.15f,roomC.kibakoShitaL.getRotation(),-70));
			}else{
				roomC.kibakoShitaL.registerEntityModifier(new RotationModifier(0.15f,roomC.kibakoShitaL.getRotation(),0));
				roomC.kibakoShitaL.registerEntityModifier(new MoveModifier(0.15f,roomC.kibakoShitaL.getX(),roomC.kibakoShitaL.getX() + 70,roomC.kibakoShitaL.getY(),roomC.kibakoShitaL.getY() + 70));
			}
			is_rotate_kibakoShitaL.SetValue(!is_rotate_kibakoShitaL.GetValue());
		}else if(is_rotate_kibakoShitaL.GetValue() && roomC.jugchi.contains(touchX,touchY)){
			roomC.jugchi.setVisible(true);
			getItem(roomC, roomC.jugchi,itemId.JUGCHI.ordinal(), oneF.get_jucghi);
		}

		
	}
	@Override
	protected void TouchRoomD(float touchX,float touchY) {
	
		// The first touch zooms at 2.0x. While zoomed and kushakami8 is not yet held, the reply
		// says it cannot be reached; DragItemD is where KOUSI gets it.
		if(roomD.kumonosu.contains(touchX,touchY)){
			if(!is_zoom_kumonosu.GetValue())
				Zoom(roomD.kumonosu,2.0f, is_zoom_kumonosu);
			else{
				if(!oneF.get_kushakami8.GetValue()){
					serif(1,0,"うーん。届きそうにないな。","");
				}
				
			}
		}else if(roomD.tukue.contains(touchX,touchY)){
			Zoom(new ZoomTukue(getBaseActivity()));
		}else if(roomD.keyBox.contains(touchX,touchY)){
			Zoom(new ZoomKeyBox(getBaseActivity()));
			//ダイヤルリセットファンクション
			numberUe = 1;
			numberC =1;
			numberShita =1;
		}else if( !is_move_binL.GetValue() && roomD.binC.contains(touchX,touchY)){
			move(roomD.binC,30,0,is_move_binC);
		}else if(is_move_binC.GetValue() && roomD.binL.contains(touchX,touchY)){
			//瓶動かす
			move(roomD.binL,30,0,is_move_binL);
		}
		serifStart();
		
	}
	@Override
	protected void TouchRoomZoom(float touchX, float touchY) {
		
		//最初に誰を調べてるのかみてタッチ判定する
		
		if(zoomView instanceof ZoomYuna){
			
			ZoomYuna z = ((ZoomYuna)zoomView);
			
			if(z.yuna.contains(touchX,touchY)){

				// r is a whole number from 0 to 4. Values 1 to 4 pick a fixed conversation, and 0
				// falls to the progress hints: for example, r = 0 with is_move_taru true and
				// is_yuka_key_open false gives the door hint.
				int r = (int)(Math.random()*5);
				
				if(r == 1){
					// The character sprite is hidden during some conversations; serifEnded shows
					// it again while this zoom is still open.
					z.yuna.setVisible(false);
					serif(1,6,"なんか謎解きばっかりで疲れるね。");
					serif(1,1,"あなたが大丈夫ならいいけど。");
					serif(1,2,"がんばってね！");
					
				}else if(r == 2){
					serif(0,0,"それにしてもあんな真剣に探される","ってなかなかすごいな。");
					serif(1,0,"あー・・・私お嬢様だから。");
					serif(0,0,"（これ、俺荷担してていいのか？）");
				}else if(r == 3){
					z.yuna.setVisible(false);
					serif(1,2,"いやー。やっぱり１人じゃないって","いうのはいいね。心強いよ。");
					serif(0,0,"それはよかった。");
					serif(0,0,"よかったけど、","考えてるの俺１人じゃないか？");
					serif(1,1,"やだなあ。私も考えてるよ。","ただ良い案が浮かばないだけで。");
					serif(0,0,"そうか・・・。");
					serif(0,0,"・・・。");
					serif(0,0,"・・・。");
					serif(0,0,"それじゃ仕方ないな。");
					serif(1,2,"うん。");
					
				}else if(r == 4){
					z.yuna.setVisible(false);
					serif(1,1,"あなたは忙しいの？","仕事か勉強か知らないけど。");
					serif(0,0,"まあそれなりに。");
					serif(1,1,"ふうん。");
					serif(1,2,"じゃあ、息抜きのつもりで","私にコールしてくれていいからね。");
					serif(0,0,"ああ、ありがとう。");
					serif(1,1,"");
					serif(0,0,"（ありがとう・・・？）");
					serif(0,0,"（これ、ありがとうでいいのか？","　コールしたら手伝わされるんだよな）");
					serif(1,2,"どうかした？");
					serif(0,0,"いや。");
					serif(0,0,"（まあ、悪気はなさそうだしいいか）");
					
				}
				else if(oneF.is_move_taru.GetValue() && !oneF.is_yuka_key_open.GetValue()){
					serif(1,0,"タルもどかせたし","あとは扉だけだね。");
				}else{
					serif(1,0,"隠し扉から出られれば","今度こそ出られると思うんだ。");
				}
				
				
			}
			serifStart();
		}
		
		else if(zoomView instanceof ZoomGomibakoUe){
			ZoomGomibakoUe z = ((ZoomGomibakoUe)zoomView);
		
			if(z.marukami2.contains(touchX,touchY)){
				getItem(z,z.marukami2,itemId.KUSHAKAMI2.ordinal(),oneF.get_kushakami2);
			}
			
		}else if(zoomView instanceof ZoomTukue){
			
			ZoomTukue z = ((ZoomTukue)zoomView);
			
			// Opening one drawer clears the other drawer's flag. nissi is shown only with the left
			// drawer open, and the nissi branch below also requires opened_hikidashi1.
			if(z.hikidasiL.contains(touchX,touchY)){
				if(!opened_hikidashi1.GetValue()){
					z.setOpenedHikidashiL();
					opened_hikidashi1.SetValue(true);
					opened_hikidashi2.SetValue(false);
					z.nissi.setVisible(true);
				}
				else{
					z.setClosedHikidashi();
					opened_hikidashi1.SetValue(false);
					z.nissi.setVisible(false);
				}
				playSoundHikidasi();
	
				
			}else if(z.hikidasiR.contains(touchX,touchY)){
				if(!opened_hikidashi2.GetValue()){
					z.setOpenedHikidashiR();
					opened_hikidashi1.SetValue(false);
					opened_hikidashi2.SetValue(true);
					z.nissi.setVisible(false);
				}
				else{
					z.setClosedHikidashi();
					opened_hikidashi2.SetValue(false);
				}
				playSoundHikidasi();
			}
			else if(opened_hikidashi1.GetValue() && z.nissi.contains(touchX,touchY)){
				
				ZoomBook zoomBook = new ZoomBook(getBaseActivity());
				
				List<String> texts = new ArrayList<String>();
				
				texts.add("覚えられないからって\n暗号を書かないように。\nそれと、格子が緩んでたから\n直しておけよ。");
				texts.add("あとだ。ビラ配りの\nリミットをクギさしたけど、\n覚えてるよな？\nブーイングが起きる前に\nロックを解除して、\nめんどうごとはくれるなよ。");
				
				zoomBook.setContents(texts);
				Zoom(zoomBook);
			
			}
		
		}
		else if(zoomView instanceof ZoomBook){
			ZoomBook z = (ZoomBook)zoomView;
	
			
			// A touch anywhere outside z.left turns forward, and a touch on z.left turns back;
			// setRightUe is applied whenever pageCount equals 1 after the turn.
			if(!z.left.contains(touchX,touchY)){
				z.nextPage();
	
			}else{
				z.prevPage();
			}
			playSoundPaper();
			if(z.pageCount == 1){
				z.setRightUe();
			}
		
		}
		else if(zoomView instanceof ZoomKeyBox){
		
			ZoomKeyBox z = ((ZoomKeyBox)zoomView);
			
			// Once the box is open, only the keyGin pickup is live and the dials stop responding.
			if(opened_keybox.GetValue()){
				
				if(z.keyGin.contains(touchX, touchY)){
					getItem(z.keyGin,itemId.KEYGIN.ordinal(),oneF.get_ginKey);
					
				}
				
			}
			else{
			
				// Each dial steps up by one and wraps past 9, so 9 becomes 10 and is then reset to
				// 1. The label shows the new digit.
				if(z.lUe.contains(touchX,touchY)){
					numberUe ++;
					if (numberUe > 9)
						numberUe = 1;
				
					z.labelUe.setText(Integer.toString(numberUe));
					playSoundClock();
					
				}else if(z.lC.contains(touchX,touchY)){
					numberC ++;
					if (numberC > 9)
						numberC = 1;
					
					z.labelC.setText(Integer.toString(numberC));
					playSoundClock();
				}
				else if(z.lShita.contains(touchX,touchY)){
					numberShita ++;
					if(numberShita > 9)
						numberShita = 1;
				
					z.labelShita.setText(Integer.toString(numberShita));
					playSoundClock();
				}
				
				// Checked after every touch in the closed state, even touches that miss all dials.
				// Starting from 1, 1, 1, the top dial needs 7 presses to reach 8 and the bottom
				// dial 1 press to reach 2.
				if(numberUe == 8 && numberC == 1 && numberShita == 2){
					z.setOpenedKeyBox();
					opened_keybox.SetValue(true);
					playSoundDoorKeyOpened();
				}
			
			}
		
		}else if(zoomView instanceof ZoomKibakoYoko){
			ZoomKibakoYoko z = ((ZoomKibakoYoko)zoomView);
			if(z.marukami1.contains(touchX,touchY)){
				getItem(z,z.marukami1,itemId.KUSHAKAMI1.ordinal(),oneF.get_kushakami1);
			}
		}
		
	}
	@Override
	protected void TouchZoomItem(CSprite item) {
		
		// Tapping a crumpled piece in the zoom swaps its image and tag to the matching _OPEN form
		// and sets its saved flag; any other tag is ignored.
		if(item.getTag() == itemId.KUSHAKAMI2.ordinal()){
			changeItem(item,"a01_12_marugami_2.png",itemId.KUSHAKAMI2_OPEN.ordinal(), oneF.get_kushakami2_open);
			playSoundPaper();
		}else if(item.getTag() == itemId.KUSHAKAMI8.ordinal()){
			changeItem(item,"a01_10_marugami_8.png",itemId.KUSHAKAMI8_OPEN.ordinal(), oneF.get_kushakami8_open);
			playSoundPaper();
		}else if(item.getTag() == itemId.KUSHAKAMI1.ordinal()){
			changeItem(item,"a01_11_marugami_1.png",itemId.KUSHAKAMI1_OPEN.ordinal(), oneF.get_kushakami1_open);
			playSoundPaper();
		}
	}

	@Override
	protected void DragItemA(CSprite item,float touchX, float touchY) {

	}
	@Override
	protected void DragItemB(CSprite item,float touchX, float touchY) {

		// On taruL, JUGCHI can always be fitted. HORSE is accepted only once jugchi is in place
		// and only while taruR has not been pushed.
		if (roomB.taruL.contains(touchX, touchY)) {
			if(item.getTag() == itemId.JUGCHI.ordinal()){
				roomB.setJugchi = useItem(item, roomB.setJugchi,oneF.set_jugchi);
				
			}
			else if(oneF.set_jugchi.GetValue()){
				if(item.getTag() == itemId.HORSE.ordinal()){
					if(!is_move_taruR.GetValue()){
						oneF.set_horse.SetValue(true);
						useItem(item);
						saveFile();
						roomB.setHorse.setVisible(true);
						playSoundSet();
					}else
						serif(1,0,"うーん。ホースが届かない・・・。");
				}
			}
		}
		else if(roomB.door.contains(touchX,touchY) && !oneF.is_yuka_key_open.GetValue()){
			//解除
			if(item.getTag() == itemId.KEYKIN.ordinal()){
				oneF.is_yuka_key_open.SetValue(true);
				saveFile();
				playSoundDoorKeyOpened();
			}else if(item.getTag() == itemId.KEYGIN.ordinal()){
				serif(1,0,"うーん。鍵があわないみたい。");
				playSoundDoorClosedKey();
			}
		}
		serifStart();

	}
	@Override
	protected void DragItemC(CSprite item,float touchX, float touchY) {
	
		// KEYGIN opens the shelf only while tanaShita is zoomed and still locked. isOpenTana is
		// not saved here.
		if(is_zoom_tanaShita.GetValue() &&  roomC.tanaShita.contains(touchX,touchY) &&  !oneF.isOpenTana.GetValue()){
			if(item.getTag() == itemId.KEYGIN.ordinal()){
				oneF.isOpenTana.SetValue(true);
				playSoundDoorKeyOpened();
			}else if(item.getTag() == itemId.KEYKIN.ordinal()){
				serif(1,0,"うーん。鍵が違うみたい。");
				playSoundDoorClosedKey();
			}
			
		}
		serifStart();
	}
	@Override
	protected void DragItemD(CSprite item,float touchX, float touchY) {
		
		// Dropping KOUSI on the zoomed web gives the kushakami8 piece.
		if(is_zoom_kumonosu.GetValue() && roomD.kumonosu.contains(touchX,touchY) ){
			if(item.getTag() == itemId.KOUSI.ordinal())
				getItem(roomD.kushakami8,itemId.KUSHAKAMI8.ordinal(),oneF.get_kushakami8);
		}

	}

	@Override
	protected void DragItemZoomView(CSprite item, float touchX, float touchY) {
		
	}

	/**
	 * Combines paper pieces. zoomItem is the piece on show and item is the one dropped on it,
	 * which is used up. Accepted pairs are 1+2 giving 12, 1+8 giving 81, 12+8 giving 812 and 81+2
	 * giving 812; for example, dropping KUSHAKAMI81 on KUSHAKAMI2_OPEN gives the a01_812 image
	 * with tag KUSHAKAMI812.
	 */
	@Override
	protected void DragItemZoomWin(CSprite item, CSprite zoomItem,
			float touchX, float touchY) {
		
		if(zoomItem.getTag() == itemId.KUSHAKAMI1_OPEN.ordinal()){
			if(item.getTag() == itemId.KUSHAKAMI2_OPEN.ordinal()){
				changeItem(zoomItem, "a01_12.png", itemId.KUSHAKAMI12.ordinal(), oneF.get_kushakami12);
				useItem(item);
				playSoundSet();
			}
			else if(item.getTag() == itemId.KUSHAKAMI8_OPEN.ordinal()){
				changeItem(zoomItem, "a01_81.png", itemId.KUSHAKAMI81.ordinal(), oneF.get_kushakami81);
				zoomItem.setTag(itemId.KUSHAKAMI81.ordinal());
				useItem(item);
				playSoundSet();
			}
		}
		else if(zoomItem.getTag() == itemId.KUSHAKAMI2_OPEN.ordinal()){
			if(item.getTag() == itemId.KUSHAKAMI1_OPEN.ordinal()){
				changeItem(zoomItem, "a01_12.png", itemId.KUSHAKAMI12.ordinal(), oneF.get_kushakami12);
				zoomItem.setTag(itemId.KUSHAKAMI12.ordinal());
				useItem(item);
				playSoundSet();
			}
			else if(item.getTag() == itemId.KUSHAKAMI81.ordinal()){
				changeItem(zoomItem, "a01_812.png", itemId.KUSHAKAMI812.ordinal(), oneF.get_kushakami812);
				zoomItem.setTag(itemId.KUSHAKAMI812.ordinal());
				useItem(item);
				playSoundSet();
			}
		}
		else if(zoomItem.getTag() == itemId.KUSHAKAMI8_OPEN.ordinal()){
			if(item.getTag() == itemId.KUSHAKAMI1_OPEN.ordinal()){
				changeItem(zoomItem, "a01_81.png", itemId.KUSHAKAMI81.ordinal(), oneF.get_kushakami81);
				zoomItem.setTag(itemId.KUSHAKAMI81.ordinal());
				useItem(item);
				playSoundSet();
			}
			else if(item.getTag() == itemId.KUSHAKAMI12.ordinal()){
				changeItem(zoomItem, "a01_812.png", itemId.KUSHAKAMI812.ordinal(), oneF.get_kushakami812);
				zoomItem.setTag(itemId.KUSHAKAMI812.ordinal());
				useItem(item);
				playSoundSet();
			}
		}
		else if(zoomItem.getTag() == itemId.KUSHAKAMI12.ordinal()){
			if(item.getTag() == itemId.KUSHAKAMI8_OPEN.ordinal()){
				changeItem(zoomItem, "a01_812.png", itemId.KUSHAKAMI812.ordinal(), oneF.get_kushakami812);
				zoomItem.setTag(itemId.KUSHAKAMI812.ordinal());
				useItem(item);
				playSoundSet();
			}
		}
		else if(zoomItem.getTag() == itemId.KUSHAKAMI81.ordinal()){
			if(item.getTag() == itemId.KUSHAKAMI2_OPEN.ordinal()){
				changeItem(zoomItem,"a01_812.png", itemId.KUSHAKAMI812.ordinal(), oneF.get_kushakami812);
				zoomItem.setTag(itemId.KUSHAKAMI812.ordinal());
				useItem(item);
				playSoundSet();
			}
		}
		
	}
	

	
	@Override
	protected void serifEnded() {
		// After the intro dialogue, endStartEvent is recorded and saved so the intro does not play
		// again; after the ending dialogue (endEndEvent set in whiteOutEnded), the black-out
		// starts.
		if(isStartPrevEvent.GetValue()){
			isStartPrevEvent.SetValue(false);
			oneF.endStartEvent.SetValue(true);
			oneF.SaveFile();
		}
		else if(oneF.endEndEvent.GetValue()){
			blackOutStart();
		}
		else if(isZoom() && zoomView instanceof ZoomYuna){
			ZoomYuna z = ((ZoomYuna)zoomView);
			z.yuna.setVisible(true);
		}
	}
	@Override
	protected void blackOutEnded() {
	
		// Acts only at the end of the room. The cleared-room number is raised to at least 1 and
		// never lowered, the escape room is set to 2, the next room's save is deleted and the
		// activity finishes.
		if(oneF.endEndEvent.GetValue()){
			ClearData cData = ClearData.getInstance(getBaseActivity());
			
			if(cData.getClearRoomNumber() < 1)
				cData.setClearRoomNumber(1);
			
			cData.SaveFile();
			
			EData data = EData.getInstance(getBaseActivity());
			data.setEscapeRoomNumber(2);
			data.SaveFile();
			
			TwoF twoF = TwoF.getInstance(getBaseActivity());
			twoF.DeleteFile();
		
			finish();
		}
	}
	@Override
	protected void whiteOutMax() {
		// At the peak of the white-out, the door is swapped to its opened image and the ending
		// music starts.
		roomB.setOpendDoor();
		playMusicBgmRoomEnd();
	}
	@Override
	protected void whiteOutEnded() {
		// Closes the item window and the close button so the ending dialogue plays without
		// inventory input.
		ItemClose();
		hideCloseButton();
		
		
		serif(1,0,"開いた！");
		serif(1,2,"やったー！　　　　","ありがとう！");
		serif(1,1,"これでみんなに気づかれずに","屋敷を出れるよ。");
		serif(0,1,"けど、いいのか？","さすがに屋敷の外に出れば");
		serif(0,1,"両親やみんな心配するんじゃないか？");
		serif(1,6,"うーん。まあ親と言われても","お母様はもういないし。");
		serif(0,1,"そ、そうか。","悪い。");
		serif(1,1,"別に謝られることじゃないよ。");
		serif(0,1,"・・・父親は？");
		serif(1,1,"お父様は忙しいからね。","娘のことなんかキョーミないわよ。");
		serif(0,1,"それはないだろう。","大層に教育係だのつけられといて。");
		serif(0,1,"大事にされてるんじゃないか？");
		serif(1,6,"うーん。","そう言われたらまあそうなのかな。");
		serif(1,1,"でもまあ、どっちにしろ私は","やらなくちゃいけないことがあるから。");
		serif(0,1,"やらなくちゃいけないこと？");
		serif(0,1,"誰かに頼むんじゃ駄目なのか？");
		serif(0,1,"さっきのノーベルって娘とか。");
		serif(0,1,"同い年くらいの女の子だし、","仲良かったりしないのか？");
		serif(1,1,"・・・");
		serif(1,1,"仲良いように見える？");
		serif(0,1,"いや・・・");
		serif(0,1,"（捕まえるとか息まいてたな）");
		serif(0,1,"（それになんか気が強そうにも","　見えたし）");
		serif(0,1,"（相性が良さそうかというと・・・）");
		serif(1,2,"ご想像のとおり", "犬猿の仲だよ。");
		serif(0,1,"ああ・・・");
		serif(1,1,"あるよねー。", "腐れ縁ってやつ。");
		serif(0,1,"まあ、分かったよ。");
		serif(0,1,"とりあえず、誰かに頼むような","ことじゃないんだな。");
		serif(1,1,"うん。", "残念ながら。");
		serif(1,6,"私がやらないといけないことなんだ。");
		serif(1,1,"まあ", "それはまた今度話すね。");
		serif(1,1,"レインたちが気づかないうちに", "行かなくちゃ。");
		serif(1,2,"じゃあ、またね。");
		
	
		serifStart();

		
		
		// Black-out pages are queued after the dialogue; serifEnded starts them once endEndEvent
		// is seen.
		blackOut("通話が切られた。","","お嬢様の家出にしても","やたら規模がでかそうだ。","本当に協力して良かったんだろうか。","");
		blackOut("若干不安はあるが","","彼女の言うやらなきゃいけないこと","というのも気にかかる。","次に会う時","本人に聞いてみることにしよう。");

		
		// Set last; serifEnded reads it when this dialogue finishes and then goes to blackOutStart
		// and blackOutEnded.
		oneF.endEndEvent.SetValue(true);
		
	}
	
	@Override
	protected void yokoButtonPushed() {
		//ナナメしてるかもどすエフェクト
		if(is_rotate_kibakoShitaL.GetValue()){
			roomC.kibakoShitaL.registerEntityModifier(new RotationModifier(0.15f,roomC.kibakoShitaL.getRotation(),0));
			roomC.kibakoShitaL.registerEntityModifier(new MoveModifier(0.15f,roomC.kibakoShitaL.getX(),roomC.kibakoShitaL.getX() + 70,roomC.kibakoShitaL.getY(),roomC.kibakoShitaL.getY() + 70));
			is_rotate_kibakoShitaL.SetValue(false);
		}
		
	}
	@Override
	protected void shitaButtonPushed() {
		// Only the zoom and open flags are reset; the is_move_* and tilt flags keep their values.
		initFlag();
		
	}
	
	@Override
	protected void saveFile(){
		oneF.SaveFile();
	}
	
	public void viewWillAppear() {
		
			oneF = OneF.getInstance(getBaseActivity());
			
			// The first visit queues the intro black-out and dialogue, and isStartPrevEvent lets
			// serifEnded record that it finished.
			if(!oneF.endStartEvent.GetValue()){
			
			playMusicBgmPop();
			blackOut( "どこかの地下室のようだ。","","彼女が１人のところを見ると","どうやら捕まってはなさそうだ。","まずは話を聞いてみることにしよう。","");
			blackOutStart();
			serif(1,2,"よかったー。","電話、気づいてくれたんだね。");
			serif(0,0,"無事屋敷は出られたのか？","");
			serif(1,1,"いやー。部屋は出れたんだけど。","まだ屋敷を出られなくて。");
			serif(0,0,"・・・","");
			serif(1,2,"めんぼくない。","");
			serif(0,0,"そんな笑顔で言われても。","");
			serif(1,1,"でね。さっそくなんだけど・・・","");
			serif(1,6,"","");	

			serif("外からの声", "見つかったか！", "");
			serif("外からの声２", "まだです！", "どこにもいません！");
			serif(0,0, "探されてるみたいだぞ。いいのか？");
			serif(1,1, "よくないから電話したんだよ。","");
			serif(1,1,"ね、また手伝ってくれるよね。","");
			serif(0,0, "手伝うといっても","廊下には人がいるんじゃないのか？");
			serif(1,6, "ここに逃げ込んだのは","デタラメじゃなくて。");
			serif(1,6, "隠し扉があるって聞いたからなの。");
			serif(0,0, "へー。隠し扉。","");
			serif(1,2, "というわけで・・・","");	
			serif("外からの声３", "この部屋は見たのか？","");
			serif(1,6,"");	
			serif(0,0,"（廊下からか。","　今までとは違う声だな）");
			serif(1,6, "うわー。", "出たあ。");
			serif(0,6,"出た？　何が？");
			serif(1,1,"前に言ったでしょ？");
			serif(1,1, "無愛想で陰険で理屈っぽくて女の子に","もてそうもない教育係がいるって。");
			serif(0,6,"（なんか表現が悪化してるような）");
			serif(1,6,"私の教育係でレインっていうんだけど。","外にいる嫌味っぽいやつ、見える？");
			serif(0,0,"（嫌味っぽいやつか）");
			serif(2,7,"それで？","俺が聞いてるんだが。");
			serif(2,7,4,7,4,"はっ！","おそらく全部屋を見終わりました！");
			serif(2,7,4,7,2,"おそらく？");
			serif(2,7,4,7,4,"はっ！","きっと間違いなく・・・");
			serif(2,7,4,7,4,"たぶん大丈夫です!！");
			serif(2,4,4,7,2,"・・・。");
			serif(3,1,"レイン！",
			"ユナに逃げられたんだって？");
			serif(2,7,3,1,2,"ノーベルか。何か用か？");
			serif(2,7,3,1,3,"そりゃあ",
			"あんたを笑いにきたんだしー。");
			serif(2,7,3,1,3,"で、まだ見つかってないの？");
			serif(2,7,4,7,4,"はっ！",
			"ユナ様の部屋からレイン様の部屋まで");
			serif(2,7,4,7,4,"すみずみまで探しましたが",
			"見つかりません！");
			serif(2,7,4,7,2,"・・・",
			"次から私の部屋は探さなくていい。");
			serif(2,7,4,7,2,"それより、私はユナ様の部屋を",
			"見張れと言わなかったか。");
			serif(2,7,4,7,4,"はっ！","");
			serif(2,7,4,7,4,"中庭に待機し、仲間とお茶しつつ",
			"談笑しつつ窓を見張っておりましたが");
			serif(2,7,4,7,4,"抜け出す気配はありませんでした！！");
			serif(2,4,"・・・");
			serif(2,4,3,1,3,"・・・部下にはあんまり",
			"恵まれてないみたいね。");
			serif(0,0,"（なんか、嫌味というよりは",
			"　哀れだな・・・）");
			serif(1,0,"レインと話してる女の子がノーベル。",
			"ちょっと抜けてる兵士がスコットよ。");
			serif(1,2,"そんなわけで私探されちゃってるので",
			"早めに隠し扉から逃がしてね！");
			serif(0,0,"（例によって",
			"　断る余地はなさそうだな）");			
			serif(0,0,"（まあ、とりあえずやってみるか）");
	
			
			isStartPrevEvent.SetValue(true);
		}else{
			
			// The restore branch rebuilds the inventory and scene from the saved flags.
			if(oneF.get_kousi.GetValue()){
				addItem(roomB.kousi, itemId.KOUSI.ordinal());
				roomB.SetKousiMadoNone();
			}
			// Paper pieces are restored from the most combined form down. 812 replaces all of
			// them; 12 replaces pieces 1 and 2; 81 replaces pieces 1 and 8. For example, with 81
			// and an unopened 2, the inventory gets KUSHAKAMI2 and KUSHAKAMI81.
			if(oneF.get_kushakami812.GetValue()){
				addItem(getSprite("a01_812.png"),itemId.KUSHAKAMI812.ordinal());
				roomD.kushakami8.setVisible(false);
			}else{
				if(oneF.get_kushakami12.GetValue()){
					addItem(getSprite("a01_12.png"), itemId.KUSHAKAMI12.ordinal());
				}else{
					if(oneF.get_kushakami2.GetValue()){
						if(oneF.get_kushakami2_open.GetValue())
							addItem(getSprite("a01_12_marugami_2.png"), itemId.KUSHAKAMI2_OPEN.ordinal());
						else
							addItem(getSprite("a01_09_marugami.png"), itemId.KUSHAKAMI2.ordinal());
					}
					if(!oneF.get_kushakami81.GetValue() && oneF.get_kushakami1.GetValue()){
						if(oneF.get_kushakami1_open.GetValue())
							addItem(getSprite("a01_11_marugami_1.png"), itemId.KUSHAKAMI1_OPEN.ordinal());
						else
							addItem(getSprite("a01_09_marugami.png"),itemId.KUSHAKAMI1.ordinal());
					}
				}
				if(oneF.get_kushakami81.GetValue()){
					addItem(getSprite("a01_81.png"), itemId.KUSHAKAMI81.ordinal());
					roomD.kushakami8.setVisible(false);
				}
				else if(oneF.get_kushakami8.GetValue()){
					if(oneF.get_kushakami8_open.GetValue())
						addItem(getSprite("a01_10_marugami_8.png"),itemId.KUSHAKAMI8_OPEN.ordinal());
					else
						addItem(getSprite("a01_09_marugami.png"), itemId.KUSHAKAMI8.ordinal());
					roomD.kushakami8.setVisible(false);
				}
				
			}
			if(oneF.get_ginKey.GetValue()){
				addItem(getSprite("a01_15_key_gin.png"), itemId.KEYGIN.ordinal());
			}
			// A fitted jugchi goes back onto the barrel if the barrel has not moved; one not yet
			// fitted goes to the inventory; after the barrel moves it is shown in neither place.
			// The room C pickup sprite is hidden in every case.
			if(oneF.get_jucghi.GetValue()){
				if(oneF.set_jugchi.GetValue() && !oneF.is_move_taru.GetValue())
					roomB.setJugchi.setVisible(true);
				else if(!oneF.is_move_taru.GetValue())
					addItem(getSprite("a01_24_jaguti.png"),itemId.JUGCHI.ordinal());
				roomC.jugchi.setVisible(false);
			}if(oneF.get_horse.GetValue()){
				if(oneF.set_horse.GetValue() && !oneF.is_move_taru.GetValue())
					roomB.setHorse.setVisible(true);
				else if(!oneF.is_move_taru.GetValue())
					addItem(getSprite("a01_23_horse_maru.png"),itemId.HORSE.ordinal());
				roomC.horse.setVisible(false);
			}if(oneF.is_move_taru.GetValue()){
				oneF.is_move_taru.SetValue(false);
				move(roomB.taruL,130,20,oneF.is_move_taru);
			}
			// The turned block and the gold key sprite are shown again if the block was turned
			// before the reload.
			if(oneF.is_mekure_block.GetValue()){
				roomA.migisitaBlock.setVisible(true);
				roomA.kinkey.setVisible(true);
			}
			if(oneF.get_kinKey.GetValue()){
				addItem(roomA.kinkey,itemId.KEYKIN.ordinal());
			}
				
			serif(1,1,"待ってたよ！", "またよろしくね。");
			serifStart();
		}
	}
	
	/**
	 * Sprite tags are compared with ordinal(), so each constant's position here is its tag value.
	 * NONE takes 0, which leaves tags 1 to 14 for real items; reordering changes every tag.
	 */
	enum itemId{
		
		NONE, //0
		KOUSI,
		KUSHAKAMI2,
		KUSHAKAMI8,
		KUSHAKAMI1,
		KUSHAKAMI2_OPEN,
		KUSHAKAMI8_OPEN,
		KUSHAKAMI1_OPEN,
		KUSHAKAMI12,
		KUSHAKAMI81,
		KUSHAKAMI812,
		KEYGIN,
		HORSE,
		JUGCHI,
		KEYKIN
	}
	
	
	/**
	 * Clears the zoom and open flags, including the key box's opened_keybox, so a shut box needs
	 * its code entered again.
	 */
	public void initFlag(){
	
			is_zoom_RoukaDoor.SetValue(false);
			is_zoom_gomibako.SetValue(false);
			is_zoom_kousiMado.SetValue(false);
			is_zoom_tanaShita.SetValue(false);
			is_zoom_tanaUe.SetValue(false);
			is_zoom_kumonosu.SetValue(false);
			
			opened_keybox.SetValue(false);
			opened_hikidashi1.SetValue(false);
			opened_hikidashi2.SetValue(false);
			opened_nikki.SetValue(false);
			
	}
	
	
	
}
