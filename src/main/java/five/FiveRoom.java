/*
 * Runs the fifth room's puzzle. Touches on the four room views and on zoom windows lead to a
 * password typed on a zoomed keyboard; entering "PEACE" opens the safe in room B, and touching the
 * safe then starts the ending. Progress that must outlive a visit lives in the saved FiveF data:
 * endStartEvent, isPassCodeOk, is_speak_yuna and endEndEvent. The CBoolean fields here are per
 * instance and start false. serifEnded works as a chain of dialogue stages driven by
 * is_spoke_passOk, is_spoke_sensou and is_spoke_bakuro, and endEndEvent then leads through
 * blackOutStart to blackOutEnded, which records the clear and finishes.
 */
package five;

import Base.BaseView;

import Common.CBoolean;
import Common.CSprite;

import Data.ClearData;
import Data.EData;

import engine.MultiSceneActivity;

import five.zoom.ZoomBookFive;
import five.zoom.ZoomKeyBoardFive;
import five.zoom.ZoomYunaFive;

import java.util.ArrayList;
import java.util.List;

import six.SixF;

/**
 * The opening dialogue and safe image are set up in the constructor, so the room views and
 * fiveData must be usable by the time it runs.
 */
public class FiveRoom extends BaseView {


    /**
     * 各ViewA・B・C・D・ZOOMのキャスト
     */
    FiveRoomA roomA;
    /**
     * Typed references to the same objects as aView to dView, assigned in initRoomView so
     * room-specific hit areas such as kinkoTouch and keyBoard can be read without casts.
     */
    FiveRoomB roomB;
    FiveRoomC roomC;
    FiveRoomD roomD;

    /**
     * Dataが入っているインスタンス
     */
    FiveF fiveData;

    /**
     * イベントフラグ
     */
    CBoolean isStartPrevEvent = new CBoolean();
    /**
     * Once true, TouchRoomB ignores every further touch, so the ending cannot be started twice.
     */
    CBoolean isStartEndEvent = new CBoolean();


    /**
     * メイン動作に使うフラグ
     */
    CBoolean is_zoom_monita = new CBoolean();
    /**
     * Set only when the book is read past page 3, and it unlocks the second and third replies from
     * the ZoomYunaFive sprite; it is never cleared, so it lasts for this instance only.
     */
    CBoolean is_read_book = new CBoolean();
    /**
     * Set by touching the opened safe; serifEnded consumes it and sets is_spoke_bakuro, giving the
     * order safe touch, sensou stage, bakuro stage, then endEndEvent.
     */
    CBoolean is_spoke_sensou = new CBoolean();
    CBoolean is_spoke_bakuro = new CBoolean();
    CBoolean is_spoke_passOk = new CBoolean();
    /**
     * Letters typed on the zoomed keyboard since the last delete or Enter. It is emptied by
     * delete, by Enter, by shitaButtonPushed, and by serifEnded when doClear is set.
     */
    String keyboardStr = "";
    /**
     * Makes the next serifEnded call empty keyboardStr once, after the Enter dialogue has been
     * shown.
     */
    CBoolean doClear = new CBoolean();

    /**
     * コンストラクタ　Viewを呼び出して初期化処理を済ませる。
     * @param context
     */
    public FiveRoom(MultiSceneActivity context) {
        super(context);
        // The room state is built here, so a room reopened after the intro was seen skips it and
        // restores the opened safe image.
        this.viewWillAppear();
    }



    /////////////// 各Roomでのタッチ処理 ////////////////


    /**
     * RoomAでのタッチ処理
     * @param pX ポイントのX値
     * @param pY ポイントのY値
     */
    @Override
    protected void TouchRoomA(final float pX, final float pY) {
        /** 何もなし **/
    }


