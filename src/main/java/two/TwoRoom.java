/*
 * Runs the second room of the escape game: four wall views A to D, close-up zoom screens, a
 * four-digit keypad and a hidden door in view C, all driven by the touch and drag callbacks it
 * overrides from BaseView. Progress lives in the TwoF singleton `state`, which the handlers read
 * to choose branches and update before calling saveFile, while the is_zoom_* flags record which
 * close-up a touch belongs to. Diaries picked from shelves go into the inventory, the keypad code
 * reveals the hidden door, and items dragged into its twelve block slots unlock it once the
 * Sasori, Uo, Sisi and Usagi slots are all filled. Tapping the unlocked door starts a chain of
 * callbacks, whiteOutStart → whiteOutMax → whiteOutEnded → serifEnded → blackOutStart →
 * blackOutEnded, which records the clear and finishes the scene.
 */
package two;

import Base.BaseView;

import Common.CBoolean;
import Common.CSprite;

import Data.ClearData;
import Data.EData;

import engine.MultiSceneActivity;

import three.ThreeF;

import two.zoom.ZoomBookTwo;
import two.zoom.ZoomNumber;
import two.zoom.ZoomTenjyo;
import two.zoom.ZoomYunaTwo;

public class TwoRoom extends BaseView
{

	/**
	 * Typed copies of aView..dView, made in initRoomView so room-specific sprites can be reached
	 * without casts; they stay null until that method runs, and the touch handlers and
	 * viewWillAppear dereference them.
	 */
	TwoRoomA	  roomA;
	TwoRoomB	  roomB;
	TwoRoomC	  roomC;
	TwoRoomD	  roomD;
	
	/**
	 * Set when viewWillAppear queues the prologue lines; serifEnded uses it to tell the end of the
	 * prologue from other dialogue and then marks endStartEvent.
	 */
	private CBoolean isStartPrevEvent		= new CBoolean();
	/**
	 * Set the moment the unlocked hidden door is tapped; TouchRoomC returns early while it holds,
	 * so no room-C touch can interrupt the whiteout and ending. Unlike the fields of state, it is
	 * kept only in memory.
	 */
	private CBoolean isStartEndEvent        = new CBoolean();
	
	/**
	 * Close-up flags: each is passed to Zoom together with the sprite it enlarges, and the touch
	 * handlers test it so a tap reaches the zoomed object before the room-wide hit tests. initFlag
	 * replaces all seven.
	 */
	private CBoolean is_zoom_sicchi 		= new CBoolean();
	private CBoolean is_zoom_kakusiTobira 	= new CBoolean();
	private CBoolean is_zoom_a_hondana2 	= new CBoolean();
	private CBoolean is_zoom_b_hondana7 	= new CBoolean();
	private CBoolean is_zoom_c_hondana8 	= new CBoolean();
	private CBoolean is_zoom_d_hondana1 	= new CBoolean();
	private CBoolean is_zoom_d_hondana6 	= new CBoolean();
	/**
	 * Saved progress shared by every handler: diary pickups, the item tag sitting in each block
	 * slot (setKind_*), dialogue flags and event flags. viewWillAppear fetches it again before
	 * reading it.
	 */
	TwoF state = TwoF.getInstance(getBaseActivity());
	
	
	
