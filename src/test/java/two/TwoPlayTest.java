package two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import Data.ClearData;
import Data.EData;

import helper.Fresh;
import helper.Game;

import java.util.List;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import three.ThreeF;
import two.zoom.ZoomBookTwo;
import two.zoom.ZoomNumber;
import two.zoom.ZoomTenjyo;
import two.zoom.ZoomYunaTwo;

/** Plays chapter 2 (the royal library) from a fresh save to its escape, through the room's own touch handling. */
@RunWith(RobolectricTestRunner.class)
public class TwoPlayTest {
	/**
	 * Screen points of the left and right arrows and of the back button; ZeroPlayTest taps the
	 * same points.
	 */
	private static final float LEFT_X = 40, RIGHT_X = 746, ARROW_Y = 202, SHITA_X = 666, SHITA_Y = 351;
	/**
	 * Centre of the first item bar slot; placeBook and the diary tap always take the book there.
	 */
	private static final float FIRST_BAR_X = 83, BAR_Y = 437;

	private Game game;

	private TwoRoom room() {
		return (TwoRoom) game.room;
	}

	private TwoF state() {
		return TwoF.getInstance(RuntimeEnvironment.getApplication());
	}

	private Object zoomView() {
		return game.field("zoomView");
	}

	private int barSize() {
		return ((List<?>) game.field("barItems")).size();
	}

	private void shita() {
		game.tap(SHITA_X, SHITA_Y);
	}

	private String line() {
		return ((Text) game.field("serifOne")).getText() + " " + ((Text) game.field("serifTwo")).getText();
	}

	/** Zooms the shelf at (x,y), takes the book behind its N and zooms back out. */
	private void takeBook(float x, float y, RectangularShape bookKara) {
		int before = barSize();
		game.tap(x, y);
		game.tap(bookKara);
		// The book joins the bar and its empty place on the shelf shows.
		assertEquals(before + 1, barSize());
		assertTrue(bookKara.isVisible());
		shita();
	}

	/** Drags the first book of the bar onto a slot of the zoomed hidden door. */
	private void placeBook(RectangularShape slot) {
		float[] c = Game.centre(slot);
		game.drag(FIRST_BAR_X, BAR_Y, c[0], c[1]);
		// A filled slot shows its book.
		assertTrue(slot.isVisible());
	}