    /**
     * RoomBでのタッチ処理
     * @param pX ポイントのX値
     * @param pY ポイントのY値
     */
    @Override
    protected void TouchRoomB(final float pX, final float pY) {
        // The whole room B handler is skipped once the ending has begun, including the serifStart
        // call below.
        if (!isStartEndEvent.GetValue()) {


            if (roomB.kinkoTouch.contains(pX, pY)) {
                // While the password has not been accepted, the safe only gives two locked-door
                // lines and nothing changes.
                if (!fiveData.isPassCodeOk.GetValue()) {
                    serif(0, 0, "（頑丈そうっていうか、",  "　金庫だなこれ）");
                    serif(0, 0, "（こじ開けるとか扉ごと壊すとかは","　ナシだな）");


                } else {

                    // Closes the item panel and the close button before the ending dialogue, so
                    // the player stays in the event until it completes.
                    ItemClose();
                    this.hideCloseButton();
                    isStartEndEvent.SetValue(true);
                    this.playMusicKako();
                    serif(1, 6, "これがバクダンね・・・");
                    serif(0, 0, "ああ。");
                    serif(0, 0, "気をつけろ。" , "やみくもに触るなよ。");
                    serif(1, 1, "分かってる。");
                    serif(1, 1, "ようやく、なんだね。");
                    serif(0, 0, "ああ。");
                    serif(1, 2, "ここまで付き合ってくれてありがとう！");
                    serif(1, 1, "これで・・・");

                    // The follow-up lines are not queued here; this flag lets serifEnded add the
                    // next stage after these lines have played.
                    is_spoke_sensou.SetValue(true);
                }


            }

            // Runs for every room B touch, including touches that queued no lines.
            this.serifStart();
        }
    }


    /**
     * RoomCでのタッチ処理
     * @param pX ポイントのX値
     * @param pY ポイントのY値
     */
    @Override
    protected void TouchRoomC(final float pX, final float pY) {
        // The keyboard area only counts while is_zoom_monita is true. That flag is handed to Zoom
        // in the monitor branch and cleared again by initFlag.
        if (is_zoom_monita.GetValue() && roomC.keyBoard.contains(pX, pY)) {
            this.Zoom(new ZoomKeyBoardFive(this.getBaseActivity()));
        } else if (roomC.monita.contains(pX, pY)) {
            this.Zoom(roomC.monita, is_zoom_monita);
        }
    }


    /**
     * RoomDでのタッチ処理
     * @param pX ポイントのX値
     * @param pY ポイントのY値
     */
    @Override
    protected void TouchRoomD(final float pX, final float pY) {

        if (roomD.redBook.contains(pX, pY)) {

            // Each string is one page. Line breaks inside a string split the text on that page,
            // and the empty entry is a blank page.
            ZoomBookFive zoomBook = new ZoomBookFive(this.getBaseActivity());
            List<String> strs = new ArrayList<String>();

            strs.add("恐しい力に魅入られた\n私をどうか正すための\n方法をしり、");
            strs.add("めくるこの世に降る\n使途を迷うことなく\n連れる者を求む。");
            strs.add("私が余りに愚かな、\nつたない野心を抱かぬ\nまま世にいられたら。");
            strs.add("国はめつぼうの\n未来もなく、");
            strs.add("セカイのかなたに\n平穏なトキを得て\n闇消し去り、");
            strs.add("人々はセカイに。。");
            strs.add("このセカイに\n平和をもたらすことも\nできただろう");
            strs.add("");
            strs.add("我が力の鍵を、\n愛しい愛娘が選ぶ、\n賢く正しい者に託す");

            // The page list must be assigned before Zoom so the book opens with its contents.
            zoomBook.pageContents = strs;
            this.Zoom(zoomBook);

        }
        else if (roomD.yuna.contains(pX,pY)) {
            this.Zoom(new ZoomYunaFive(this.getBaseActivity()));
        }

        // Called for any room D touch, whether or not a zoom opened.
        this.serifStart();
    }



    ///////// ズームイベント //////////

