package three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Common.CSprite;

import Data.ClearData;
import Data.EData;

import android.content.Context;

import four.FourF;

import helper.Fresh;
import helper.Game;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import one.zoom.ZoomBook;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import three.ThreeRoom.itemId;
import three.zoom.ZoomKeyBoard;
import three.zoom.ZoomPcTable;
import three.zoom.ZoomReizoko;
import three.zoom.ZoomTokei;

/** Plays chapter 3 (Nobel's room) from a fresh save to its escape, through the room's own touch handling. */
@RunWith(RobolectricTestRunner.class)
public class ThreePlayTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private Game game;
	private ThreeRoom room;

	private void start() {
		game = Game.start();
		room = (ThreeRoom) game.room;
	}

	/**
	 * Fixed screen points for the left, right and back buttons. They must follow the layout if it
	 * moves.
	 */
	private void left() {
		game.tap(40, 202);
	}

	private void right() {
		game.tap(746, 202);
	}

	private void back() {
		game.tap(666, 351);
	}

	@SuppressWarnings("unchecked")
	private <T> T zoom() {
		return (T) game.field("zoomView");
	}

	@SuppressWarnings("unchecked")
	private List<CSprite> bar() {
		return (List<CSprite>) game.field("barItems");
	}

	private Set<Integer> barTags() {
		Set<Integer> tags = new HashSet<Integer>();
		for (CSprite s : bar()) {
			tags.add(s.getTag());
		}
		return tags;
	}

	private CSprite item(itemId id) {
		for (CSprite s : bar()) {
			if (s.getTag() == id.ordinal()) {
				return s;
			}
		}
		throw new AssertionError(id + " is not in the bar");
	}

	/** Drags a bar item onto a shape (the room, a zoom view or the open item window). */
	private void use(itemId id, RectangularShape target) {
		// Both ends are centres, so the target's centre must be free of overlapping shapes.
		float[] from = Game.centre(item(id)), to = Game.centre(target);
		game.drag(from[0], from[1], to[0], to[1]);
	}

	private void clock(ZoomTokei z, int... numbers) throws Exception {
		for (int n : numbers) {
			// Looks up the public field h<n> by reflection. A missing number fails with
			// NoSuchFieldException.
			game.tap((RectangularShape) ZoomTokei.class.getField("h" + n).get(z));
		}
	}

	@Test
	public void playsFromAFreshSaveToTheEscape() throws Exception {
		Game.freshSave(3, 1);
		// Chapter 4's start flag is set first, so the final assertion shows the escape cleared it.
		FourF.getInstance(app).endStartEvent.SetValue(true);
		FourF.getInstance(app).SaveFile();
		start();
		ThreeF f = ThreeF.getInstance(app);

		// opening: one black-out page, then the talk with Lein, Scott and Nobel
		assertTrue(game.talking());
		game.talkThrough();
		assertTrue(f.endStartEvent.GetValue());

		// wall D, PC table: the coffee slides out, take the spoon, turn the lamp off
		left();
		game.tap(room.roomD.display);
		ZoomPcTable pc = zoom();
		game.tap(pc.iconCafe);
		assertTrue(f.move_cafe.GetValue());
		game.tap(pc.spoon);
		assertTrue(f.get_spoon.GetValue());
		game.tap(pc.lump);
		assertTrue(room.roomA.sleepTimeLabel.isVisible());
		back();

		// wall D shelf: the red diary hides key R on its eighth page
		game.tap(room.roomD.tana);
		game.tap(room.roomD.redBook);
		ZoomBook book = zoom();
		for (int i = 0; i < 8; i++) {
			game.tap(book.right);
		}
		assertTrue(book.keyR.isVisible());
		game.tap(book.keyR);
		assertTrue(f.get_keyR.GetValue());
		back();
		back();

		// wall B: the shelf diary, then the clock to 3:01 (14:40 + 25 minutes)
		right();
		right();
		game.tap(room.roomB.tana);
		game.tap(room.roomB.nikki);
		ZoomBook diary = zoom();
		game.tap(diary.right);
		assertTrue(diary.moji.getText().toString().startsWith("ついに父上が"));
		back();
		back();
		game.tap(room.roomB.tokei);
		// These taps must give 3:01 exactly. The freezer only opens at that time.
		clock(zoom(), 12, 12, 1, 2);
		assertEquals(3, f.jikan);
		assertEquals(1, f.hun);
		back();

		// the freezer opens at 3:01: the ice key
		game.tap(room.roomB.reizouko);
		ZoomReizoko fridge = zoom();
		game.tap(fridge.reizoukoUe);
		game.tap(fridge.keyIce);
		assertTrue(f.get_iceKey.GetValue());
		back();

		// wall D: melt the ice key in the coffee, it becomes the silver key
		left();
		left();
		game.tap(room.roomD.display);
		// The ice key is used up and replaced by the silver key in the bar.
		use(itemId.ICEKEY, ((ZoomPcTable) zoom()).cafe);
		assertTrue(f.get_ginkey.GetValue());
		assertTrue(barTags().contains(itemId.GINKEY.ordinal()));
		assertFalse(barTags().contains(itemId.ICEKEY.ordinal()));
		back();

		// wall B: the silver key opens the fridge, take the cake
		right();
		right();
		game.tap(room.roomB.reizouko);
		fridge = zoom();
		use(itemId.GINKEY, fridge.reizoukoShita);
		game.tap(fridge.reizoukoShita);
		game.tap(fridge.cake);
		assertTrue(f.get_cake.GetValue());
		back();

		// the spoon dropped on the cake in the item window leaves the plate with the password
		game.tap(item(itemId.CAKE));
		// The item window must be showing the cake when the spoon is dropped on it.
		use(itemId.SPOON, (RectangularShape) game.field("itemZoomWin"));
		assertTrue(f.get_cake_sara.GetValue());
		assertTrue(barTags().contains(itemId.CAKE_SARA.ordinal()));
		game.tap((RectangularShape) game.field("itemCloseButton"));
		assertFalse(((Entity) game.field("itemZoomWin")).isVisible());

		// the clock to 11:06, i.e. 23:30, bedtime
		game.tap(room.roomB.tokei);
		// The tap sequence is tied to the hour and minute asserted below; any change to it changes
		// the time reached.
		clock(zoom(), 1, 2, 3, 3, 4, 4, 5, 5, 6, 7, 8, 9, 10);
		assertEquals(11, f.jikan);
		assertEquals(6, f.hun);
		back();

		// under the fridge: key Q
		game.tap(room.roomB.reizoukoShita);
		game.tap(room.roomB.key_q);
		assertTrue(f.get_keyQ.GetValue());
		back();

		// wall D: the bed icon at bedtime lets the hammock down
		left();
		left();
		game.tap(room.roomD.display);
		game.tap(((ZoomPcTable) zoom()).iconBed);
		assertTrue(f.move_bed.GetValue());
		back();

		// wall C: key M by the bear, key K behind the dress
		left();
		assertTrue(room.roomC.kuma.isVisible());
		game.tap(room.roomC.kuma);
		game.tap(room.roomC.key_m);
		assertTrue(f.get_keyM.GetValue());
		back();
		game.tap(room.roomC.closet);
		// A local point on the dress, turned into a screen point by Game.at.
		float[] dress = Game.at(room.roomC.closet_wanpi, 10, 30); // the dress where the scarf does not cover it
		game.tap(dress[0], dress[1]);
		assertTrue(f.move_keyK.GetValue());
		game.tap(room.roomC.key_k);
		assertTrue(f.get_keyK.GetValue());
		back();

		// leave and come back: the saved progress is restored by viewWillAppear
		game.controller.pause().stop().destroy();
		Fresh.saves();
		start();
		f = ThreeF.getInstance(app);
		game.talkThrough();
		Set<Integer> all = new HashSet<Integer>();
		for (itemId id : new itemId[] { itemId.SPOON, itemId.KEY_R, itemId.GINKEY, itemId.CAKE_SARA, itemId.KEY_Q,
				itemId.KEY_M, itemId.KEY_K }) {
			all.add(id.ordinal());
		}
		// Compared as a set, so bar order is ignored. The cake and ice key are used up and must be
		// gone.
		assertEquals(all, barTags());
		assertTrue(room.roomC.kuma.isVisible());
		assertTrue(room.roomC.hanmokuTate.isVisible());
		assertTrue(room.roomD.cafe.isVisible());
		// The clock hands are restored from the saved time.
		assertEquals(-30f, room.roomB.tanshin.getRotation(), 0.01f);
		assertEquals(-180f, room.roomB.tyoushin.getRotation(), 0.01f);

		// wall D keyboard: set the four keys, type MKQR and Enter
		left();
		game.tap(room.roomD.display);
		pc = zoom();
		game.tap(pc.keyBoard);
		ZoomKeyBoard kb = zoom();
		use(itemId.KEY_R, kb.keyR);
		use(itemId.KEY_M, kb.keyM);
		use(itemId.KEY_Q, kb.keyQ);
		use(itemId.KEY_K, kb.keyK);
		assertTrue(f.set_keyR.GetValue() && f.set_keyM.GetValue() && f.set_keyQ.GetValue() && f.set_keyK.GetValue());
		// Typing order is M K Q R, not the order the keys were placed in. keyboardStr records the
		// typing order.
		for (RectangularShape key : new RectangularShape[] { kb.keyM, kb.keyK, kb.keyQ, kb.keyR }) {
			game.tap(key);
			game.talkThrough();
		}
		assertEquals("MKQR", room.keyboardStr);
		game.tap(kb.keyEnter);
		game.talkThrough();
		assertTrue(f.isPassCodeOk.GetValue());
		// A correct Enter empties the typed string.
		assertEquals("", room.keyboardStr);

		// back to the PC table: the door icon unlocks the door
		back();
		// Back from the keyboard returns to the same PC table view, not a new one.
		assertSame(pc, zoom());
		game.tap(pc.iconDoor);
		assertTrue(f.opened_door.GetValue());
		back();

		// wall A: the door opens, white-out, farewell, two black-out pages, then the chapter is cleared
		right();
		game.tap(room.roomA.door);
		// The door starts a white-out first; the talk is only advanced once endEndEvent is set,
		// waiting up to 30 s.
		Game.waitFor(() -> ThreeF.getInstance(app).endEndEvent.GetValue(), 30000);
		game.talkThrough();
		assertTrue(game.activity.isFinishing());

		Fresh.saves();
		// The escape makes chapter 4 current, records 3 as cleared, and clears chapter 4's start
		// flag.
		assertEquals(4, EData.getInstance(app).getEscapeRoomNumber());
		assertEquals(3, ClearData.getInstance(app).getClearRoomNumber());
		assertFalse(FourF.getInstance(app).endStartEvent.GetValue());
		game.controller.pause().stop().destroy();
	}
}
