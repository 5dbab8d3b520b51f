package five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Common.CSprite;

import Data.ClearData;
import Data.EData;

import five.zoom.ZoomBookFive;
import five.zoom.ZoomKeyBoardFive;
import five.zoom.ZoomYunaFive;

import helper.Fresh;
import helper.Game;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import six.SixF;

/** Chapter 5 played through the room's own touch handling. */
@RunWith(RobolectricTestRunner.class)
public class FivePlayTest {
	/**
	 * These are the left arrow and the back button.
	 */
	private static final float[] LEFT = { 40, 202 }, SHITA = { 666, 351 };

	private Game game;

	private FiveRoom room() {
		return (FiveRoom) game.room;
	}

	private static FiveF saved() {
		return FiveF.getInstance(RuntimeEnvironment.getApplication());
	}

	/** The line on screen once it has typed out. */
	private String line() {
		// The text is read only once the typing timer has ended.
		Game.waitFor(() -> game.field("timerSerif") == null, 5000);
		return ((Text) game.field("serifOne")).getText().toString();
	}

	/**
	 * Only direct children of the wall are searched.
	 */
	private boolean wallShows(Entity wall, String file) {
		for (int i = 0; i < wall.getChildCount(); i++) {
			IEntity c = wall.getChildByIndex(i);
			if (c instanceof CSprite && file.equals(((CSprite) c).getFileName())) {
				return true;
			}
		}
		return false;
	}

	/** From wall A: to the PC on wall C, its keyboard, and types PEACE. Leaves Enter to the caller. */
	private ZoomKeyBoardFive typePeace() {
		// Wall A, then two lefts, reaches wall C (A → D → C).
		game.tap(LEFT);
		game.tap(LEFT);
		game.tap(room().roomC.monita);
		game.tap(room().roomC.keyBoard);
		ZoomKeyBoardFive k = (ZoomKeyBoardFive) game.field("zoomView");
		CSprite[] keys = { k.keyP, k.keyE, k.keyA, k.keyC, k.keyE };
		String typed = "";
		for (int i = 0; i < keys.length; i++) {
			game.tap(keys[i]);
			// Each key shows everything typed so far as a dialogue line.
			typed += "PEACE".charAt(i);
			assertEquals(typed, line());
			game.talkThrough();
		}
		return k;
	}

	@Test
	public void playsFromAFreshSaveToTheEscape() {
		Game.freshSave(5, 1);
		// Six's opening flag is set, so the end can be seen to clear it.
		SixF.getInstance(RuntimeEnvironment.getApplication()).endStartEvent.SetValue(true);
		SixF.getInstance(RuntimeEnvironment.getApplication()).SaveFile();
		game = Game.start();
		assertTrue(game.talking());
		game.talkThrough();
		assertTrue(saved().endStartEvent.GetValue());

		// the red book on wall D, read to its last spread, then Yuna tells the birthday
		game.tap(LEFT);
		game.tap(room().roomD.redBook);
		ZoomBookFive book = (ZoomBookFive) game.field("zoomView");
		// Five page turns reach the last spread.
		for (int i = 0; i < 5; i++) {
			game.tap(book.right);
		}
		assertEquals("我が力の鍵を、\n愛しい愛娘が選ぶ、\n賢く正しい者に託す", book.mojiLeft.getText().toString());
		game.tap(SHITA);
		game.tap(room().roomD.yuna);
		game.tap(((ZoomYunaFive) game.field("zoomView")).yuna);
		assertEquals("愛しい愛娘に託すって、", line());
		game.talkThrough();
		assertTrue(saved().is_speak_yuna.GetValue());
		game.tap(SHITA);
		// This turns back to wall A, where typePeace expects to start.
		game.tap(new float[] { 746, 202 });

		// the password on the PC opens the safe
		ZoomKeyBoardFive k = typePeace();
		game.tap(k.keyEnter);
		game.talkThrough();
		assertTrue(saved().isPassCodeOk.GetValue());
		assertTrue(wallShows(room().roomB.getMain(), "a05_06_bakudan_yama01.png"));

		// leave and come back: the progress is read back from the save
		game.controller.pause().stop().destroy();
		// The singletons are dropped, so the restarted game reads the stored flags.
		Fresh.saves();
		game = Game.start();
		assertEquals("ちゃんとまたコールくれたんだね。", line());
		game.talkThrough();
		assertTrue(wallShows(room().roomB.getMain(), "a05_06_bakudan_yama01.png"));

		// the bomb in the safe on wall B: the revelation, two black pages, the end
		game.tap(new float[] { 746, 202 });
		game.tap(room().roomB.kinkoTouch);
		assertEquals("これがバクダンね・・・", line());
		game.talkThrough();
		assertTrue(game.activity.isFinishing());
		// After the escape the stored data moves on to chapter 6, with 5 cleared. Five's and Six's
		// flags are wiped.
		Fresh.saves(); // read back what was written
		assertEquals(6, EData.getInstance(RuntimeEnvironment.getApplication()).getEscapeRoomNumber());
		assertEquals(5, ClearData.getInstance(RuntimeEnvironment.getApplication()).getClearRoomNumber());
		assertFalse(saved().endStartEvent.GetValue());
		assertFalse(saved().isPassCodeOk.GetValue());
		assertFalse(SixF.getInstance(RuntimeEnvironment.getApplication()).endStartEvent.GetValue());
	}

	@Test
	public void yunaRepeatsTheRightPassword() {
		Game.freshSave(5, 1);
		// The opening is marked played, so only the greeting plays on start.
		saved().endStartEvent.SetValue(true);
		saved().SaveFile();
		game = Game.start();
		game.talkThrough();
		ZoomKeyBoardFive k = typePeace();
		game.tap(k.keyEnter);
		assertEquals("PEACE　Enter、ね。", line());
		game.talkThrough();
		assertTrue(saved().isPassCodeOk.GetValue());
	}
}