    /**
     * ズームウィンドウでのタッチ処理
     * @param pX ポイントのX値
     * @param pY ポイントのY値
     */
    @Override
    protected void TouchRoomZoom(final float pX, final float pY) {
        // Each zoom type is handled by its own branch, and any other zoom view falls through to
        // the serifStart at the end.
        if (this.zoomView instanceof ZoomKeyBoardFive) {
            ZoomKeyBoardFive zoomKeyBoard = (ZoomKeyBoardFive) this.zoomView;

            // Stays null unless one of the letter keys below is hit.
            String str = null;
            // Delete empties the whole text rather than removing one letter, plays the typing
            // sound and returns without any dialogue.
            if (zoomKeyBoard.del.contains(pX, pY)) {
                if (this.keyboardStr != null) {
                    this.keyboardStr = "";
                    this.playSoundType();
                    return;
                }
            }else if (zoomKeyBoard.keyQ.contains(pX, pY)) {
                str = "Q";
            } else if (zoomKeyBoard.keyW.contains(pX, pY)) {
                str = "W";
            } else if (zoomKeyBoard.keyE.contains(pX, pY)) {
                str = "E";
            } else if (zoomKeyBoard.keyR.contains(pX, pY)) {
                str = "R";
            } else if (zoomKeyBoard.keyT.contains(pX, pY)) {
                str = "T";
            } else if (zoomKeyBoard.keyY.contains(pX, pY)) {
                str = "Y";
            } else if (zoomKeyBoard.keyU.contains(pX, pY)) {
                str = "U";
            } else if (zoomKeyBoard.keyI.contains(pX, pY)) {
                str = "I";
            } else if (zoomKeyBoard.keyO.contains(pX, pY)) {
                str = "O";
            } else if (zoomKeyBoard.keyP.contains(pX, pY)) {
                str = "P";
            } else if (zoomKeyBoard.keyA.contains(pX, pY)) {
                str = "A";
            } else if (zoomKeyBoard.keyD.contains(pX, pY)) {
                str = "D";
            } else if (zoomKeyBoard.keyF.contains(pX, pY)) {
                str = "F";
            } else if (zoomKeyBoard.keyS.contains(pX, pY)) {
                str = "S";
            } else if (zoomKeyBoard.keyG.contains(pX, pY)) {
                str = "G";
            } else if (zoomKeyBoard.keyH.contains(pX, pY)) {
                str = "H";
            } else if (zoomKeyBoard.keyJ.contains(pX, pY)) {
                str = "J";
            } else if (zoomKeyBoard.keyL.contains(pX, pY)) {
                str = "L";
            } else if (zoomKeyBoard.keyB.contains(pX, pY)) {
                str = "B";
            } else if (zoomKeyBoard.keyC.contains(pX, pY)) {
                str = "C";
            } else if (zoomKeyBoard.keyN.contains(pX, pY)) {
                str = "N";
            } else if (zoomKeyBoard.keyV.contains(pX, pY)) {
                str = "V";
            } else if (zoomKeyBoard.keyX.contains(pX, pY)) {
                str = "X";
            } else if (zoomKeyBoard.keyZ.contains(pX, pY)) {
                str = "Z";
            } else if (zoomKeyBoard.keyV.contains(pX, pY)) {
                str = "V";
            } else if (zoomKeyBoard.keyM.contains(pX, pY)) {
                str = "M";
            } else if (zoomKeyBoard.keyK.contains(pX, pY)) {
                str = "K";
            } else if (zoomKeyBoard.keyEnter.contains(pX, pY)) {

                // Enter always empties keyboardStr and returns, so the letter-append code below
                // never runs for it.
                if (this.keyboardStr != null) {

                    // Only the exact uppercase text "PEACE" counts, and only before the code has
                    // been accepted. After that, the same input falls through to the
                    // nothing-happens lines.
                    if ("PEACE".equals(this.keyboardStr) && !fiveData.isPassCodeOk.GetValue()) {
                        // The typed text plus the suffix is shown as a line before the buffer is
                        // emptied.
                        this.keyboardStr += "　Enter、ね。";

                        this.serif(1, 0, this.keyboardStr);
                        this.keyboardStr = "";
                        this.playSoundPush();
                        // is_spoke_passOk queues the door-opening remark in serifEnded.
                        // isPassCodeOk is written by SaveFile below, so a later visit restores the
                        // safe image in viewWillAppear.
                        this.is_spoke_passOk.SetValue(true);
                        fiveData.isPassCodeOk.SetValue(true);
                        doClear.SetValue(true);
                        // Uses the same image name as the restore in viewWillAppear, so the opened
                        // look matches after a reload.
                        this.changeImage(roomB.kinko, "a05_06_bakudan_yama01.png");
                        this.serifStart();
                        this.playSoundGoroGoro();
                        fiveData.SaveFile();
                        return;
                    }

                    // Any other text, including "PEACE" after the code was accepted, gets three
                    // lines and no state change besides emptying the buffer.
                    this.keyboardStr += "　Enter、ね。";
                    this.serif(1, 0, this.keyboardStr);
                    this.serif(1, 0, "・・・");
                    this.serif(1, 0, "何も起きないや。");
                    this.keyboardStr = "";
                    doClear.SetValue(true);

                    this.serifStart();

                }

                return;
            } else {
                // A tap that hits no key returns without sound or dialogue.
                return;
            }



            // Appends the letter and shows the whole buffer as a dialogue line. For example,
            // keyboardStr "PEAC" plus a tap on keyE gives "PEACE", ready for Enter.
            if (str != null) {
                if (this.keyboardStr == null) {
                    this.keyboardStr = str;
                }
                this.keyboardStr += str;
                this.serif(1, 0, this.keyboardStr);
                if (str.equals(this.keyboardStr)) {

                    this.serifStart();

                } else {
                    this.serifStart();

                }
                // The typing sound plays on every letter, after the line is started.
                this.playSoundType();
                return;
            }


        } else if (this.zoomView instanceof ZoomBookFive) {

            ZoomBookFive zoomBook = (ZoomBookFive) this.zoomView;

            // The right area turns forward and the left area turns back, each with a paper sound.
            if (zoomBook.right.contains(pX, pY)) {
                zoomBook.nextPage();
                this.playSoundPaper();
            } else if (zoomBook.left.contains(pX, pY)) {
                // While pageCount is below zero, a left tap calls nextPage instead of prevPage.
                if (zoomBook.pageCount < 0) {
                    zoomBook.nextPage();
                } else {
                    zoomBook.prevPage();
                }
                this.playSoundPaper();
            }

            // The check runs after every tap in the book, so a single turn past page 3 marks the
            // book read for the rest of this instance.
            if (zoomBook.pageCount > 3) {
                is_read_book.SetValue(true);
            }


        } else if (this.zoomView instanceof ZoomYunaFive) {
            ZoomYunaFive zoomYuna = (ZoomYunaFive) this.zoomView;

            // There are three replies: a plain remark before the book is read, a one-time
            // conversation after reading it, and a hint on every later tap.
            if (zoomYuna.yuna.contains(pX, pY)) {

                if (!is_read_book.GetValue()) {
                    this.serif(1, 0, "ほんと何もない部屋だよね。");
                } else if (!fiveData.is_speak_yuna.GetValue()) {
                    // The sprite is hidden during the conversation and made visible again in
                    // serifEnded when the lines finish.
                    zoomYuna.yuna.setVisible(false);
                    this.serif(1, 1, "愛しい愛娘に託すって、",
                            "ノーベルの娘のことよね。");
                    this.serif(1, 1, "あの娘が選ぶ者に託すってことは",
                            "あの娘にしか開けられないのかな。");

                    this.serif(0, 0, "まあ、そうかもな。");

                    this.serif(1, 6, "あっさり認めちゃわないでよ。");
                    this.serif(1, 6, "ねえ、", "なんとかならない？");

                    this.serif(0, 0, "うーん。");
                    this.serif(0, 0, "まあとりあえず。");

                    this.serif(0, 0, "ユナの知ってる", "あの娘の情報を教えてくれ。");

                    this.serif(1, 1, "うーん。誕生日くらいしか分からないけど・・・");
                    this.serif(0, 0, "それでいいよ。");
                    this.serif(1, 1, "4月8日生まれだけど。", "それでいいの？");

                    this.serif(0, 0, "ああ。");
                    this.serif(0, 0, "（パスワードにするなら誕生日が王道だが）");
                    this.serif(0, 0, "（そのままなら", "　あまりに安易な気もするな）");

                    // Saved in fiveData, so the long conversation plays once. The flag is
                    // persisted on the next SaveFile call made elsewhere in this class.
                    fiveData.is_speak_yuna.SetValue(true);
                } else {
                    this.serif(1, 0, "ノーベルは4月8月生まれだよ。");
                    this.serif(1, 0, "でも誕生日を打ち込んでもダメだった。", "あとは赤い本が気になるところだけど・・・");
                }
            }
        }
        // Starts any lines queued by the book or ZoomYunaFive branches. The keyboard branch
        // returns earlier in every path.
        this.serifStart();

    }


