/*
 * Drives the game screen through helper.Game taps and drags in 800x480 camera coordinates to check
 * the room mechanics the chapters share: stepping between walls, zooming and backing out, the
 * close dialog, music tracks and fades, image replacement, the item bar, dialogue pacing and a
 * door that speaks on every tap. Most tests begin with chapterZero, which writes chapter 0 flags
 * straight into the zeroF preferences before the activity starts. Fixed points recur: 746,202 and
 * 40,202 step forward and back through walls A to D, 666,351 backs out of a zoom, 733,33 is the
 * close button and 510,132 the item window's ×.
 */
package Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Common.CSprite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import engine.ZoomRoomBase;

import helper.Game;

import java.util.List;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import two.TwoF;

import zero.ZeroF;

/** The mechanics every chapter rests on, through chapter 0's room (chapter 2's door for random). */
@RunWith(RobolectricTestRunner.class)
public class RoomMechanicsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Chapter 0 with its opening played and the greeting talked through. */
	private Game chapterZero(boolean match, boolean candle) {
		Game.freshSave(0, 1);
		// Written with commit so the flags are stored before Game.start reads them; endStartEvent
		// skips the opening event, while match and candle decide whether those items start in the
		// bar.
		context.getSharedPreferences("zeroF", 0).edit().putBoolean("endStartEvent", true).putBoolean("get_match", match)
				.putBoolean("get_rousoku1", candle).commit();
		Game game = Game.start();
		game.talkThrough();
		return game;
	}

	private static BaseWall wall(Game game) {
		// Walls are checked in the order A to D and the first visible one wins; null means none is
		// shown.
		for (BaseWall w : new BaseWall[] { game.room.aView, game.room.bView, game.room.cView, game.room.dView }) {
			if (w.getMain().isVisible()) {
				return w;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static List<CSprite> bar(Game game) {
		// barItems is a private BaseView field read by reflection, so the cast is unchecked.
		return (List<CSprite>) game.field("barItems");
	}

	private static float[] barSlot(int i) {
		// Each slot is 83 px right of the one before: slot 0 is centred at 83,437 and slot 1 at
		// 166,437.
		return new float[] { 83 + 83 * i, 437 };
	}

	@Test
	public void arrowsChangeWallsAndZoomsReturnWithTheBackButtonWhileHiddenButtonsTakeNoTouch() {
		Game game = chapterZero(false, false);
		BaseView room = game.room;
		game.tap(746, 202);
		assertSame(room.bView, wall(game));
		// From B, two back steps pass A and land on D, and one forward step from D wraps to A, so
		// the walls form a ring.
		game.tap(40, 202);
		game.tap(40, 202);
		assertSame(room.dView, wall(game));
		game.tap(746, 202);
		assertSame(room.aView, wall(game));

		zero.ZeroRoomA a = (zero.ZeroRoomA) room.aView;
		game.tap(a.getBed());
		// Zooming on the bed scales wall A's main sprite by 2.2 and hides the arrows, so the next
		// tap on the arrow spot changes nothing.
		assertEquals(2.2f, room.aView.getMain().getScaleX(), 0.001);
		assertTrue(room.isZoom());
		game.tap(746, 202);
		assertSame("the hidden arrow keeps the zoomed wall", room.aView, wall(game));
		game.tap(666, 351);
		assertEquals(1, room.aView.getMain().getScaleX(), 0.001);
		assertEquals(0, room.aView.getMain().getX(), 0.001);
		assertFalse(room.isZoom());

		// The cross sits over Yuna, so with the item window closed the tap reaches her and opens
		// her zoom under backTop until the back spot detaches it and clears zoomView.
		game.tap(510, 132);
		assertTrue("the closed item window's × takes no touch: Yuna under it opens", room.zoomView instanceof zero.Zoom.ZoomYuna);
		ZoomRoomBase yuna = room.zoomView;
		assertSame(game.field("backTop"), yuna.getMain().getParent());
		game.tap(666, 351);
		assertNull(room.zoomView);
		assertNull(yuna.getMain().getParent());

		room.hideCloseButton();
		game.tap(733, 33);
		// No dialog was opened earlier in this test, so null shows that the hidden close button
		// ignored the tap.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theCloseButtonAsksAndTheMusicPausesWithTheActivity() {
		Game.freshSave(0, 1);
		Game game = Game.start();
		Music bgm = (Music) game.field("bgmPop");
		assertTrue(bgm.isPlaying());
		// Pausing the activity through its controller pauses bgmPop, and resuming plays it again.
		game.controller.pause();
		assertFalse(bgm.isPlaying());
		game.controller.resume();
		assertTrue(bgm.isPlaying());
		game.talkThrough();

		game.tap(733, 33);
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("通話を終了します。\nよろしいでしょうか。", shadowOf(ask).getMessage().toString());
		// Game.idle runs the main looper so the button's posted work finishes before isFinishing
		// is read; the negative answer keeps the activity, the positive one finishes it.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(game.activity.isFinishing());
		game.tap(733, 33);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void musicStartedAgainOrFadedOutLeavesNoEarlierTrackPlaying() {
		Game.freshSave(0, 1);
		BaseView room = Game.start().room;
		room.playMusicKessen();
		Music kessen = room.bgmKessen;
		room.playMusicKessen();
		// Starting a track again must either keep the same Music or stop the earlier one, so at
		// most one copy plays.
		assertTrue("one battle track plays", kessen == room.bgmKessen || !kessen.isPlaying());
		room.playMusicSadStory();
		Music sad = room.bgmSadStory;
		room.playMusicSadStory();
		assertTrue("one sad story plays", sad == room.bgmSadStory || !sad.isPlaying());
		Music playing = room.bgmSadStory;
		room.playMusicFadeOutSadStory();
		// The fade has up to 15 seconds to stop the track.
		Game.waitFor(() -> !playing.isPlaying(), 15000);
	}

	@Test
	public void twoFadeOutsAtOnceBothStopTheirMusic() {
		Game game = chapterZero(false, false);
		game.room.playMusicBgmPop();
		game.room.serif(0, 0, "（見たことのない城だな）");
		game.room.serifStart();
		game.talkThrough();
		Music pop = (Music) game.field("bgmPop");
		// The end of a talk starts fading the room music, so it is still playing with its volume
		// below 1.
		assertTrue("the talk's end fades the room music out", pop.isPlaying() && pop.getVolume() < 1);
		// The pause lets that fade run so the fade on kako overlaps it; both tracks must end up
		// stopped.
		Game.sleep(500);
		game.room.playMusicKako();
		Music kako = game.room.bgmKako;
		game.room.fadeOut(kako);
		Game.waitFor(() -> !pop.isPlaying() && !kako.isPlaying(), 15000);
	}

	@Test
	public void aReplacedImageTakesThePlaceAndSizeOfTheOldOne() {
		Game game = chapterZero(false, false);
		CSprite bed = ((zero.ZeroRoomA) game.room.aView).getBed();
		CSprite wall = game.room.aView.getMain();
		// Replacing the bed with itself adds the new sprite as the wall's last child, and its
		// centre and scaled width must match the bed's within 3 px.
		game.room.replaceImage(bed, bed);
		CSprite made = (CSprite) wall.getChildByIndex(wall.getChildCount() - 1);
		assertEquals(Game.centre(bed)[0], Game.centre(made)[0], 3);
		assertEquals(Game.centre(bed)[1], Game.centre(made)[1], 3);
		assertEquals(bed.getWidth() * bed.getScaleX(), made.getWidth() * made.getScaleX(), 3);
	}

	@Test
	public void itemsGoToTheBarAndAreExaminedCombinedAndUsed() {
		Game game = chapterZero(true, true);
		BaseView room = game.room;
		// The candle sits in slot 0 and the match in slot 1, as the file-name checks below show.
		assertEquals(2, bar(game).size());

		game.tap(((zero.ZeroRoomA) room.aView).getYuna());
		game.tap(((zero.Zoom.ZoomYuna) room.zoomView).getHearpin());
		assertEquals(3, bar(game).size());
		assertTrue("the pickup is saved at once",
				context.getSharedPreferences("zeroF", 0).getBoolean("get_hearpin", false));
		game.tap(666, 351);

		CSprite window = (CSprite) game.field("itemZoomWin");
		float[] match = barSlot(1);
		game.tap(match[0], match[1]);
		assertTrue(window.isVisible());
		// A tap on the open window at 400,190 turns the match into the opened match, and the bar
		// sprite then carries that file name.
		game.tap(400, 190);
		assertEquals("a00_match_opened.png", bar(game).get(1).getFileName());
		game.tap(400, 190);
		game.tap(510, 132);
		assertFalse(window.isVisible());

		float[] candle = barSlot(0);
		game.tap(candle[0], candle[1]);
		// With the candle's window open, dragging the opened match onto the window lights the
		// candle in place, still in slot 0.
		game.drag(match[0], match[1], 400, 190);
		assertEquals("a00_rousoku_with_fire.png", bar(game).get(0).getFileName());
		game.tap(510, 132);

		game.tap(746, 202);
		zero.ZeroRoomB b = (zero.ZeroRoomB) room.bView;
		game.tap(b.getShokudai());
		float[] shokudai = Game.centre(b.getShokudai());
		// Dropping the lit candle on the candlestick uses it up: the bar goes from three items to
		// two, the flag is set and the light shows.
		game.drag(candle[0], candle[1], shokudai[0], shokudai[1]);
		assertEquals(2, bar(game).size());
		assertTrue(ZeroF.getInstance(context).set_rousoku1_fire.GetValue());
		assertTrue(b.getSetAkari1().isVisible());
	}

	@Test
	public void closingAnItemsWindowWithTheCrossUsesItOnNothing() {
		Game game = chapterZero(false, false);
		game.tap(((zero.ZeroRoomA) game.room.aView).getYuna());
		game.tap(((zero.Zoom.ZoomYuna) game.room.zoomView).getHearpin());
		game.tap(666, 351);
		game.tap(40, 202);
		zero.ZeroRoomD d = (zero.ZeroRoomD) game.room.dView;
		game.tap(d.getDoor());
		float[] hairpin = barSlot(0);
		game.tap(hairpin[0], hairpin[1]);
		// Closing with the × must not apply the examined hairpin to the door zoomed behind it,
		// while a drag onto the door still does.
		game.tap(510, 132);
		assertFalse(((CSprite) game.field("itemZoomWin")).isVisible());
		assertFalse("the × drops nothing on the door", game.talking());
		float[] door = Game.centre(d.getDoor());
		game.drag(hairpin[0], hairpin[1], door[0], door[1]);
		assertTrue("a dragged hairpin still reaches the door", game.talking());
	}

	@Test
	public void dialogueTypesAtTheSpeechSpeedAndATapShowsTheNextLine() {
		Game game = chapterZero(false, false);
		game.room.serif(0, 0, "（見たことのない城だな）");
		game.room.serif(0, 0, "２行目");
		game.room.serifStart();
		long start = System.currentTimeMillis();
		org.andengine.entity.text.Text one = (org.andengine.entity.text.Text) game.field("serifOne");
		// timerSerif becomes null once the line has fully typed out.
		Game.waitFor(() -> game.field("timerSerif") == null, 5000);
		// Speech speed 1 means 5 ms per character, so typing the line takes at least 11 * 5 = 55
		// ms, and a line shown instantly would fail.
		assertTrue(System.currentTimeMillis() - start >= 11 * 5);
		assertEquals("（見たことのない城だな）", one.getText().toString());
		// A tap where no button lies moves on to the second line.
		game.tap(Game.NEUTRAL_X, Game.NEUTRAL_Y);
		Game.waitFor(() -> game.field("timerSerif") == null, 5000);
		assertEquals("２行目", one.getText().toString());
	}

	@Test
	public void theLibraryDoorSpeaksOnEveryTap() {
		Game.freshSave(2, 1);
		// The opening is marked done and saved so the loop starts on wall A with no event running.
		TwoF.getInstance(context).endStartEvent.SetValue(true);
		TwoF.getInstance(context).SaveFile();
		Game game = Game.start();
		game.talkThrough();
		// Eight taps in a row must each produce dialogue, so the door does not fall silent after
		// the first few.
		for (int i = 0; i < 8; i++) {
			game.tap(((two.TwoRoomA) game.room.aView).door);
			assertTrue("the door says a line", game.talking());
			game.talkThrough();
		}
	}
}