	public TwoRoom(MultiSceneActivity baseActivity)
	{
        // Field initializers, including state and the flags, run after this super call returns and
        // before viewWillAppear, so the prologue or restore logic sees them set.
        super(baseActivity);
        viewWillAppear();
	}
	

	
	/**
	 * ルームAタッチ
	 */
	@Override
	protected void TouchRoomA(float pX, float pY)
	{
		// A本棚2を拡大表示中
		if(is_zoom_a_hondana2.GetValue() && roomA.bookKara.contains(pX, pY) && state.get_nBookSisi.GetValue() == false)
		{// 日誌アイテムを入手
			// Branches are tested top to bottom and only the first match acts. Pickup needs the
			// shelf close-up open, a hit on bookKara and the diary not yet taken, so a tap after
			// pickup adds no second diary. Swapping nBookSisi for bookKara shows the gap, and
			// get_nBookSisi is handed to getItemFile as the flag for this pickup.
			roomA.nBookSisi.setVisible(false);
			roomA.bookKara.setVisible(true);
			getItemFile("a01_13_nisshi.png", itemId.NBOOK_SISI.ordinal(), state.get_nBookSisi);
		}
		else if(roomA.hondana2.contains(pX, pY))
		{
			// bookKara is both the sprite enlarged here and the hit area the pickup branch above
			// tests.
			Zoom(roomA.bookKara, 2.0f,is_zoom_a_hondana2);
		}
		else if(roomA.yuna.contains(pX, pY))
		{
			Zoom(new ZoomYunaTwo(getBaseActivity()));
		}
		else if(is_zoom_sicchi.GetValue())// 拡大表示の場合
		{
			// While the switch close-up is open, every tap that missed the shelf and Yuna lands in
			// this branch, so the switch-zoom and door checks below are skipped. Only a hit on the
			// switch toggles the light, and roomC.whiteText then follows the new light state.
			if (roomA.sicchi.contains(pX, pY))
			{
				playSoundKatin(); //SE・カチッ・「スイッチ」
				turnLightOffOn();
				roomC.whiteText.setVisible(isTurnLightOff());
			}
		}
		else if(roomA.sicchi.contains(pX, pY))
		{// スイッチを拡大表示
			Zoom(roomA.sicchi,2.0f,is_zoom_sicchi);
		}
		else if(roomA.door.contains(pX, pY))
		{
			// random(2) is compared with 0 and 1 only; each value picks one of two refusal lines,
			// and any other value queues nothing.
			int rand = random(2);
			if(rand == 0)
			{
				serif(1,0,"まだ出るわけにいかないわ。");
			}
			else if(rand == 1)
			{
				serif(1,0,"ノーベルが残した地図を見つけなきゃ。");
			}
		}
		
		// Starts the lines queued by whichever branch matched; reached after every branch,
		// including taps that matched nothing.
		serifStart();
	}

	
	/**
	 * ルームBタッチ
	 */
	@Override
	protected void TouchRoomB(float pX, float pY)
	{
		// B本棚7を拡大表示中
		if(is_zoom_b_hondana7.GetValue() && roomB.bookKara.contains(pX, pY) && state.get_nBookOtome.GetValue() == false)
		{// 日誌アイテムを入手
			// Same pickup pattern as room A, using get_nBookOtome. The empty shelf branches below
			// still matter: a hit on hondana1..6 stops the chain, so only hondana7 opens the
			// close-up.
			roomB.nBookOtome.setVisible(false);
			roomB.bookKara.setVisible(true);
			getItemFile("a01_13_nisshi.png", itemId.NBOOK_OTOME.ordinal(), state.get_nBookOtome);
		}
		else if(roomB.hondana1.contains(pX, pY))
		{// 何もしない
		}
		else if(roomB.hondana2.contains(pX, pY))
		{// 何もしない
		}
		else if(roomB.hondana3.contains(pX, pY))
		{// 何もしない
		}
		else if(roomB.hondana4.contains(pX, pY))
		{// 何もしない
		}
		else if(roomB.hondana5.contains(pX, pY))
		{// 何もしない
		}
		else if(roomB.hondana6.contains(pX, pY))
		{// 何もしない
		}
		else if(roomB.hondana7.contains(pX, pY))
		{// 日誌拡大
			Zoom(roomB.bookKara, 2.0f,is_zoom_b_hondana7);
		}
		else if(roomB.hondana8.contains(pX, pY))
		{// 何もしない
		}
		
		serifStart();
	}

	
	/**
	 * ルームCタッチ
	 */
	@Override
	protected void TouchRoomC(float pX, float pY)
	{
		// Once the door opening has begun, room C ignores all touches until the scene ends.
		if(isStartEndEvent.GetValue()) return;
		
		// Diary pickup for shelf 8, same pattern as room A with get_nBookUsi.
		if(is_zoom_c_hondana8.GetValue() && roomC.bookKara.contains(pX, pY) && state.get_nBookUsi.GetValue() == false)
		{// 日誌アイテムを入手
			roomC.nBookUsi.setVisible(false);
			roomC.bookKara.setVisible(true);
			getItemFile("a01_13_nisshi.png", itemId.NBOOK_USI.ordinal(), state.get_nBookUsi);
		}
		else if(is_zoom_kakusiTobira.GetValue()) // 隠し扉の拡大画面
		{
			// In the door close-up the door itself is tested first and opens only after DragItemC
			// has set open_kakusiTobira. No lines are queued here; whiteOutStart leads on to
			// whiteOutMax and whiteOutEnded, which change the room and queue the ending.
			if(roomC.kakusiTobira.contains(pX, pY) && state.open_kakusiTobira.GetValue())
			{ // 隠し扉を開ける
				isStartEndEvent.SetValue(true);
				playSoundDoorKeyOpened();
				whiteOutStart();
				serifStart();
			}
			// BlockHutago
			else if(roomC.blockHutago.contains(pX, pY) && state.setKind_blockHutago != itemId.NONE.ordinal())
			{ // 通常
				// A filled slot is emptied by tapping it: setKind_blockHutago holds the tag of the
				// item dropped there, and that tag goes back to the inventory through getItemFile.
				// A fresh CBoolean is passed as the pickup flag, so no saved flag is touched. The
				// slot is then reset to NONE and its sprite hidden; the eleven branches below
				// repeat this for the other slots.
				CBoolean temp = new CBoolean(); // テンポラリのフラグ
				getItemFile("a01_13_nisshi.png", state.setKind_blockHutago, temp);
				state.setKind_blockHutago = itemId.NONE.ordinal();
				roomC.blockHutago.setVisible(false);
			}
			// BlockIte
			else if(roomC.blockIte.contains(pX, pY) && state.setKind_blockIte != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockIte, temp);
				state.setKind_blockIte = itemId.NONE.ordinal();
				roomC.blockIte.setVisible(false);
			}
			// BlockKujira
			else if(roomC.blockKujira.contains(pX, pY) && state.setKind_blockKujira != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockKujira, temp);
				state.setKind_blockKujira = itemId.NONE.ordinal();
				roomC.blockKujira.setVisible(false);
			}
			// BlockOhituji
			else if(roomC.blockOhituji.contains(pX, pY) && state.setKind_blockOhituji != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockOhituji, temp);
				state.setKind_blockOhituji = itemId.NONE.ordinal();
				roomC.blockOhituji.setVisible(false);
			}
			// BlockOtome
			else if(roomC.blockOtome.contains(pX, pY) && state.setKind_blockOtome != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockOtome, temp);
				state.setKind_blockOtome = itemId.NONE.ordinal();
				roomC.blockOtome.setVisible(false);
			}
			// BlockOusi
			else if(roomC.blockOusi.contains(pX, pY) && state.setKind_blockOusi != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockOusi, temp);
				state.setKind_blockOusi = itemId.NONE.ordinal();
				roomC.blockOusi.setVisible(false);
			}
			// BlockSasori
			else if(roomC.blockSasori.contains(pX, pY) && state.setKind_blockSasori != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockSasori, temp);
				state.setKind_blockSasori = itemId.NONE.ordinal();
				roomC.blockSasori.setVisible(false);
			}
			// BlockSisi
			else if(roomC.blockSisi.contains(pX, pY) && state.setKind_blockSisi != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockSisi, temp);
				state.setKind_blockSisi = itemId.NONE.ordinal();
				roomC.blockSisi.setVisible(false);
			}
			// BlockUo
			else if(roomC.blockUo.contains(pX, pY) && state.setKind_blockUo != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockUo, temp);
				state.setKind_blockUo = itemId.NONE.ordinal();
				roomC.blockUo.setVisible(false);
			}
			// BlockUsagi
			else if(roomC.blockUsagi.contains(pX, pY) && state.setKind_blockUsagi != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockUsagi, temp);
				state.setKind_blockUsagi = itemId.NONE.ordinal();
				roomC.blockUsagi.setVisible(false);
			}
			// BlockWasi
			else if(roomC.blockWasi.contains(pX, pY) && state.setKind_blockWasi != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockWasi, temp);
				state.setKind_blockWasi = itemId.NONE.ordinal();
				roomC.blockWasi.setVisible(false);
			}
			// BlockZou
			else if(roomC.blockZou.contains(pX, pY) && state.setKind_blockZou != itemId.NONE.ordinal())
			{ // 通常
				CBoolean temp = new CBoolean();
				getItemFile("a01_13_nisshi.png", state.setKind_blockZou, temp);
				state.setKind_blockZou = itemId.NONE.ordinal();
				roomC.blockZou.setVisible(false);
			}
			else
			{ // 扉が閉まってる場合
	 			// Reached when the tap hit neither an unlocked door nor a filled slot, which
	 			// includes taps on the door before the four required slots are filled.
	 			playSoundDoorClosedKey();
	 			serif(1,6,"開かない。。","鍵がかかってる。");
	 			serif(1,1,"でも、限りなくここが怪しいわよね。");
	 			serif(1,2,"あと一歩だね！");
			}
 			// Saves after every tap in the close-up, so an emptied slot is stored as NONE at once.
 			saveFile();
		}
		// 隠し扉が出現済みの場合
		else if(state.appear_kakusiTobira.GetValue() && roomC.kakusiTobira.contains(pX, pY) && is_zoom_kakusiTobira.GetValue() == false)
		{// 隠し扉を選択 → 拡大表示
			// The door is hit-tested only after the keypad has made it appear, and only while its
			// close-up is not already open.
			Zoom(roomC.kakusiTobira, 2.0f,is_zoom_kakusiTobira);
		}
		else if(roomC.hondana5.contains(pX, pY))
		{// 何もしない
		}
		else if(roomC.hondana6.contains(pX, pY))
		{// 何もしない
		}
		else if(roomC.hondana7.contains(pX, pY))
		{// 何もしない
		}
		else if(roomC.hondana8.contains(pX, pY))
		{// 日誌拡大
			// Shelf 8 close-up; the pickup branch at the top of this method then handles the tap
			// on bookKara.
			Zoom(roomC.bookKara, 2.0f,is_zoom_c_hondana8);
		}
		// 隠し扉が出現済みの場合、壁の本棚はない
		else if(state.appear_kakusiTobira.GetValue())
		{// 何もしない
		}
		else if(roomC.kabeHondana1.contains(pX, pY))
		{// 何もしない
		}
		else if(roomC.kabeHondana2.contains(pX, pY))
		{// 何もしない
		}
		else if(roomC.kabeHondana3.contains(pX, pY))
		{// 何もしない
		}
		else if(roomC.kabeHondana4.contains(pX, pY))
		{// 何もしない
		}
		
		serifStart();
	}

	
	/**
	 * ルームDタッチ
	 */
	@Override
	protected void TouchRoomD(float pX, float pY)
	{
		
		
		// D本棚1・D本棚6を拡大表示中
		if((is_zoom_d_hondana1.GetValue() || is_zoom_d_hondana6.GetValue()) && roomD.bookKara.contains(pX, pY) && state.get_nBookHituji.GetValue() == false)
		{// 日誌アイテムを入手
			// Pickup accepts either of two close-up flags; otherwise the same pattern as room A,
			// with get_nBookHituji.
			roomD.nBookHituji.setVisible(false);
			roomD.bookKara.setVisible(true);
			getItemFile("a01_13_nisshi.png", itemId.NBOOK_HITUJI.ordinal(), state.get_nBookHituji);
		}
		else if(roomD.tikyuu.contains(pX, pY))
		{
			serif(0,0,"（地球儀だな）");
		}
		else if(roomD.tenkyuu.contains(pX, pY))
		{
			// The first globe tap plays the long exchange and sets speakYuna_isekai, which
			// TouchRoomZoom requires, together with speakHero_12, before Yuna explains the
			// constellations. Later taps get the short line.
			if(state.speakYuna_isekai.GetValue() == false)
			{
				serif(0,0,"（なんだこれ。","　こんな惑星あったか？）");
				serif(1,1,"それ、ここの世界だよ。","エスティ。");
				serif(0,0,"エス・・・なに？","この世界？");
				serif(1,1,"エスティ。この世界の名前だよ。");
				serif(1,1,"異世界からきた人・・・ノーベルがね。","世界は丸でできてるって説を唱えたの。");
				serif(1,1,"その時に、その模型を作ったの。");
				serif(1,1,"ちなみにその隣にある青いのが","ノーベルが元いた世界ね。");
				serif(0,0,"（青いのっていうとこの地球儀だよな。","　なんか変だなとは思ってたが）");
				serif(0,0,"ここは地球とは違うのか。");
				serif(1,6,"そうだよ。だからこそ、私はあなたに","助けを求めたんだから。");
				serif(0,0,"だからこそ？");
				serif(1,1,"ノーベルがいた世界にいるあなたなら","彼が隠した場所も分かると思って。");
				serif(1,2,"というわけで、引き続きお願いね。");
				state.speakYuna_isekai.SetValue(true);
			}
			else
			{
				serif(0,0,"（地球とは違う惑星、か）");
			}
		}
		else if(roomD.number.contains(pX, pY))
		{
			// Opens the keypad close-up, whose taps are handled in TouchRoomZoom.
			Zoom(new ZoomNumber(getBaseActivity()));
		}
		else if(roomD.hondana1.contains(pX, pY))
		{
			// Shelf 1 close-up; the pickup test at the top of this method then handles the tap on
			// bookKara.
			Zoom(roomD.bookKara, 2.0f,is_zoom_d_hondana1);
		}
		else if(roomD.hondana2.contains(pX, pY))
		{// 何もしない
		}
		else if(roomD.hondana3.contains(pX, pY))
		{// 何もしない
		}
		else if(roomD.hondana4.contains(pX, pY))
		{// 何もしない
		}
		else if(roomD.hondana5.contains(pX, pY))
		{// 何もしない
		}
		else if(roomD.hondana6.contains(pX, pY))
		{// 何もしない
		}
		else if(roomD.hondana7.contains(pX, pY))
		{// 何もしない
		}
		else if(roomD.hondana8.contains(pX, pY))
		{// 何もしない
		}
		
		serifStart();
	}
	

	/**
	 * 拡大表示中タッチ
	 * @param pX
	 * @param pY
	 */
	@Override
	protected void TouchRoomZoom(float pX, float pY)
	{
		// Dispatches on the concrete class of zoomView, so each close-up has its own set of hit
		// areas.
		if(zoomView instanceof ZoomYunaTwo)
		{
			ZoomYunaTwo z = (ZoomYunaTwo) zoomView;
			// ユナ。
			if(z.yuna.contains(pX, pY))
			{
				// Yuna's constellation talk needs both flags: speakYuna_isekai from the globe in
				// room D, and speakHero_12 from tapping the ceiling close-up outside its blocks.
				// Trace: globe → ceiling background → Yuna. This branch sets speakYuna_12 and
				// saves, which switches the ceiling lines to the set that names a month for each
				// block.
				if(state.speakHero_12.GetValue() && state.speakYuna_isekai.GetValue())
				{
					serif(0,0,"ユナ。この世界にも星座って","あるのか？");
					serif(1,0,"星絵のことよね。もちろんあるよ。");
					serif(0,0,"たとえばどんなのがあるんだ？");
					serif(1,0,"えーと。１月がうさぎでしょ。","２月が魚。全部で１２個あるよ。");
					serif(0,0,"（うさぎが１月、か）");
					state.speakYuna_12.SetValue(true);
					state.SaveFile();
				}
				else
				{
					// random(5) is compared only with 1. That value gives the lines about the
					// device; every other result gives the ceiling hint and shows ueButton, the
					// way into ZoomTenjyo.
					int r= random(5);
					if(r==1)
					{
						serif(1,0,"私が持つすまとふぉも","ノーベルが作ったのよ。");
						serif(1,0,"異世界との通信機なんて、","すごい発明よね。");
						if(state.speakYuna_isekai.GetValue() == false)
						{
							serif(0,0,"（異世界・・・？）");
						}
					}
					else
					{
						serif(1,0,"ここね、天井におもしろい絵があるの。","見るなら私の横の上矢印タップしてね。");
						z.ueButton.setVisible(true);
					}
				}
			}
			// 矢印タップ
			else if(z.ueButton.contains(pX, pY))
			{
				Zoom(new ZoomTenjyo(getBaseActivity()));
			}
		}
		else if(zoomView instanceof ZoomTenjyo)
		{
			ZoomTenjyo z = (ZoomTenjyo) zoomView;
			
			// ユナから星座の話を聞く前
			if(state.speakYuna_12.GetValue() == false)
			{
				if(z.blockHutago.contains(pX, pY))
				{
					serif(0,0,"（人が二人いるな）");
				}
				else if(z.blockIte.contains(pX, pY))
				{
					serif(0,0,"（弓を持ってるように見えるが・・・）");
				}
				else if(z.blockKujira.contains(pX, pY))
				{
					serif(0,0,"（くじら・・・だよな。たぶん）");
				}
				else if(z.blockOhituji.contains(pX, pY))
				{
					serif(0,0,"（羊だな）");
				}
				else if(z.blockOtome.contains(pX, pY))
				{
					serif(0,0,"（女性に見えるが・・・）");
				}
				else if(z.blockOusi.contains(pX, pY))
				{
					serif(0,0,"（牛だよな）");
				}
				else if(z.blockSasori.contains(pX, pY))
				{
					serif(0,0,"（さそりか？）");
				}
				else if(z.blockSisi.contains(pX, pY))
				{
					serif(0,0,"（ライオンみたいだな。獅子？）");
				}
				else if(z.blockUo.contains(pX, pY))
				{
					serif(0,0,"（魚が２匹いる）");
				}
				else if(z.blockUsagi.contains(pX, pY))
				{
					serif(0,0,"（うさぎみたいだな）");
				}
				else if(z.blockWasi.contains(pX, pY))
				{
					serif(0,0,"（鷲・・・に見える）");
				}
				else if(z.blockZou.contains(pX, pY))
				{
					serif(0,0,"（象っぽいな）");
				}
				else
				{
					if(state.speakYuna_isekai.GetValue() == false)
					{
						serif(0,0,"（うさぎ？　魚、くじら・・・。","　なんだろう。全部で１２個あるな）");
					}
					else
					{
						serif(0,0,"（地球の星座とは違うものがあるな）");
					}
					state.speakHero_12.SetValue(true);
				}
			}
			else // ユナから星座の話を聞いた後
			{
				
				// After the talk each block line names a month. The background tap repeats the
				// count line and sets speakHero_12, which this branch can only be reached with
				// already set.
				if(z.blockHutago.contains(pX, pY))
				{
					serif(0,0,"（これは双子座だったのか。５月だな）");
				}
				else if(z.blockIte.contains(pX, pY))
				{
					serif(0,0,"（射手座か。１１月か）");
				}
				else if(z.blockKujira.contains(pX, pY))
				{
					serif(0,0,"（くじら座っていうんだろうな。１２月か）");
				}
				else if(z.blockOhituji.contains(pX, pY))
				{
					serif(0,0,"（羊・・・３月だよな）");
				}
				else if(z.blockOtome.contains(pX, pY))
				{
					serif(0,0,"（女性・・・乙女座だったんだな。８月か）");
				}
				else if(z.blockOusi.contains(pX, pY))
				{
					serif(0,0,"（牛が、４月と）");
				}
				else if(z.blockSasori.contains(pX, pY))
				{
					serif(0,0,"（さそり座、１０月と）");
				}
				else if(z.blockSisi.contains(pX, pY))
				{
					serif(0,0,"（獅子座、７月だな）");
				}
				else if(z.blockUo.contains(pX, pY))
				{
					serif(0,0,"（魚座？　２月か）");
				}
				else if(z.blockUsagi.contains(pX, pY))
				{
					serif(0,0,"（うさぎは１月って言ってたよな）");
				}
				else if(z.blockWasi.contains(pX, pY))
				{
					serif(0,0,"（鷲・・・に見える。こっちの世界にはない星座だな。","　うさぎから数えると・・・６月か）");
				}
				else if(z.blockZou.contains(pX, pY))
				{
					serif(0,0,"（象座・・・語呂が悪いな。９月か）");
				}
				else
				{
					serif(0,0,"（うさぎ？　魚、くじら・・・。","　なんだろう。全部で１２個あるな）");
					state.speakHero_12.SetValue(true);
				}
			}
		}
		else if(zoomView instanceof ZoomNumber)
		{
			ZoomNumber z = (ZoomNumber) zoomView;
			// enterNumber stays null unless a digit key was hit; the clear and OK keys act on the
			// display directly.
			String enterNumber=null;
			if(z.zero.contains(pX, pY))
			{
				enterNumber="0";
				playSoundType();
			}
			else if(z.one.contains(pX, pY))
			{
				enterNumber="1";
				playSoundType();
			}
			else if(z.two.contains(pX, pY))
			{
				enterNumber="2";
				playSoundType();
			}
			else if(z.three.contains(pX, pY))
			{
				enterNumber="3";
				playSoundType();
			}
			else if(z.four.contains(pX, pY))
			{
				enterNumber="4";
				playSoundType();
			}
			else if(z.five.contains(pX, pY))
			{
				enterNumber="5";
				playSoundType();
			}
			else if(z.six.contains(pX, pY))
			{
				enterNumber="6";
				playSoundType();
			}
			else if(z.seven.contains(pX, pY))
			{
				enterNumber="7";
				playSoundType();
			}
			else if(z.eight.contains(pX, pY))
			{
				enterNumber="8";
				playSoundType();
			}
			else if(z.nine.contains(pX, pY))
			{
				enterNumber="9";
				playSoundType();
			}
			// クリア
			else if(z.clear.contains(pX, pY))
			{
				z.display.setText("");
				playSoundType();
			}
			// OK
			else if(z.ok.contains(pX, pY))
			{
				playSoundType();
				// 「7834」 true の場合の処理
				if(z.display.getText().equals("7834") && state.appear_kakusiTobira.GetValue() == false)
				{
					z.display.setText("");
					playSoundCorrectAns();
					try {
						Thread.sleep(0);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					playSoundGoroGoro();
					// Revealing the door: the wall shelves are hidden, appear_kakusiTobira is set
					// and saved at once, and whiteText is refreshed against the current light
					// state.
					roomC.hiddenKabeHondana();
					state.appear_kakusiTobira.SetValue(true);
					saveFile();
					roomC.whiteText.setVisible(isTurnLightOff());
					serif(1,6,"なになに？");
					serif(1,6,"あ・・・。");
					serif(1,2,"本棚が動いたよ！");
				}
				// 「7834」 false の場合の処理
				else
				{
					z.display.setText("");
					if(state.appear_kakusiTobira.GetValue() == false)
					{
						serif(1,0,"何も反応がないみたい。");
					}
				}
			}
			// Digits are appended only while the display holds at most three characters, so the
			// display caps at four: "783" plus "4" gives "7834", and a fifth digit is dropped
			// after its key sound has already played. The early return skips serifStart because a
			// digit queues no lines.
			if(enterNumber != null)
			{
				if(z.display.getText().length() <= 3 ) z.display.setText(z.display.getText() + enterNumber);
				return;
			}
		}
		serifStart();
	}

	
	
	/**
	 * アイテムダブルタッチ：日誌
	 * @param item
	 */
	@Override
	protected void TouchZoomItem(CSprite item)
	{
		// 日誌アイテム：オトメ・ヒツジ・シシ・ウシ
		if (item.getTag() == itemId.NBOOK_OTOME.ordinal() 
		 || item.getTag() == itemId.NBOOK_HITUJI.ordinal() 
		 || item.getTag() == itemId.NBOOK_SISI.ordinal() 
		 || item.getTag() == itemId.NBOOK_USI.ordinal())
		{
			// Only the four diary tags react. An open diary close-up is first dismissed through
			// ShitaButton, then the item window is closed and a new ZoomBookTwo is shown; the
			// open* call that follows picks the page set matching the tag.
			if(zoomView instanceof ZoomBookTwo)ShitaButton();
			ItemClose();
			playSoundPaper();
			// 日誌表示
			ZoomBookTwo z = new ZoomBookTwo(getBaseActivity());
			Zoom(z);
			if(item.getTag() == itemId.NBOOK_OTOME.ordinal())
			{
				z.openOtome();
			}
			else if(item.getTag() == itemId.NBOOK_SISI.ordinal())
			{
				z.openSisi();
			}
			else if(item.getTag() == itemId.NBOOK_HITUJI.ordinal())
			{
				z.openHituji();
			}
			else if(item.getTag() == itemId.NBOOK_USI.ordinal())
			{
				z.openUsi();
			}
		}
	}
	
	/**
	 * アイテムドラッグ：ルームA
	 * @param item
	 */
	@Override
	protected void DragItemA(CSprite item, float pX, float pY)
	{

	}
	
	/**
	 * アイテムドラッグ：ルームB
	 * @param item
	 */

	@Override
	protected void DragItemB(CSprite item, float pX, float pY)
	{

	}
	
	/**
	 * アイテムドラッグ：ルームC
	 * @param item
	 */
	
	@Override
	protected void DragItemC(CSprite item, float pX, float pY)
	{
		// 隠し扉拡大画面の時
		if(is_zoom_kakusiTobira.GetValue())
		{
			// BlockHutago
			if(roomC.blockHutago.contains(pX, pY) && state.setKind_blockHutago == itemId.NONE.ordinal())
			{ 
				roomC.blockHutago.setVisible(true);
				state.setKind_blockHutago = item.getTag();
			}
			// BlockIte
			else if(roomC.blockIte.contains(pX, pY) && state.setKind_blockIte == itemId.NONE.ordinal())
			{ 
				roomC.blockIte.setVisible(true);
				state.setKind_blockIte = item.getTag();
			}
			// BlockKujira
			else if(roomC.blockKujira.contains(pX, pY) && state.setKind_blockKujira == itemId.NONE.ordinal())
			{ 
				roomC.blockKujira.setVisible(true);
				state.setKind_blockKujira = item.getTag();
			}
			// BlockOhituji
			else if(roomC.blockOhituji.contains(pX, pY) && state.setKind_blockOhituji == itemId.NONE.ordinal())
			{ 
				roomC.blockOhituji.setVisible(true);
				state.setKind_blockOhituji = item.getTag();
			}
			// BlockOtome
			else if(roomC.blockOtome.contains(pX, pY) && state.setKind_blockOtome == itemId.NONE.ordinal())
			{ 
				roomC.blockOtome.setVisible(true);
				state.setKind_blockOtome = item.getTag();
			}
			// BlockOusi
			else if(roomC.blockOusi.contains(pX, pY) && state.setKind_blockOusi == itemId.NONE.ordinal())
			{ 
				roomC.blockOusi.setVisible(true);
				state.setKind_blockOusi = item.getTag();
			}
			// BlockSasori
			else if(roomC.blockSasori.contains(pX, pY) && state.setKind_blockSasori == itemId.NONE.ordinal())
			{ 
				roomC.blockSasori.setVisible(true);
				state.setKind_blockSasori = item.getTag();
			}
			// BlockSisi
			else if(roomC.blockSisi.contains(pX, pY) && state.setKind_blockSisi == itemId.NONE.ordinal())
			{ 
				roomC.blockSisi.setVisible(true);
				state.setKind_blockSisi = item.getTag();
			}
			// BlockUo
			else if(roomC.blockUo.contains(pX, pY) && state.setKind_blockUo == itemId.NONE.ordinal())
			{ 
				roomC.blockUo.setVisible(true);
				state.setKind_blockUo = item.getTag();
			}
			// BlockUsagi
			else if(roomC.blockUsagi.contains(pX, pY) && state.setKind_blockUsagi == itemId.NONE.ordinal())
			{ 
				roomC.blockUsagi.setVisible(true);
				state.setKind_blockUsagi = item.getTag();
			}
			// BlockWasi
			else if(roomC.blockWasi.contains(pX, pY) && state.setKind_blockWasi == itemId.NONE.ordinal())
			{ 
				roomC.blockWasi.setVisible(true);
				state.setKind_blockWasi = item.getTag();
			}
			// BlockZou
			else if(roomC.blockZou.contains(pX, pY) && state.setKind_blockZou == itemId.NONE.ordinal())
			{ 
				roomC.blockZou.setVisible(true);
				state.setKind_blockZou = item.getTag();
			}
			else{ return; }
			useItem(item,false);
			playSoundMoveBook();
			// 正解条件
			if(state.setKind_blockSasori != itemId.NONE.ordinal() && 
					state.setKind_blockUo != itemId.NONE.ordinal() && 
					state.setKind_blockSisi != itemId.NONE.ordinal() && 
					state.setKind_blockUsagi != itemId.NONE.ordinal())
			{
				// The door unlocks when the Sasori, Uo, Sisi and Usagi slots are all non-NONE. The
				// tag each one holds is not compared, and the other eight slots play no part in
				// the test.
				playSoundSet();
				state.open_kakusiTobira.SetValue(true);
			}
			// Saves the new slot content, plus the unlock flag when it was set, even when the door
			// condition is not yet met.
			saveFile();
		}
	}
	
	/**
	 * アイテムドラッグ：ルームD
	 * @param item
	 */
	@Override
	protected void DragItemD(CSprite item, float pX, float pY)
	{
		
	}
	
	/**
	 * アイテムドラッグ：ズームビュー
	 * @param item
	 */
	@Override
	protected void DragItemZoomView(CSprite item, float pX, float pY)
	{
		
	}
	
	/**
	 * アイテムドラッグ：ズームウィンドウ
	 * @param item
	 */
	@Override
	protected void DragItemZoomWin(CSprite item,CSprite zoomItem, float pX, float pY)
	{
		
	}

	@Override
	protected void initRoomView()
	{
		// Creates the four wall views and keeps typed references; viewWillAppear and every touch
		// handler depend on these being set before they run.
		aView = new TwoRoomA(getBaseActivity());
		bView = new TwoRoomB(getBaseActivity());
		cView = new TwoRoomC(getBaseActivity());
		dView = new TwoRoomD(getBaseActivity());
		roomA = (TwoRoomA) aView;
		roomB = (TwoRoomB) bView;
		roomC = (TwoRoomC) cView;
		roomD = (TwoRoomD) dView;
	}

	/**
	 * 次のシーンへ移行する
	 */
	@Override
	protected void blackOutEnded()
	{
		// Acts only once whiteOutEnded has set endEndEvent; before that, a finished blackout
		// leaves the room as it is.
		if(state.endEndEvent.GetValue())
		{
			ClearData cData = ClearData.getInstance(getBaseActivity());
			// The cleared-room number is only raised, never lowered: a stored 3 stays 3, while a
			// stored 1 becomes 2 and is saved.
			if(cData.getClearRoomNumber()<2)
			{
				cData.setClearRoomNumber(2);
				cData.SaveFile();
			}
			EData eData = EData.getInstance(getBaseActivity());
			// Points the escape data at room 3 and calls DeleteFile on the ThreeF state before
			// finish(), so the next room is entered without its earlier saved file.
			eData.setEscapeRoomNumber(2 + 1);//次に入るルームの番号
			eData.SaveFile();
			ThreeF threeF = ThreeF.getInstance(getBaseActivity());
			threeF.DeleteFile();
			finish();
		}
	}
	/**
	 * 連続セリフ終了 → ブラックアウト開始
	 */
	@Override
	protected void serifEnded()
	{
		// The end of a dialogue run has two meanings. After the ending lines it starts the
		// blackout that ends in blackOutEnded. After the prologue it replaces isStartPrevEvent
		// with a fresh CBoolean and saves endStartEvent, so the prologue is not replayed on the
		// next entry.
		if(state.endEndEvent.GetValue())
		{
			blackOutStart();
		}
		// プロローグ終了
		else if(isStartPrevEvent.GetValue())
		{
			isStartPrevEvent = new CBoolean();
			state.endStartEvent.SetValue(true);
			saveFile();
		}
	}
	
	/**
	 * ホワイトアウト最大
	 */
	@Override
	protected void whiteOutMax()
	{
		// While the screen is fully white, the hidden door is switched to its open state, the
		// light is turned back on if it was off, and the music changes.
		roomC.openKakusiTobira();
		if(isTurnLightOff()) turnLightOffOn();
		playMusicBgmKako();
	}
	
	/**
	 * ホワイトアウト終了
	 */
	@Override
	protected void whiteOutEnded()
	{
		
		// Closes the inventory window and the close button, queues the ending dialogue, then three
		// blackOut pages. endEndEvent is set last: serifEnded reads it when the lines finish and
		// calls blackOutStart, and blackOutEnded reads it again before leaving the room.
		ItemClose();
		hideCloseButton();
		
		serif(1,6,"あった・・・これだわ。        ","この地図で間違いない。");
		serif(1,6,"これで、見つけることができる。","");
		serif(0,1,"なあ、ユナ。","");
		serif(0,1,"約束だったよな。   ","地図を見つけたら教えてくれるって。");
		serif(0,1,"城を抜け出してまで","いったい何をしようとしてるのか。");
		serif(1,1,"・・・そうだね。","ここまで付き合ってくれたんだもの。");
		serif(1,1,"ね、","あなたは戦争って悪いことだと思う？");
		serif(0,6,"？　そりゃまあ・・・","たくさんの人が死ぬからな。");
		serif(1,3,"そうよね。");
		serif(1,3,"けれど、私のお父様は・・・");
		serif(1,3,"お父様は、","それを起こそうとしているの。");
		serif(0,6,"！","");
		serif(1,6,"１２年前、あなたのいた世界から","１人の男の人がやってきた。");
		serif(1,6,"あなたの世界にあった","たくさんの技術と共にね。");
		serif(0,6,"こっちの世界から・・・","それがさっき言ってた？");
		serif(1,1,"そう。","ノーベルよ。");
		serif(1,6,"彼の技術はすぐに父の知るところとなり","彼は王室研究員として城へ。");
		serif(1,1,"とても頭の良い人でね。","王室研究員として入る代わりに");
		serif(1,1,"自分が持ち込んだ技術のうち","バクダンだけは封印させてって。");
		serif(1,6,"彼は心から世界の平和を望んでいたの。");
		serif(1,6,"あの時、彼の要求を父は了承したのに。");
		serif(1,3,"なのに、彼が死んだ今になって・・・。","");
		serif(1,6,"私はお父様を止めなくちゃ。","だから・・・。");
		serif(1,6,"お父様よりも早くにノーベルの","残したバクダンを見つける。");
		serif(1,6,"そして父の手に渡る前に","私の手で壊すわ。");
		serif(0,6,"壊すって・・・","危険じゃないのか？");
		serif(1,6,"そうかもね。");
		serif(1,1,"でも私は王女だもの。","");
		serif(1,1,"国が間違った方向へ行くのを","放っとくわけにはいかないわ。");
		serif(0,6,"・・・");
		serif(0,6,"レインとかノーベルの娘には","相談しないのか？");
		serif(1,6,"あの２人に？");
		serif(0,6,"１人じゃいくらなんでも","危険だろう。爆弾を壊すなんて。");
		serif(1,1,"・・・","本当はね、レインには話したの。");
		serif(1,1,"だけど、まだ未熟な私は","国政に口を出すべきじゃないって。");
		serif(0,6,"・・・");
		serif(1,6,"ノーベルは話すまでもなく","反応が目に見えてるわ。");
		serif(1,6,"あの娘は王室研究員になるのが夢なの。","お父様に取り入りたいのよね。");
		serif(1,1,"だから・・・","誰かに協力してもらうのは難しいかな。");
		serif(0,6,"そうか・・・");
		serif(1,2,"でもあなたはここまで","付き合ってくれたね。");
		serif(1,2,"ありがとう。");
		serif(1,1,"だからこそ","これ以上は巻き込めないわ。");
		serif(0,1,"・・・");
		serif(1,1,"ね。ここまで","付き合ってくれてありがと。");
		serif(1,1,"ここからは、私１人でがんばってみる。","");
		serif(1,2,"まあ、気が向いたら","またコールでもしてよ。");
		serif(1,1,"それじゃね。","");
		serif(1,1,"ばいばい。","");
		
		serifStart();
		
		blackOut("通話が切られたようだ。","",
				"戦争を止める。","",
				"１人の女の子が抱える問題としては",
				"ずいぶんと事が大きそうだ。");
		blackOut("最後に見せた笑顔に",
				"今までと違う覚悟の色。",
				"彼女は１人でがんばると",
				"口にしていた。",
				"もう彼女からかけてくることも",
				"ないのだろう。");
		blackOut("少し寂しい気もするが","",
				"事を知ってから関わるなら",
				"それなりの覚悟も必要な気がする。",
				"どうするかはこれから考えることにし",
				"静かに通話を切った。");
		state.endEndEvent.SetValue(true);
	}

	@Override
	protected void yokoButtonPushed()
	{

	}

	@Override
	protected void shitaButtonPushed()
	{

	}
	
	@Override
	protected void saveFile()
	{
		// Every save in this class goes to the TwoF singleton; ClearData and EData are saved
		// separately in blackOutEnded.
		state.SaveFile();
	}
	
	
	public void viewWillAppear()
	{
		// Reloads state on every call; the restore branch below also needs roomA..roomD to exist
		// already.
		state = TwoF.getInstance(getBaseActivity());

		// プロローグ
		if(state.endStartEvent.GetValue() == false)
		{
			// First entry (endStartEvent unset): queues the intro blackout and dialogue, then sets
			// isStartPrevEvent so serifEnded can mark the prologue as done. This branch calls no
			// serifStart.
			playMusicBgmPop();
			blackOut("壁に敷き詰められた","本の数々。",
					"古書の匂いが画面超しに",
					"こちらまで届いてきそうだ。",
					"本に囲まれた空間の中で",
					"彼女は誰かと話しているようだ。");
			blackOutStart();
			serif("館員らしき男","あの、こちらからは許可がない場合、","立ち入り禁止となっておりまして。");
			serif(1,0,"うん。","知ってる知ってる。");
			serif(1,0,"で。","私もダメなのかな？");
			serif("館員らしき男","い、いえそういうわけでは！","");
			serif(1,0,"ありがと。","じゃあ通してくれるわよね。");
			serif("館員らしき男","・・・分かりました。","");
			serif("館員らしき男","本当にお父様には","許可をとったんですね？");
			serif(1,0,"だから、お父様には話したって。","");
			serif("館員らしき男","では私は外におりますので、何かあれば","すぐにお呼びください。");
			serif("館員らしき男","王女様。","");
			serif(0,0,"（しぶしぶという感じだが・・・","　とりあえず立ち去ったみたいだ）");
			serif(1,2,"コール、気づいてくれてありがとう。","");
			serif(0,1,"ああ。");
			serif(0,1,"王女だったんだな。");
			serif(1,1,"あー。　　　　", "うん。まあ。");
			serif(1,1,"聞こえちゃった？");
			serif(0,1,"そりゃ聞こえるだろ。");
			serif(0,1,"つまり俺は、王女の家出の","担片棒をがされたってことか・・・");
			serif(1,2,"えへへ。","まあそうなっちゃうかな。");
			serif(0,1,"まあそうなっちゃうか、じゃない。");
			serif(0,1,"で、どこの国のお姫様なんだ？");
			serif(1,1,"うんとね。","バレンティアって国。");
			serif(0,1,"バレンティア？","聞いたことないな。");
			serif(1,1,"そうかもね。","ここはあなたのいる世界とは違うから。");
			serif(0,1,"世界が違う？");
			serif(1,1,"そうそう。", "");
			serif(0,1,"？", "世界が違う？");
			serif(1,1,"そうそう。", "");
			serif(0,1,"？");
			serif(1,2,"ね、これあと何回繰り返す？", "");
			serif(0,1,"いや、この会話を繰り返したい","わけじゃないんだ。");
			serif(1,1,"そうなの？", "");
			serif(1,1,"じゃ、早く始めよ。");
			serif(0,1,"始めるったって、脱出ならそこのドアを","出て終わりじゃないか？");
			serif(1,6,"ここに来たのは","ちゃんと目的があるの。");
			serif(1,6,"ノーベルが残した地図を","見つけなくちゃいけなくて。");
			serif(0,1,"ノーベルっていうと、","この間の白衣の女の子？");
			serif(1,1,"の、父親。", "");
			serif(0,1,"へえ。");
			serif(0,1,"だったらその娘に聞けば","いいんじゃないか？");
			serif(1,6,"ノーベルに？", "ムリムリ！");
			serif(0,1,"なんでだ？");
			serif(1,6,"聞いたって教えてくれないもの！", "あっちは王の言いなりだし。");
			serif(0,1,"？","父親に反対されてることなのか？");
			serif(1,1,"あー、いや、", "そういうわけじゃないんだけど。");
			serif(0,1,"（怪しいな・・・）");
			serif(0,1,"そういや、そのうち事情を話すって","この間言ってたよな。");
			serif(1,1,"あー・・・そうだね。");
			serif(0,1,"話しにくいことなのか？");
			serif(0,1,"もしかして","お嬢様の道楽、とか。");
			serif(1,6,"そんなんじゃないわよ！");
			serif(1,6,"いいわ。");
			serif(1,6,"じゃあここで地図を見つけた時話す。");
			serif(0,1,"ほんとだな？", "忘れるなよ。");
			serif(1,1,"分かったわ。");
			serif(1,2,"じゃ、", "協力お願いね。");
			isStartPrevEvent.SetValue(true);
		}
		// 通常のコンティニュー
		else
		{
			// 所持アイテムが存在する場合は復元
			if(state.get_nBookOtome.GetValue() == true)
			{
				// Restore on continue: a taken diary leaves its shelf empty, but it goes back into
				// the inventory only if its tag is in none of the twelve slots, so a diary placed
				// on the wall is not also held. Example: an Otome diary stored in
				// setKind_blockSisi stays on the wall and is not re-added. The same test repeats
				// below for Sisi, Hituji and Usi.
				roomB.nBookOtome.setVisible(false);
				roomB.bookKara.setVisible(true);
				int book = itemId.NBOOK_OTOME.ordinal();
				if(state.setKind_blockUsagi != book &&
						state.setKind_blockUo != book &&
						state.setKind_blockOhituji != book &&
						state.setKind_blockOusi != book &&
						state.setKind_blockHutago != book &&
						state.setKind_blockWasi != book &&
						state.setKind_blockSisi != book &&
						state.setKind_blockOtome != book &&
						state.setKind_blockZou != book &&
						state.setKind_blockSasori != book &&
						state.setKind_blockIte != book &&
						state.setKind_blockKujira != book){
					addItem(createCSprite("a01_13_nisshi.png"),itemId.NBOOK_OTOME.ordinal());
				}
			}
			if(state.get_nBookSisi.GetValue() == true)
			{
				roomA.nBookSisi.setVisible(false);
				roomA.bookKara.setVisible(true);
				
				int book = itemId.NBOOK_SISI.ordinal();
				if(state.setKind_blockUsagi != book &&
						state.setKind_blockUo != book &&
						state.setKind_blockOhituji != book &&
						state.setKind_blockOusi != book &&
						state.setKind_blockHutago != book &&
						state.setKind_blockWasi != book &&
						state.setKind_blockSisi != book &&
						state.setKind_blockOtome != book &&
						state.setKind_blockZou != book &&
						state.setKind_blockSasori != book &&
						state.setKind_blockIte != book &&
						state.setKind_blockKujira != book){
					addItem(createCSprite("a01_13_nisshi.png"),itemId.NBOOK_SISI.ordinal());
				}
			}
			if(state.get_nBookHituji.GetValue() == true)
				{
				roomD.nBookHituji.setVisible(false);
				roomD.bookKara.setVisible(true);
				
				int book = itemId.NBOOK_HITUJI.ordinal();
				if(state.setKind_blockUsagi != book &&
						state.setKind_blockUo != book &&
						state.setKind_blockOhituji != book &&
						state.setKind_blockOusi != book &&
						state.setKind_blockHutago != book &&
						state.setKind_blockWasi != book &&
						state.setKind_blockSisi != book &&
						state.setKind_blockOtome != book &&
						state.setKind_blockZou != book &&
						state.setKind_blockSasori != book &&
						state.setKind_blockIte != book &&
						state.setKind_blockKujira != book){
					addItem(createCSprite("a01_13_nisshi.png"),itemId.NBOOK_HITUJI.ordinal());
				}
			}
			if(state.get_nBookUsi.GetValue() == true)
			{
				roomC.nBookUsi.setVisible(false);
				roomC.bookKara.setVisible(true);
				
				int book = itemId.NBOOK_USI.ordinal();
				if(state.setKind_blockUsagi != book &&
						state.setKind_blockUo != book &&
						state.setKind_blockOhituji != book &&
						state.setKind_blockOusi != book &&
						state.setKind_blockHutago != book &&
						state.setKind_blockWasi != book &&
						state.setKind_blockSisi != book &&
						state.setKind_blockOtome != book &&
						state.setKind_blockZou != book &&
						state.setKind_blockSasori != book &&
						state.setKind_blockIte != book &&
						state.setKind_blockKujira != book){
					addItem(createCSprite("a01_13_nisshi.png"),itemId.NBOOK_USI.ordinal());
				}
			}
			// Shows each slot sprite whose saved kind is not NONE, matching what DragItemC and
			// TouchRoomC keep in setKind_*.
			if(state.setKind_blockUsagi != itemId.NONE.ordinal()) roomC.blockUsagi.setVisible(true);
			if(state.setKind_blockUo != itemId.NONE.ordinal()) roomC.blockUo.setVisible(true);
			if(state.setKind_blockOhituji != itemId.NONE.ordinal()) roomC.blockOhituji.setVisible(true);
			if(state.setKind_blockOusi != itemId.NONE.ordinal()) roomC.blockOusi.setVisible(true);
			if(state.setKind_blockHutago != itemId.NONE.ordinal()) roomC.blockHutago.setVisible(true);
			if(state.setKind_blockWasi != itemId.NONE.ordinal()) roomC.blockWasi.setVisible(true);
			if(state.setKind_blockSisi != itemId.NONE.ordinal()) roomC.blockSisi.setVisible(true);
			if(state.setKind_blockOtome != itemId.NONE.ordinal()) roomC.blockOtome.setVisible(true);
			if(state.setKind_blockZou != itemId.NONE.ordinal()) roomC.blockZou.setVisible(true);
			if(state.setKind_blockSasori != itemId.NONE.ordinal()) roomC.blockSasori.setVisible(true);
			if(state.setKind_blockIte != itemId.NONE.ordinal()) roomC.blockIte.setVisible(true);
			if(state.setKind_blockKujira != itemId.NONE.ordinal()) roomC.blockKujira.setVisible(true);
			
			// Hides the wall shelves again if the keypad was already solved. The open-door image
			// is applied only in whiteOutMax, not here.
			if(state.appear_kakusiTobira.GetValue()) roomC.hiddenKabeHondana();
			
			serif(1,1,"待ってる間に探してみたけど","１人だとやっぱりダメみたい。");
			serif(1,2,"またよろしくね。");
			serifStart();
		}
	}
	
	
	public void initFlag()
	{

		// Replaces all seven close-up flags with fresh CBoolean objects, returning them to the
		// state they had at construction.
		is_zoom_sicchi 			= new CBoolean();
		is_zoom_kakusiTobira 	= new CBoolean();
		is_zoom_a_hondana2 		= new CBoolean();
		is_zoom_b_hondana7 		= new CBoolean();
		is_zoom_c_hondana8 		= new CBoolean();
		is_zoom_d_hondana1 		= new CBoolean();
		is_zoom_d_hondana6 		= new CBoolean();

	}
}