    /**
     * ズーム時にアイテムボタンをタッチ
     * @param item アイテムインスタンス
     */
    @Override
    protected void TouchZoomItem(final CSprite item) {


    }


    ////////////// 各RoomでのDragイベント //////////////

    @Override
    protected void DragItemA(final CSprite item, final float pX, final float pY) {
    }
    @Override
    protected void DragItemB(final CSprite item, final float pX, final float pY) {
    }
    @Override
    protected void DragItemC(final CSprite item, final float pX, final float pY) {
    }
    @Override
    protected void DragItemD(final CSprite item, final float pX, final float pY) {
    }
    @Override
    protected void DragItemZoomView(final CSprite item, final float pX, final float pY) {
    }
    @Override
    protected void DragItemZoomWin(final CSprite item, final CSprite zoomItem, final float pX, final float pY) {
    }







    ////////// 各オーバーライド //////////

    /**
     * フェードアウト完了時
     */
    @Override
    protected void blackOutEnded() {


        // Does nothing unless the final stage in serifEnded has set endEndEvent.
        if (fiveData.endEndEvent.GetValue()) {
            ClearData cData = ClearData.getInstance(this.getBaseActivity());
            // The stored clear number is never lowered. For example, 3 becomes 5, while 7 stays 7.
            if (cData.getClearRoomNumber() < 5) {
                cData.setClearRoomNumber(5);
            }
            cData.SaveFile();
            EData data = EData.getInstance(this.getBaseActivity());
            // Points the escape progress at room 6 and saves it before this room's data is
            // deleted.
            data.setEscapeRoomNumber(6);
            data.SaveFile();
            // Both this room's and the next room's saved data are deleted before finishing.
            fiveData.DeleteFile();

            SixF sixData = SixF.getInstance(this.getBaseActivity());
            sixData.DeleteFile();

            this.finish();
        }

    }


