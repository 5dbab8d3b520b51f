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
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import six.SixF;

/** Chapter 5 played through the room's own touch handling. */
@RunWith(RobolectricTestRunner.class)
public class FivePlayTest {
	private static final float[] LEFT = { 40, 202 }, SHITA = { 666, 351 };

	private Game game;

	private FiveRoom room() {
		return (FiveRoom) game.room;
	}

	private static FiveF saved() {
		return FiveF.getInstance(RuntimeEnvironment.getApplication());
	}

	/** The centre of a sprite on screen, through its parents' position and scale (about their centres). */
	private static float[] centre(RectangularShape s) {
		float x = s.getWidth() / 2, y = s.getHeight() / 2;
		for (IEntity e = s; e instanceof Entity; e = e.getParent()) {
			Entity en = (Entity) e;
			float cx = en instanceof RectangularShape ? ((RectangularShape) en).getWidth() / 2 : 0;
			float cy = en instanceof RectangularShape ? ((RectangularShape) en).getHeight() / 2 : 0;
			x = en.getX() + cx + (x - cx) * en.getScaleX();
			y = en.getY() + cy + (y - cy) * en.getScaleY();
		}
		assertTrue(s.contains(x, y));
		return new float[] { x, y };
	}

	private void tap(float[] p) {
		game.tap(p[0], p[1]);
	}

	private void tap(RectangularShape s) {
		tap(centre(s));
	}

	/** The line on screen once it has typed out. */
	private String line() {
		Game.waitFor(() -> game.field("timerSerif") == null, 5000);
		return ((Text) game.field("serifOne")).getText().toString();
	}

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
		tap(LEFT);
		tap(LEFT);
		tap(room().roomC.monita);
		tap(room().roomC.keyBoard);
		ZoomKeyBoardFive k = (ZoomKeyBoardFive) game.field("zoomView");
		CSprite[] keys = { k.keyP, k.keyE, k.keyA, k.keyC, k.keyE };
		String typed = "";
		for (int i = 0; i < keys.length; i++) {
			tap(keys[i]);
			typed += "PEACE".charAt(i);
			assertEquals(typed, line());
			game.talkThrough();
		}
		return k;
	}

	@Test
	public void playsFromAFreshSaveToTheEscape() {
		Game.freshSave(5, 1);
		SixF.getInstance(RuntimeEnvironment.getApplication()).endStartEvent.SetValue(true);
		SixF.getInstance(RuntimeEnvironment.getApplication()).SaveFile();
		game = Game.start();
		assertTrue(game.talking());
		game.talkThrough();
		assertTrue(saved().endStartEvent.GetValue());

		// the red book on wall D, read to its last spread, then Yuna tells the birthday
		tap(LEFT);
		tap(room().roomD.redBook);
		ZoomBookFive book = (ZoomBookFive) game.field("zoomView");
		for (int i = 0; i < 5; i++) {
			tap(book.right);
		}
		assertEquals("我が力の鍵を、\n愛しい愛娘が選ぶ、\n賢く正しい者に託す", book.mojiLeft.getText().toString());
		tap(SHITA);
		tap(room().roomD.yuna);
		tap(((ZoomYunaFive) game.field("zoomView")).yuna);
		assertEquals("愛しい愛娘に託すって、", line());
		game.talkThrough();
		assertTrue(saved().is_speak_yuna.GetValue());
		tap(SHITA);
		tap(new float[] { 746, 202 });

		// the password on the PC opens the safe
		ZoomKeyBoardFive k = typePeace();
		tap(k.keyEnter);
		game.talkThrough();
		assertTrue(saved().isPassCodeOk.GetValue());
		assertTrue(wallShows(room().roomB.getMain(), "a05_06_bakudan_yama01.png"));

		// leave and come back: the progress is read back from the save
		game.controller.pause().stop().destroy();
		Fresh.saves();
		game = Game.start();
		assertEquals("ちゃんとまたコールくれたんだね。", line());
		game.talkThrough();
		assertTrue(wallShows(room().roomB.getMain(), "a05_06_bakudan_yama01.png"));

		// the bomb in the safe on wall B: the revelation, two black pages, the end
		tap(new float[] { 746, 202 });
		tap(room().roomB.kinkoTouch);
		assertEquals("これがバクダンね・・・", line());
		game.talkThrough();
		assertTrue(game.activity.isFinishing());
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
		saved().endStartEvent.SetValue(true);
		saved().SaveFile();
		game = Game.start();
		game.talkThrough();
		ZoomKeyBoardFive k = typePeace();
		tap(k.keyEnter);
		assertEquals("PEACE　Enter、ね。", line());
		game.talkThrough();
		assertTrue(saved().isPassCodeOk.GetValue());
	}
}