	@Test
	public void theLibraryIsPlayedToItsEscape() {
		Game.freshSave(2, 1);
		// Chapter 3's opening is marked seen here so the last check proves the escape clears it.
		ThreeF three = ThreeF.getInstance(RuntimeEnvironment.getApplication());
		three.endStartEvent.SetValue(true);
		three.SaveFile();
		game = Game.start();

		// opening: one black-out page and the talk with the librarian
		assertTrue(game.talking());
		game.talkThrough();
		assertTrue(state().endStartEvent.GetValue());

		// wall A: the door speaks on every tap
		for (int i = 0; i < 3; i++) {
			game.tap(room().roomA.door);
			assertTrue(game.talking());
			game.talkThrough();
		}

		// wall A: the book Sisi behind the N of the right shelf, then the light switch
		takeBook(703, 189, room().roomA.bookKara);
		game.tap(room().roomA.sicchi);
		game.tap(room().roomA.sicchi);
		assertTrue(room().isTurnLightOff());
		assertTrue(room().roomC.whiteText.isVisible());
		shita();

		// walls B, C, D: the books Otome, Usi and Hituji
		game.tap(RIGHT_X, ARROW_Y);
		takeBook(93, 294, room().roomB.bookKara);
		game.tap(RIGHT_X, ARROW_Y);
		takeBook(735, 294, room().roomC.bookKara);
		game.tap(RIGHT_X, ARROW_Y);
		takeBook(273, 229, room().roomD.bookKara);
		assertEquals(4, barSize());

		// wall D: the celestial globe, Yuna tells of Esti
		game.tap(room().roomD.tenkyuu);
		assertTrue(game.talking());
		game.talkThrough();
		assertTrue(state().speakYuna_isekai.GetValue());

		// a diary from the bar: tap it, then tap its window
		game.tap(FIRST_BAR_X, BAR_Y);
		game.tap((RectangularShape) game.field("itemZoomWin"));
		assertTrue(zoomView() instanceof ZoomBookTwo);
		shita();

		// wall A: Yuna points at the ceiling (one reply in five is other talk)
		game.tap(RIGHT_X, ARROW_Y);
		game.tap(room().roomA.yuna);
		ZoomYunaTwo yuna = (ZoomYunaTwo) zoomView();
		// Twenty tries bound the random replies, so a miss fails the test instead of looping.
		for (int i = 0; i < 20 && !yuna.ueButton.isVisible(); i++) {
			game.tap(yuna.yuna);
			game.talkThrough();
		}
		assertTrue(yuna.ueButton.isVisible());
		game.tap(yuna.ueButton);
		assertTrue(zoomView() instanceof ZoomTenjyo);
		game.tap(400, 180);
		game.talkThrough();
		assertTrue(state().speakHero_12.GetValue());
		shita();
		game.tap(yuna.yuna);
		game.talkThrough();
		assertTrue(state().speakYuna_12.GetValue());

		// the ceiling now names months: the eagle is 6
		game.tap(yuna.ueButton);
		game.tap(((ZoomTenjyo) zoomView()).blockWasi);
		// The month line comes from a timer; read it only once the timer is gone, within five
		// seconds.
		Game.waitFor(() -> game.field("timerSerif") == null, 5000);
		assertTrue(line().contains("６月"));
		game.talkThrough();
		shita();
		// Two steps back: out of the ceiling, then out of Yuna.
		shita();

		// wall D: the number pad takes 7 8 3 4 (Sisi, Otome, Hituji, Usi) and the shelves on wall C move
		game.tap(LEFT_X, ARROW_Y);
		game.tap(room().roomD.number);
		ZoomNumber pad = (ZoomNumber) zoomView();
		for (RectangularShape key : new RectangularShape[] { pad.seven, pad.eight, pad.three, pad.four }) {
			game.tap(key);
		}
		assertEquals("7834", pad.display.getText().toString());
		game.tap(pad.ok);
		game.talkThrough();
		assertTrue(state().appear_kakusiTobira.GetValue());
		// The first wall shelf hides once the code is right.
		assertFalse(room().roomC.kabeHondana1.isVisible());
		shita();

		// wall C: the clue in the dark, then books on the months after Usagi and Wasi
		game.tap(LEFT_X, ARROW_Y);
		assertTrue(room().roomC.whiteText.isVisible());
		game.tap(room().roomC.kakusiTobira);
		placeBook(room().roomC.blockUsagi);
		placeBook(room().roomC.blockSisi);
		assertEquals(2, barSize());
		float[] filled = Game.centre(room().roomC.blockUsagi);
		game.drag(FIRST_BAR_X, BAR_Y, filled[0], filled[1]);
		assertEquals("a book dropped on a filled slot stays in the bar", 2, barSize());

		// leave and come back: the saved progress returns
		game.controller.pause().stop().destroy();
		Fresh.saves();
		game = Game.start();
		game.talkThrough();
		assertEquals(2, barSize());
		assertFalse(room().roomA.nBookSisi.isVisible());
		assertTrue(room().roomA.bookKara.isVisible());
		assertTrue(room().roomC.blockUsagi.isVisible());
		assertTrue(room().roomC.blockSisi.isVisible());
		assertFalse(room().roomC.kabeHondana1.isVisible());

		// the two other books on Uo and Sasori open the door
		game.tap(LEFT_X, ARROW_Y);
		// This second step left reaches wall C: a restart shows wall A, and left goes A, D, C.
		game.tap(LEFT_X, ARROW_Y);
		game.tap(room().roomC.kakusiTobira);
		placeBook(room().roomC.blockUo);
		// The door opens only when the fourth slot is filled.
		assertFalse(state().open_kakusiTobira.GetValue());
		placeBook(room().roomC.blockSasori);
		assertEquals(0, barSize());
		assertTrue(state().open_kakusiTobira.GetValue());

		// the door: white-out, the map, the farewell and three black-out pages
		game.tap(room().roomC.kakusiTobira);
		// whiteOutEnded starts the talk on the Timer thread: no tap until it has done so
		Game.waitFor(() -> !(Boolean) game.field("isWhiteOuting"), 10000);
		assertTrue(game.talking());
		assertTrue(room().roomC.kakusiTobiraOpened.isVisible());
		game.talkThrough();

		Fresh.saves();
		// The escape makes chapter 3 current and records chapter 2 as cleared.
		assertEquals(3, EData.getInstance(RuntimeEnvironment.getApplication()).getEscapeRoomNumber());
		assertEquals(2, ClearData.getInstance(RuntimeEnvironment.getApplication()).getClearRoomNumber());
		// Escaping resets the chapter 3 opening flag set true at the start.
		assertFalse(ThreeF.getInstance(RuntimeEnvironment.getApplication()).endStartEvent.GetValue());
		assertTrue(game.activity.isFinishing());
	}
}