    /**
     * セリフ終了判定
     */
    @Override
    protected void serifEnded() {


        // Runs before the stage checks, so the buffer is emptied even when another stage continues
        // below.
        if (this.doClear.GetValue()) {
            this.doClear.SetValue(false);
            this.keyboardStr = "";
        }
        // The end of the opening dialogue is recorded and saved so the intro is skipped next time.
        // In this call no other stage runs.
        if (isStartPrevEvent.GetValue()) {
            isStartPrevEvent.SetValue(false);
            fiveData.endStartEvent.SetValue(true);
            fiveData.SaveFile();
        }

        else {

            // Stages are checked in this order and at most one runs per call. The final stage sets
            // endEndEvent, so when its lines end this branch starts the black-out.
            if (fiveData.endEndEvent.GetValue()) {

                blackOutStart();

            } else if (is_spoke_passOk.GetValue()) {
                is_spoke_passOk.SetValue(false);
                this.serif(1, 0, "扉が・・・");
                this.serif(1, 0, "あってたみたい。");

                this.serifStart();

            } else if (is_spoke_sensou.GetValue()) {
                is_spoke_sensou.SetValue(false);
                // Stops the music started by playMusicKako when the safe was touched.
                this.playMusicStopKako();

                this.serif(1, 1, "これでようやく、", "戦争を起こせるわ。");
                this.serif(1, 0, "");
                this.serif(0, 0, "え・・・？", "");
                this.serif(0, 0, "聞き違い、だよな。",  "");
                this.serif(0, 0, "ユナ、お前今なんて。",  "");
                // The next serifEnded call plays the long scene below.
                is_spoke_bakuro.SetValue(true);
                this.serifStart();

            } else if (is_spoke_bakuro.GetValue()) {
                is_spoke_bakuro.SetValue(false);

                this.serif(1, 5, "");
                this.serif(1, 5, "聞き違いなんかじゃないわ。",  "戦争を起こせるって言ったのよ。");
                this.serif(0, 0, "何言って。", "だってお前、戦争は悪いものだって。");
                this.serif(1, 5, "ええそうよ。");
                this.serif(1, 5, "力のない小国がもたらす戦争なんて", "国民を死に追いやり飢えさせるだけ。");
                this.serif(1, 5, "けれど力があれば。");
                this.serif(1, 5, "隣国を討ち富を奪いとることもできる。", "民が隣国に脅かされる必要もなくなる。");

                this.serif(0, 0, "ユナ、お前は何を・・・");
                this.serif(1, 5, "まだ分からない？");
                this.serif(1, 5, "私の目的は爆弾を手に入れること。");
                this.serif(1, 5, "そして戦争を起こし、", "隣国に勝つことよ。");

                this.serif(0, 0, "嘘だ。だってお前、爆弾を探すのは", "戦争を止めるためだってずっと。");
                this.serif(1, 5, "そう言わないと", "協力してくれなかったでしょう？");
                this.serif(1, 5, "あなたの国はずいぶん", "平和ボケしてるとこみたいだから。");
                this.serif(0, 0, "じゃあ、ずっと俺を・・・");
                this.serif(2, 4, "ユナ様！");
                this.serif(4, 7, "ユナ様！");
                this.serif(3, 4, "ユナ・・・それまさか。");
                this.serif(3, 7, 1, 5, 1, "そのまさかよ。");
                this.serif(3, 7, 1, 5, 1, "これが爆弾。", "来るのがずいぶんと遅かったわね。");
                this.serif(3, 4, 1, 5, 3, "それに、もう１つの手に持ってるの。", "お父様の異世界通信機じゃ。");
                this.serif(3, 4, 1, 5, 1, "ああ、これ。", "もういらないから返すわ。");
                this.serif(0, 0, "（投げ落とされたみたいだ）");
                this.serif(2, 7, 1, 5, 2, "ユナ様。", "考え直してはいただけないのですか。");
                this.serif(2, 7, 1, 5, 2, "王は大変悲しんでらっしゃいます。", "今ならまだ間に合う。");
                this.serif(2, 7, 1, 5, 1, "お父様もあなたも臆病なのよ。", "さあどいて。");
                this.serif(2, 7, 1, 5, 1, "これが何か、分かるでしょう？");
                this.serif(3, 4, 1, 5, 3, "爆弾・・・", "ユナ、それがどれだけ危険なものか。");
                this.serif(3, 4, 1, 5, 1, "分かってるから言うの。", "");
                this.serif(3, 4, 1, 5, 1, "ここで私と心中したくはないでしょう？", "下がってくれるわね。");
                this.serif(3, 4, "・・・");
                this.serif(0, 0, "（ユナが去ってく姿が見える）");
                this.serif(0, 0, "（俺は、騙されたのか）");
                this.serif(3, 4, "レイン、ユナが行っちゃう・・・。");
                this.serif(2, 7, "この場合は仕方ないだろう。");
                this.serif(2, 7, "で、お前はなんだ？");
                this.serif(0, 0, "？");
                this.serif(2, 7, "お前だ、お前。");
                this.serif(0, 0, "あ、ああ。俺か。");
                this.serif(3, 7, "異世界の人でしょ。", "ユナに加担してた奴ね。");
                this.serif(0, 0, "いや、加担したというか・・・", "どうも騙されたみたいだ。");
                this.serif(3, 7, "騙された？");
                this.serif(0, 0, "戦争を止めるために爆弾を壊すと",  "そう聞いてたんだが、違うみたいだな。");
                this.serif(2, 7, "それまた見事な騙されっぷりだな。");
                this.serif(4, 7, "レイン様！   ", "ユナ様を追いかけますか？");
                this.serif(2, 7, "・・・おそらくユナ様は",  "隣国ロマルフへ行かれるつもりだ。");
                this.serif(2, 7, "それより・・・");
                this.serif(2, 7, "ユナ様に手を貸したと言っていたな。");
                this.serif(0, 0, "ん？　ああ。");
                this.serif(3, 7, "異世界の住人はいろいろな知識が",  "あるからね。");
                this.serif(3, 7, "利用できたらまあおいしいよね。");
                this.serif(0, 0, "・・・");
                this.serif(0, 0, "ユナはどうして戦争なんて。");
                this.serif(2, 7, "隣国の富を得ることが目的だろう。");
                this.serif(0, 0, "・・・");
                this.serif(3, 7, "とても信じられないって顔だね。");
                this.serif(0, 0, "（確か・・・確かユナは、上の部屋で", "　俺に何か言いかけようとして）");
                this.serif(0, 0, "（そしてその前に、", "　こっちの世界の技術を聞いた）");
                this.serif(0, 0, "人が、殺されたのか？", "誰か、ユナの身近な誰かが。");
                this.serif(3, 4, "！");
                this.serif(2, 4, "・・・", "ユナ様が話したのか？");
                this.serif(0, 0, "いや。だが、人を生き返らせる技術が",  "あるかと。");
                this.serif(0, 0, "あれは、生き返らせたい誰かが",  "いたってことなんじゃないか？");
                this.serif(2, 7, "・・・");
                this.serif(2, 7, "ユリウス様だ。");
                this.serif(0, 7, "ユリウス？");
                this.serif(3, 7, "ユナの弟だよ。", "");
                this.serif(0, 7, "（弟・・・）");
                this.serif(3, 7, "ユナもユリウスも、私の父上に",  "とてもなついていて。");
                this.serif(3, 7, "私たち３人、いつも一緒にいたわ。");
                this.serif(3, 7, "ある時ね、父上に連れられて",  "船で短い旅をしたの。");
                this.serif(3, 7, "すぐ帰るつもりだった。",  "でも・・・");
                this.serif(3, 4, "海賊船に襲われたの。",  "父上は私とユナを逃がしたわ。");
                this.serif(3, 4, "だけどユリウスは間に合わなかった。",  "父上と一緒に船の上で、海賊に・・・");
                this.serif(0, 7, "・・・");
                this.serif(0, 7, "けど、海賊に襲われたっていうなら、",  "なんでユナは隣国なんかに戦争を。");
                this.serif(2, 7, "ロマルフ王国がやったと思ってるんだ。");
                this.serif(2, 7, "５年以上経った今でも。");
                this.serif(0, 7, "さっきユナが口にしていた隣国って",  "やつか？　けど、どうして。");
                this.serif(2, 7, "ユナ様は、ユリウス様の命を奪った剣に",  "ロマルフの国章を見たと。");
                this.serif(0, 7, "なら・・・。");
                this.serif(2, 7, "もちろん当時もユナ様は証言した。",  "");
                this.serif(2, 7, "だが、王族同士の話し合いは海賊の仕業",  "ということで双方納得したとのことだ。");
                this.serif(2, 7, "到底ユナ様は納得されて",  "ないようだがな。");
                this.serif(0, 7, "（なら、ユナが爆弾を探してたのは、",  "　復讐のためなのか・・・）");
                this.serif(0, 7, "レインっていったよな。", "これからレインたちはどうするんだ？");
                this.serif(2, 7, "国王からなんとしても止めろと",  "命を受けている。");
                this.serif(2, 7, "それに王女が重大な過ちを犯す前に",  "止めるのは、私の役目だ。");
                this.serif(0, 7, "そうか・・・。");
                this.serif(2, 7, "とはいえ、ユナ様がすぐに爆弾を",  "使うとは思えないが。");
                this.serif(2, 7, "ノーベル、爆弾は遠隔式のものも",  "あるって話だったな。");
                this.serif(2, 7, 3, 7, 3, "そうだよ。");
                this.serif(2, 7, 3, 7, 3, "普通のと、スイッチを押したら",  "爆発するものがあるって。");
                this.serif(2, 7, "");
                this.serif(0, 7, "なあ。");
                this.serif(0, 7, "レイン、俺も連れていって", "くれないか？");
                this.serif(2, 7, "・・・。");
                this.serif(2, 7, "異世界の知識は、私たちも",  "欲しいところだ。");
                this.serif(2, 7, 3, 7, 3, "だね。");
                this.serif(4, 7, "レイン様！", "行き先は！");
                this.serif(2, 7, 4, 7, 2, "ひとまずロマルフだ。", "");
                this.serif(2, 7, "ロマルフに入ったら連絡する。");
                this.serif(0, 7, "分かった。");

                // Two black-out texts are queued with the final lines. They are shown after
                // blackOutStart is called in a later serifEnded call.
                blackOut("通話が切られた。", "",
                        "ユナに利用されていた。",
                        "そして、ユナは戦争を起こす。",
                        "想像しにくいが、",
                        "事実なのだろう。");
                blackOut("あの時、言いかけた何かを",
                        "聞き返していたら違ったのか。",
                        "彼女の今までの笑顔すべてが",
                        "偽りだと思いたくない。",
                        "今はただ、レインからの連絡を",
                        "待つことにしよう。");

                // Set before serifStart so the serifEnded call after these lines takes the
                // black-out branch, then blackOutEnded saves and finishes.
                fiveData.endEndEvent.SetValue(true);
                this.playMusicSadStory();
                this.serifStart();


            }

            // Restores the sprite hidden during the ZoomYunaFive conversation. It runs after every
            // stage except the intro branch.
            if (this.isZoom() && this.zoomView instanceof ZoomYunaFive) {
                ZoomYunaFive zoomYuna = (ZoomYunaFive) this.zoomView;
                zoomYuna.yuna.setVisible(true);
            }
        }
    }


