/*
 * Plays chapter 0 by tapping and dragging at scene coordinates, then checks what the room, the
 * item bar and the saves hold. Saves are seeded through ZeroF and shared preferences, and the
 * tests read the room's private bar and zoom view through Game.field. Bar items are compared by
 * their tags, which are itemId ordinals, so both the order and the contents of the bar are pinned.
 * The full play also restarts the activity midway to check the restored state, and ends by
 * checking that the escape clears the chapter saves.
 */
package zero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Common.CSprite;

import Data.ClearData;
import Data.EData;

import android.content.Context;

import helper.Fresh;
import helper.Game;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zero.ZeroRoom.itemId;
import zero.Zoom.ZoomDesk;
import zero.Zoom.ZoomTana;
import zero.Zoom.ZoomYuna;

/** Plays chapter 0 through the room's own touch handling. */
@RunWith(RobolectricTestRunner.class)
public class ZeroPlayTest {
	/**
	 * The Robolectric application; ZeroF and the preference files are read through it.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	private Game game;

	private ZeroRoom room() {
		return (ZeroRoom) game.room;
	}

	private ZeroF f() {
		return ZeroF.getInstance(ctx);
	}

	private void tapOn(Object shape) {
		game.tap((RectangularShape) shape);
	}

	@SuppressWarnings("unchecked")
	private List<CSprite> bar() {
		return (List<CSprite>) game.field("barItems");
	}

	private List<Integer> barTags() {
		List<Integer> tags = new ArrayList<>();
		for (CSprite item : bar()) {
			tags.add(item.getTag());
		}
		return tags;
	}

	/**
	 * indexOf gives -1 when the item is not in the bar, and get(-1) then throws, so a missing item
	 * fails the step right where it happens.
	 */
	private CSprite inBar(itemId id) {
		return bar().get(barTags().indexOf(id.ordinal()));
	}

	/**
	 * Drags from the centre of the bar item to the centre of the target, so the drop lands inside
	 * the target's bounds.
	 */
	private void drag(itemId id, Object onto) {
		float[] from = Game.centre(inBar(id)), to = Game.centre((RectangularShape) onto);
		game.drag(from[0], from[1], to[0], to[1]);
	}

	private void closeWindow() {
		tapOn(game.field("itemCloseButton"));
		assertFalse(((Entity) game.field("itemZoomWin")).isVisible());
	}

	/**
	 * Right arrow, left arrow and back button at fixed scene coordinates; the turns here go
	 * through walls A, B, C, D.
	 */
	private void right() {
		game.tap(746, 202);
	}

	private void left() {
		game.tap(40, 202);
	}

	private void back() {
		game.tap(666, 351);
	}

	/** Starts the chapter from a save that holds the given flags (and its opening as seen). */
	private void startWith(String... flags) throws Exception {
		Game.freshSave(0, 1);
		ZeroF f = f();
		// Marks the opening as seen so the test can start in the room; the talk is still stepped
		// through after the start.
		f.endStartEvent.SetValue(true);
		for (String flag : flags) {
			((Common.CBoolean) ZeroF.class.getField(flag).get(f)).SetValue(true);
		}
		f.SaveFile();
		game = Game.start();
		game.talkThrough();
	}

	private static List<Integer> ids(itemId... ids) {
		List<Integer> list = new ArrayList<>();
		for (itemId id : ids) {
			list.add(id.ordinal());
		}
		return list;
	}

