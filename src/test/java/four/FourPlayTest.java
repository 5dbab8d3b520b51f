/*
 * Plays chapter 4 from a fresh save to its escape through taps and drags, checking the FourF flags
 * after each step. It then restarts on the stored save to check the restored walls and bar, and
 * finishes the escape. Items are found in the bar by tag, which holds the itemId ordinal, and are
 * used by dragging from their bar slot onto a target. The second test checks that the night
 * picture stays until the bucket is poured on it.
 */
package four;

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

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import four.FourRoom.itemId;
import four.zoom.ZoomBookFour;
import four.zoom.ZoomNumberFour;
import four.zoom.ZoomTukueFour;
import four.zoom.ZoomYunaFour;

/** Chapter 4 played through the room's own touch handling. */
@RunWith(RobolectricTestRunner.class)
public class FourPlayTest {
	/**
	 * Camera points for the left arrow, the right arrow and the back spot.
	 */
	private static final float[] LEFT = { 40, 202 }, RIGHT = { 746, 202 }, BACK = { 666, 351 };
	private final Context app = RuntimeEnvironment.getApplication();
	private Game game;
	private FourRoom room;

	/**
	 * room is taken from each new activity's scene, so it must be refreshed after every restart.
	 */
	private void start() {
		game = Game.start();
		room = (FourRoom) game.room;
	}

	@SuppressWarnings("unchecked")
	private List<Integer> bar() {
		// Bar contents as tags, one per sprite, in bar order.
		List<Integer> tags = new ArrayList<Integer>();
		for (CSprite s : (List<CSprite>) game.field("barItems")) {
			tags.add(s.getTag());
		}
		return tags;
	}

	@SuppressWarnings("unchecked")
	private float[] barItem(itemId id) {
		for (CSprite s : (List<CSprite>) game.field("barItems")) {
			// The first sprite whose tag equals the ordinal; on a miss, the error lists the bar's
			// tags.
			if (s.getTag() == id.ordinal()) {
				return Game.centre(s);
			}
		}
		throw new AssertionError(id + " not in the bar " + bar());
	}

	private void use(itemId id, float[] to) {
		float[] from = barItem(id);
		// A drag from the item's slot to the point, the same gesture a player uses to apply an
		// item.
		game.drag(from[0], from[1], to[0], to[1]);
	}

	private void use(itemId id, RectangularShape target) {
		use(id, Game.centre(target));
	}

	private Object zoomView() {
		return game.field("zoomView");
	}