    /**
     * ホワイトアウト中
     */
    @Override
    protected void whiteOutMax() {
        /** 何もなし **/
    }


    /**
     * ホワイトアウト終了時
     */
    @Override
    protected void whiteOutEnded() {
        /** 何もなし **/
    }


    @Override
    protected void yokoButtonPushed() {}


    @Override
    protected void shitaButtonPushed() {
        // Empties the typed text and clears is_zoom_monita, so the keyboard needs the monitor zoom
        // again.
        keyboardStr = "";
        this.initFlag();
    }


    /**
     * セーブ
     */
    @Override
    protected void saveFile() {

        // Only fiveData is written. The per-instance CBoolean fields here are not part of the
        // save.
        fiveData.SaveFile();
    }


    /**
     * 各ViewA・B・C・Dを呼び出す。
     */
    @Override
    protected void initRoomView() {
        aView = new FiveRoomA(this.getBaseActivity());
        bView = new FiveRoomB(this.getBaseActivity());
        cView = new FiveRoomC(this.getBaseActivity());
        dView = new FiveRoomD(this.getBaseActivity());

        // The casts match the classes constructed just above, so they cannot fail here.
        roomA = (FiveRoomA) aView;
        roomB = (FiveRoomB) bView;
        roomC = (FiveRoomC) cView;
        roomD = (FiveRoomD) dView;
    }


