/*
 * Plays chapter 1 end to end under Robolectric by sending screen taps and drags through the Game
 * helper, which holds the running activity and room and reads the room's private fields by name.
 * The helpers turn shapes into screen points. spot scans a grid above the item bar for a point
 * inside a shape and clear of visible buttons, the item window and any shapes passed in. slot
 * turns a bar position into a screen point, and use drags from it. The main test solves the
 * puzzles, restarts the activity to check that progress was saved, then escapes and checks the
 * save data.
 */
package one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Common.CSprite;

import Data.ClearData;
import Data.EData;

import android.content.Context;

import helper.Fresh;
import helper.Game;

import java.util.ArrayList;
import java.util.List;

import one.OneRoom.itemId;
import one.zoom.ZoomGomibakoUe;
import one.zoom.ZoomKeyBox;
import one.zoom.ZoomKibakoYoko;
import one.zoom.ZoomYuna;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import two.TwoF;

/** Chapter 1 played through the room's own touch handling. */
@RunWith(RobolectricTestRunner.class)
public class OnePlayTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Both fields are set by start, so start must run before any helper; after a restart they
	 * point at the new game and room.
	 */
	private Game g;
	private OneRoom r;

	private void start() {
		g = Game.start();
		r = (OneRoom) g.room;
	}

	/** A screen point inside the shape (above the bar), off the visible buttons, the open item window and the others. */
	private float[] spot(RectangularShape shape, RectangularShape... others) {
		// The varargs list is copied into a mutable list because the visible buttons are added to
		// it below.
		List<RectangularShape> avoid = new ArrayList<>(List.of(others));
		// Only buttons that are visible at call time are avoided, so a hidden button never removes
		// candidate points.
		for (String b : new String[] { "btnHidari", "btnMigi", "btnShita", "btnTop", "itemZoomWin" }) {
			RectangularShape s = (RectangularShape) g.field(b);
			if (s.isVisible()) {
				avoid.add(s);
			}
		}
		List<float[]> in = new ArrayList<>();
		// Every second pixel from 1 to 399 vertically and 1 to 799 horizontally is tried, which
		// keeps all candidates above the bar row that slot taps at y 437.
		for (int y = 1; y < 400; y += 2) {
			for (int x = 1; x < 800; x += 2) {
				// The point goes into a fresh array because the lambda below cannot capture the
				// changing loop variables x and y.
				float[] p = { x, y };
				if (shape.contains(x, y) && avoid.stream().noneMatch(o -> o.contains(p[0], p[1]))) {
					in.add(p);
				}
			}
		}
		assertFalse("no free spot", in.isEmpty());
		// This is the middle of the list in scan order, row by row, not the geometric centre: with
		// 100 free points it is the one at index 50.
		return in.get(in.size() / 2);
	}

	private void tap(RectangularShape shape, RectangularShape... others) {
		float[] p = spot(shape, others);
		g.tap(p[0], p[1]);
	}

	private void press(String button) {
		RectangularShape b = (RectangularShape) g.field(button);
		float[] p = { b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2 };
		// This fails with the button's name if the button is hidden or does not contain its own
		// centre.
		assertTrue(button, b.isVisible() && b.contains(p[0], p[1]));
		g.tap(p[0], p[1]);
	}

	@SuppressWarnings("unchecked")
	private List<CSprite> bar() {
		return (List<CSprite>) g.field("barItems");
	}

	private List<Integer> barTags() {
		List<Integer> tags = new ArrayList<>();
		bar().forEach(s -> tags.add(s.getTag()));
		return tags;
	}

	private float[] slot(itemId id) {
		int i = barTags().indexOf(id.ordinal());
		assertTrue(id + " in the bar", i >= 0);
		// The arithmetic is integer: slot 0 gives 50*800/480 = 83, and slot 2 gives 150*800/480 =
		// 250.
		return new float[] { (50 + 50 * i) * 800 / 480, 437 };
	}

	private void openWindow(itemId id) {
		float[] p = slot(id);
		g.tap(p[0], p[1]);
		assertTrue(((Entity) g.field("itemZoomWin")).isVisible());
	}

	/** Drags a bar item onto the shape (or onto the open item window when shape is null). */
	private void use(itemId id, RectangularShape shape, RectangularShape... others) {
		float[] from = slot(id);
		// A null shape sends the drop to 400,190, the same point the paper loop taps to smooth a
		// paper in the open window.
		float[] to = shape != null ? spot(shape, others) : new float[] { 400, 190 };
		g.drag(from[0], from[1], to[0], to[1]);
	}

	@Test
	public void playsTheChapterFromAFreshSaveToItsEscape() {
		Game.freshSave(1, 1);
		// Chapter 2's start flag is saved as true so the end of the test can show that clearing
		// chapter 1 resets it.
		TwoF.getInstance(app).endStartEvent.SetValue(true);
		TwoF.getInstance(app).SaveFile();
		start();
		OneF f = OneF.getOneF();
		assertTrue("opening black-out", g.talking());
		g.talkThrough();
		assertTrue(f.endStartEvent.GetValue());

		// B: the loose bar of the window
		press("btnMigi");
		tap(r.roomB.kousiMado);
		tap(r.roomB.kousiMado);
		assertTrue(f.get_kousi.GetValue());
		press("btnShita");
		// D: paper 8 out of the cobweb with the bar
		press("btnMigi");
		press("btnMigi");
		tap(r.roomD.kumonosu);
		use(itemId.KOUSI, r.roomD.kumonosu);
		assertTrue(f.get_kushakami8.GetValue());
		press("btnShita");
		// C: paper 2 in the trash can
		press("btnHidari");
		OneRoomC c = r.roomC;
		tap(c.gomibako);
		tap(c.gomibakoUe, c.tanaShita);
		tap(((ZoomGomibakoUe) g.field("zoomView")).marukami2);
		assertTrue(f.get_kushakami2.GetValue());
		// Two presses of the down button back out of the two zoom levels opened above.
		press("btnShita");
		press("btnShita");
		// C: the boxes, paper 1 behind them, the faucet under the tilted box
		RectangularShape[] fixed = { c.tanaShita, c.gomibako, c.gomibakoUe };
		tap(c.kibakoUeR, fixed);
		tap(c.kibakoUeL, fixed);
		tap(c.kibakoShitaL, fixed);
		tap(c.kibakoShitaC, fixed);
		tap(((ZoomKibakoYoko) g.field("zoomView")).marukami1);
		assertTrue(f.get_kushakami1.GetValue());
		press("btnShita");
		// The lower-left box is tapped again to reach the faucet, avoiding every shape that
		// overlaps it here.
		tap(c.kibakoShitaL, c.tanaShita, c.gomibako, c.gomibakoUe, c.kibakoShitaC);
		tap(c.jugchi, c.tanaShita, c.gomibako, c.gomibakoUe, c.kibakoShitaC, c.kibakoShitaL);
		assertTrue(f.get_jucghi.GetValue());
		// the papers: smooth each out, then join 1+8 and 81+2
		for (itemId id : new itemId[] { itemId.KUSHAKAMI2, itemId.KUSHAKAMI8, itemId.KUSHAKAMI1 }) {
			openWindow(id);
			g.tap(400, 190);
		}
		assertTrue(f.get_kushakami2_open.GetValue() && f.get_kushakami8_open.GetValue() && f.get_kushakami1_open.GetValue());
		use(itemId.KUSHAKAMI8_OPEN, null);
		assertTrue(f.get_kushakami81.GetValue());
		use(itemId.KUSHAKAMI2_OPEN, null);
		assertTrue(f.get_kushakami812.GetValue());
		press("itemCloseButton");
		// D: key box 8-1-2
		press("btnMigi");
		tap(r.roomD.keyBox, r.roomD.kumonosu, r.roomD.tukue);
		ZoomKeyBox k = (ZoomKeyBox) g.field("zoomView");
		// Seven taps on the upper dial and one on the lower, with the middle left alone, are the
		// moves this test uses for 8-1-2; the silver key must then show.
		for (int i = 0; i < 7; i++) {
			tap(k.lUe);
		}
		tap(k.lShita, k.lUe, k.lC);
		assertTrue(k.keyGin.isVisible());
		tap(k.keyGin);
		assertTrue(f.get_ginKey.GetValue());
		press("btnShita");
		// C: the silver key opens the lower shelf, the hose inside
		press("btnHidari");
		tap(c.tanaShita, c.gomibako, c.gomibakoUe);
		use(itemId.KEYGIN, c.tanaShita);
		tap(c.tanaShita);
		tap(c.tanaShita);
		assertTrue(f.get_horse.GetValue());
		press("btnShita");

		// leave and come back: the saved progress is restored
		g.controller.pause().stop().destroy();
		start();
		g.talkThrough();
		// Only the joined paper KUSHAKAMI812 comes back, in bar order after the window bar.
		assertEquals(List.of(itemId.KOUSI.ordinal(), itemId.KUSHAKAMI812.ordinal(), itemId.KEYGIN.ordinal(),
				itemId.JUGCHI.ordinal(), itemId.HORSE.ordinal()), barTags());
		assertEquals("a01_mado_kousi_nasi.png", r.roomB.kousiMado.getFileName());
		assertFalse(r.roomD.kushakami8.isVisible() || r.roomC.jugchi.isVisible() || r.roomC.horse.isVisible());

		// B: faucet and hose on the left barrel, drain it, slide it away
		press("btnMigi");
		OneRoomB b = r.roomB;
		use(itemId.JUGCHI, b.taruL);
		use(itemId.HORSE, b.taruL);
		assertTrue(f.set_jugchi.GetValue() && f.set_horse.GetValue());
		// The first tap drains the barrel, which starts a talk; the second tap, after the talk,
		// moves the barrel.
		tap(b.taruL, b.doorRange);
		g.talkThrough();
		assertTrue(f.is_move_wine.GetValue());
		tap(b.taruL, b.doorRange);
		assertTrue(f.is_move_taru.GetValue());
		// A: the block turns up the gold key
		press("btnHidari");
		tap(r.roomA.migisitaBlock, r.roomA.roukaDoor, r.roomA.yuna);
		tap(r.roomA.kinkey, r.roomA.roukaDoor, r.roomA.yuna);
		assertTrue(f.get_kinKey.GetValue());
		// B: unlock the hidden door and open it
		press("btnMigi");
		use(itemId.KEYKIN, b.door, b.taruL);
		assertTrue(f.is_yuka_key_open.GetValue());
		tap(b.doorRange, b.taruL);
		// This waits up to 10000 ms for the talk that follows the door opening.
		Game.waitFor(() -> g.talking(), 10000);
		assertEquals("a01_06_tobira_opend.png", r.roomB.door.getFileName());
		g.talkThrough();

		assertTrue(g.activity.isFinishing());
		Fresh.saves();
		// Escaping chapter 1 makes chapter 2 current, records chapter 1 as cleared and wipes
		// chapter 2's start flag.
		assertEquals(2, EData.getInstance(app).getEscapeRoomNumber());
		assertEquals(1, ClearData.getInstance(app).getClearRoomNumber());
		assertFalse(TwoF.getInstance(app).endStartEvent.GetValue());
	}

	@Test
	public void theKeyBoxClosedAgainShowsItsDigitsOverTheBox() {
		Game.freshSave(1, 1);
		OneF.getInstance(app).endStartEvent.SetValue(true);
		OneF.getInstance(app).SaveFile();
		start();
		g.talkThrough();
		// One left from the starting wall reaches wall D, the same wall two rights from B reach in
		// the main test.
		press("btnHidari");
		tap(r.roomD.keyBox, r.roomD.kumonosu, r.roomD.tukue);
		ZoomKeyBox k = (ZoomKeyBox) g.field("zoomView");
		k.setOpenedKeyBox();
		k.setClosedKeyBox();
		Entity main = (Entity) k.getMain();
		List<Object> drawn = new ArrayList<>();
		for (int i = 0; i < main.getChildCount(); i++) {
			drawn.add(main.getChildByIndex(i));
		}
		for (Text label : new Text[] { k.labelUe, k.labelC, k.labelShita }) {
			// The child index is the draw order, so each label must come after the box; a missing
			// label gives -1 and fails.
			assertTrue("a digit drawn over the box", drawn.indexOf(label) > drawn.indexOf(k.keyBox));
		}
	}

	@Test
	public void everyTapOnYunaTalksAndTheHintsComeUp() {
		Game.freshSave(1, 1);
		OneF.getInstance(app).endStartEvent.SetValue(true);
		OneF.getInstance(app).SaveFile();
		start();
		g.talkThrough();
		tap(r.roomA.yuna, r.roomA.roukaDoor);
		ZoomYuna z = (ZoomYuna) g.field("zoomView");
		boolean hint = false;
		// At most 60 taps are made; the loop stops at the first line that is the hint.
		for (int i = 0; i < 60 && !hint; i++) {
			tap(z.yuna);
			assertTrue("Yuna answers tap " + i, g.talking());
			// The line is read only after the room's timerSerif field has been cleared, waiting at
			// most 5000 ms.
			Game.waitFor(() -> g.field("timerSerif") == null, 5000);
			hint = ((Text) g.field("serifOne")).getText().toString().equals("隠し扉から出られれば");
			g.talkThrough();
		}
		assertTrue(hint);
	}
}