	@Test
	public void theChapterPlaysFromAFreshSaveToItsEscape() {
		Game.freshSave(4, 1);
		// Chapter 5's opening flag is planted so that the end of the test can show the escape
		// empties fiveF.
		app.getSharedPreferences("fiveF", Context.MODE_PRIVATE).edit().putBoolean("endStartEvent", true).commit();
		start();
		FourF f = room.fourF;
		assertTrue(game.talking());
		game.talkThrough();
		assertTrue(f.endStartEvent.GetValue());

		// bucket on wall D, poured on the night picture on wall A, the yellow stone behind it
		game.tap(LEFT);
		game.tap(room.roomD.baketu);
		assertTrue(f.getBaketu.GetValue());
		game.tap(RIGHT);
		// Pouring the bucket on the picture swaps e for eAkaruiMori and sets isChangeE.
		assertTrue(room.roomA.e.isVisible());
		use(itemId.BAKETU, room.roomA.e);
		assertTrue(f.isChangeE.GetValue());
		assertFalse(room.roomA.e.isVisible());
		assertTrue(room.roomA.eAkaruiMori.isVisible());
		game.tap(room.roomA.e);
		game.tap(room.roomA.isi_ki);
		assertTrue(f.getIsiKi.GetValue());
		game.tap(BACK);

		// the fireplace wants fire, Yuna has matches
		game.tap(RIGHT);
		game.tap(RIGHT);
		game.tap(room.roomC.danro);
		game.talkThrough();
		assertTrue(f.spokenHi.GetValue());
		game.tap(LEFT);
		game.tap(LEFT);
		game.tap(room.roomA.yuna);
		game.tap(((ZoomYunaFour) zoomView()).yuna);
		game.talkThrough();
		assertTrue(f.getMatch.GetValue());
		game.tap(BACK);
		// Examining the match opens the item window; a tap on the window opens the match, and the
		// item close button hides the window.
		game.tap(barItem(itemId.MATCH));
		game.tap((RectangularShape) game.field("itemZoomWin"));
		assertTrue(f.getOpenedMatch.GetValue());
		game.tap((RectangularShape) game.field("itemCloseButton"));
		assertFalse(((Entity) game.field("itemZoomWin")).isVisible());

		// wall B: burn the web for the blue stone, the bible, the eraser, the red stone and the book
		game.tap(RIGHT);
		// The opened match stays in the bar after burning the web; it lights the fireplace later
		// and is back in the bar after the restart.
		use(itemId.MATCH_OPENED, room.roomB.kumonosu);
		assertFalse(room.roomB.kumonosu.isVisible());
		game.tap(room.roomB.kumonosu);
		game.tap(room.roomB.isi_ao);
		assertTrue(f.getIsiAo.GetValue());
		game.tap(BACK);
		game.tap(room.roomB.hondanaUe);
		game.tap(room.roomB.seisho);
		assertTrue(f.getSeisho.GetValue());
		game.tap(BACK);
		game.tap(room.roomB.pentate);
		game.tap(room.roomB.pentate);
		// Taps at 20% across the eraser and at mid-height, converted through its parents'
		// positions and scales, rather than at its centre.
		game.tap(Game.at(room.roomB.kesigomu, room.roomB.kesigomu.getWidth() * 0.2f, room.roomB.kesigomu.getHeight() / 2));
		assertTrue(f.getKesigomu.GetValue());
		game.tap(BACK);
		game.tap(room.roomB.tukue);
		ZoomTukueFour desk = (ZoomTukueFour) zoomView();
		game.tap(desk.hikidasiR);
		assertTrue(desk.isi_aka.isVisible());
		game.tap(desk.isi_aka);
		assertTrue(f.getIsiAka.GetValue());
		game.tap(desk.redBook);
		ZoomBookFour book = (ZoomBookFour) zoomView();
		game.tap(book.right);
		game.tap(book.right);
		assertTrue(book.page2rakugaki.isVisible());
		// The eraser is dropped at the screen centre, over the book opened two pages on.
		use(itemId.KESIGOMU, new float[] { 400, 240 });
		assertTrue(f.eraseRakugaki.GetValue());
		assertFalse(book.page2rakugaki.isVisible());
		game.tap(BACK);
		game.tap(BACK);

		// wall D: the coin in the tree, the apple under it
		game.tap(RIGHT);
		game.tap(RIGHT);
		game.tap(room.roomD.tree);
		game.tap(room.roomD.coin);
		assertTrue(f.getCoin.GetValue());
		game.tap(BACK);
		game.tap(room.roomD.treeUnder);
		game.tap(room.roomD.ringo);
		assertTrue(f.getRingo.GetValue());
		game.tap(BACK);

		// wall C: apple to the bear, coin to the rabbit, bible to the cat open the box; the key from the fire
		game.tap(LEFT);
		use(itemId.RINGO, room.roomC.kuma);
		use(itemId.COIN, room.roomC.usagi);
		use(itemId.SEISHO, room.roomC.neko);
		assertTrue(f.openTakarabako.GetValue());
		game.tap(room.roomC.daiyakagi);
		assertTrue(f.getDaiyakagi.GetValue());
		// Key into the fireplace, then fire, then water: the fire makes the key appear, the bucket
		// puts the fire out, and only then is the key picked up.
		use(itemId.DAIYAKAGI, room.roomC.danro);
		assertTrue(f.setDanroDaiyaKagi.GetValue());
		use(itemId.MATCH_OPENED, room.roomC.danro);
		assertTrue(f.fireDanro.GetValue() && f.appearKagi.GetValue());
		use(itemId.BAKETU, room.roomC.danro);
		assertFalse(f.fireDanro.GetValue());
		game.tap(room.roomC.kagi);
		assertTrue(f.getkagi.GetValue());

		// wall D: the stones in the tree, the light shows 7 4 5, the key box and its red button
		game.tap(RIGHT);
		use(itemId.ISI_AO, room.roomD.isiAo);
		use(itemId.ISI_AKA, room.roomD.isiAka);
		use(itemId.ISI_KI, room.roomD.isiKi);
		assertTrue(f.setIsiAo.GetValue() && f.setIsiAka.GetValue() && f.setIsiKi.GetValue());
		game.tap(room.roomD.dengen);
		assertTrue(f.isDengenOn.GetValue());
		game.tap(room.roomD.keyBox);
		ZoomNumberFour keys = (ZoomNumberFour) zoomView();
		// 6 taps on touchUe, 3 on touchC and 4 on touchShita open the box from its starting state.
		for (int i = 0; i < 6; i++) {
			game.tap(keys.touchUe);
		}
		for (int i = 0; i < 3; i++) {
			game.tap(keys.touchC);
		}
		for (int i = 0; i < 4; i++) {
			game.tap(keys.touchShita);
		}
		assertTrue(f.openKeyBox.GetValue());
		game.tap(keys.redButton);
		// The talk after the red button sets switchTobira and shows the trapdoor.
		game.talkThrough();
		assertTrue(f.switchTobira.GetValue());
		assertTrue(room.roomD.tobira.isVisible());
		game.tap(BACK);

		// leave and come back: viewWillAppear restores the saved progress
		game.controller.pause().stop().destroy();
		// Fresh.saves after the teardown forces FourF to be read back from storage, and f is then
		// taken from the new room.
		Fresh.saves();
		start();
		f = room.fourF;
		game.talkThrough();
		List<Integer> bar = bar();
		for (itemId id : new itemId[] { itemId.MATCH_OPENED, itemId.BAKETU, itemId.KESIGOMU, itemId.KAGI }) {
			assertTrue(id + " back in the bar", bar.contains(id.ordinal()));
		}
		// Exactly these four items return, so no other item comes back into the bar.
		assertEquals(4, bar.size());
		assertTrue(room.roomA.eAkaruiMori.isVisible() && !room.roomA.e.isVisible());
		assertTrue(room.roomC.leftItem.isVisible() && room.roomC.centerItem.isVisible() && room.roomC.rightItem.isVisible());
		assertTrue(room.roomD.isiAo.isVisible() && room.roomD.isiAka.isVisible() && room.roomD.isiKi.isVisible());
		assertTrue(room.roomD.tobira.isVisible());

		// the key opens the trapdoor: white-out, the last lines, three black pages
		game.tap(LEFT);
		use(itemId.KAGI, room.roomD.tobira);
		// The white-out runs before any line, so the test waits up to 10 s for dialogue to begin.
		Game.waitFor(game::talking, 10000);
		game.talkThrough();
		assertTrue(game.activity.isFinishing());
		Fresh.saves();
		// The escape moves the saved chapter to 5, records chapter 4 as cleared and empties the
		// fiveF preferences planted at the start.
		assertEquals(5, EData.getInstance(app).getEscapeRoomNumber());
		assertEquals(4, ClearData.getInstance(app).getClearRoomNumber());
		assertTrue(app.getSharedPreferences("fiveF", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void theNightPictureShowsUntilTheBucketIsPoured() {
		Game.freshSave(4, 1);
		FourF saved = FourF.getInstance(app);
		saved.endStartEvent.SetValue(true);
		// getBaketu is saved, so the bucket is already in the bar when the room starts.
		saved.getBaketu.SetValue(true);
		saved.SaveFile();
		start();
		game.talkThrough();
		assertTrue(room.roomA.e.isVisible());
		assertFalse(room.roomA.eAkaruiMori.isVisible());
		use(itemId.BAKETU, room.roomA.e);
		assertFalse(room.roomA.e.isVisible());
		assertTrue(room.roomA.eAkaruiMori.isVisible());
	}
}