    /**
     * フラグ初期化
     */
    private void initFlag() {
        is_zoom_monita.SetValue(false);
    }


    /**
     * 部屋が表示される直前に実行される処理
     */
    private void viewWillAppear() {

        // Loaded first because every branch below and every handler reads flags from fiveData.
        fiveData = FiveF.getInstance(this.getBaseActivity());
        // The intro runs until endStartEvent is saved, which happens in serifEnded after these
        // lines end.
        if (!fiveData.endStartEvent.GetValue()) {

            this.playMusicBgmPop();

            blackOut("なにやら真面目そうな様子で",
                    "考え込んでいる。",
                    "どうやら１人で次の謎に",
                    "チャレンジしていたようだ。",
                    "様子を見る限り難航しているようだが",
                    "まずは話を聞いてみよう。");


            this.blackOutStart();
            serif(1, 2, "ありがとう！", "かけ返してくれたんだね。");
            serif(0, 0, "ああ。", "で、調子はどうだ？");
            serif(1, 6, "うーん。それなんだけど。");
            serif(1, 6, "部屋にあるのは、本とぱそこんと",
                        "大きな扉だけ。");
            serif(1, 2, "これでどうしろっていうのかしらね。");
            serif(1, 1, "");
            serif(0, 0, "まあ、まずは１つ１つ",
                        "見ていくか。");
            serif(1, 2, "うん！", "お願いします。");

            // Lets serifEnded know that the lines just finished were the intro.
            isStartPrevEvent.SetValue(true);


        } else  {




            // On a later visit the safe keeps the image it got when the password was accepted.
            if (fiveData.isPassCodeOk.GetValue()) {
                this.changeImage(roomB.kinko, "a05_06_bakudan_yama01.png");

            }




            // The short greeting for later visits is started right away.
            serif(1, 1, "ちゃんとまたコールくれたんだね。",
                        "よろしくね！");

            this.serifStart();
        }
    }

}