	@Test
	public void chapterZeroPlaysFromAFreshSaveToItsEscape() {
		Game.freshSave(0, 1);
		// Writes a flag into the next chapter's preference file; the final assertions then prove
		// the escape clears that file too.
		ctx.getSharedPreferences("oneF", Context.MODE_PRIVATE).edit().putBoolean("endStartEvent", true).commit();
		game = Game.start();
		game.talkThrough();
		assertTrue("opening saved", f().endStartEvent.GetValue());
		ZeroRoom r = room();

		// C: slide the red books 3, 2, 1 on the lower shelf and take the candle behind them
		right();
		right();
		tapOn(r.c.getHondanaShita());
		tapOn(r.c.getRedBook3());
		tapOn(r.c.getRedBook2());
		tapOn(r.c.getRedBook1());
		tapOn(r.c.getRousoku());
		back();
		// D: the handle under the chest, the match in drawer 3 of the upper chest
		right();
		tapOn(r.d.getTanaShita());
		tapOn(r.d.getTotte());
		back();
		tapOn(r.d.getTanaUe());
		ZoomTana tana = (ZoomTana) game.field("zoomView");
		tapOn(tana.hikidasi3);
		tapOn(tana.match);
		back();
		// The bar keeps pick-up order: candle, handle, match.
		assertEquals(ids(itemId.ROUSOKU_1, itemId.TOTTE, itemId.MATCH), barTags());

		// open the match in its window, light candle 1 with it
		tapOn(inBar(itemId.MATCH));
		// Tapping an item opens its window, and tapping the window opens the match.
		tapOn(game.field("itemZoomWin"));
		assertTrue(f().get_match_opened.GetValue());
		closeWindow();
		tapOn(inBar(itemId.ROUSOKU_1));
		// Dropping the opened match on candle 1's window lights that candle; the match stays in
		// the bar.
		drag(itemId.MATCH_OPENED, game.field("itemZoomWin"));
		closeWindow();
		assertTrue(f().get_rousoku1_fire.GetValue());

		// B: the handle on desk drawer 4, candle 2 inside; light it
		right();
		right();
		tapOn(r.b.getDesk());
		ZoomDesk desk = (ZoomDesk) game.field("zoomView");
		drag(itemId.TOTTE, desk.hikidasi4);
		assertTrue(f().set_totte.GetValue());
		tapOn(desk.hikidasi4);
		tapOn(desk.rousoku2);
		back();
		tapOn(inBar(itemId.ROUSOKU_2));
		drag(itemId.MATCH_OPENED, game.field("itemZoomWin"));
		closeWindow();
		// Lit candles replace their unlit items in place, so the match keeps the middle slot.
		assertEquals(ids(itemId.ROUSOKU_1_HI, itemId.MATCH_OPENED, itemId.ROUSOKU_2_HI), barTags());

		// leave and come back: viewWillAppear restores the bar and the room
		game.controller.pause().stop().destroy();
		game = Game.start();
		game.talkThrough();
		r = room();
		// The rebuilt bar puts the two candles before the match, unlike the play order above.
		assertEquals(ids(itemId.ROUSOKU_1_HI, itemId.ROUSOKU_2_HI, itemId.MATCH_OPENED), barTags());
		// The desk image shows the handle that was set on drawer 4.
		assertEquals("a00_13_tukue.png", r.b.getDesk().getFileName());
		assertFalse(r.c.getRousoku().isVisible());
		assertFalse(r.d.getTotte().isVisible());

		// B: both lit candles on the candlestick light the room
		right();
		tapOn(r.b.getShokudai());
		drag(itemId.ROUSOKU_1_HI, r.b.getShokudai());
		drag(itemId.ROUSOKU_2_HI, r.b.getShokudai());
		assertTrue(f().set_rousoku1_fire.GetValue() && f().set_rousoku2_fire.GetValue());
		// The lit candlestick is visible on wall B and also lights wall D.
		assertTrue(r.b.getSetRousoku1().isVisible() && r.d.getdSetAkari2().isVisible());
		back();
		// A: Yuna's hairpin
		left();
		tapOn(r.a.getYuna());
		tapOn(((ZoomYuna) game.field("zoomView")).getHearpin());
		back();
		// Both candles were used up on the candlestick, so only the match and the hairpin remain.
		assertEquals(ids(itemId.MATCH_OPENED, itemId.HEAR_PIN), barTags());
		// D: the hairpin opens the door
		left();
		tapOn(r.d.getDoor());
		drag(itemId.HEAR_PIN, r.d.getDoor());
		// The talk after the door begins later, so the test waits up to 30 s for it before tapping
		// through.
		Game.waitFor(game::talking, 30000);
		game.talkThrough();

		assertTrue(game.activity.isFinishing());
		Fresh.saves();
		// The escape saves chapter 1 as current and records chapter 0 as cleared.
		assertEquals(1, EData.getInstance(ctx).getEscapeRoomNumber());
		assertEquals(0, ClearData.getInstance(ctx).getClearRoomNumber());
		assertTrue(ctx.getSharedPreferences("zeroF", Context.MODE_PRIVATE).getAll().isEmpty());
		assertTrue(ctx.getSharedPreferences("oneF", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void redBook2MovesWhenItIsTapped() throws Exception {
		startWith();
		ZeroRoom r = room();
		right();
		right();
		tapOn(r.c.getHondanaShita());
		tapOn(r.c.getRedBook3());
		float x = r.c.getRedBook2().getX();
		tapOn(r.c.getRedBook2());
		assertTrue(r.is_move_red2.GetValue());
		// Each tap slides the book 30 units to the right.
		assertEquals(x + 30, r.c.getRedBook2().getX(), 0.01);
	}

	@Test
	public void deskDrawer4OpensAgainAfterItsCandleWasTaken() throws Exception {
		// Starts with the handle already taken and set on drawer 4, so the drawer opens on the
		// first tap.
		startWith("get_totte", "set_totte");
		right();
		tapOn(room().b.getDesk());
		ZoomDesk desk = (ZoomDesk) game.field("zoomView");
		tapOn(desk.hikidasi4);
		tapOn(desk.rousoku2);
		// Two taps close and reopen the drawer; the candle stays in the bar and is not put back
		// inside.
		tapOn(desk.hikidasi4);
		tapOn(desk.hikidasi4);
		assertSame(game.field("itemBar"), desk.rousoku2.getParent());
		assertEquals(ids(itemId.ROUSOKU_2), barTags());
	}
}
