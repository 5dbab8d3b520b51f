package six;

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

import six.SixRoom.itemId;
import six.zoom.ZoomNovel;
import six.zoom.ZoomNumberSix;
import six.zoom.ZoomTukueSix;

/** Chapter 6 played through the room's own touch handling, from a fresh save to its escape. */
@RunWith(RobolectricTestRunner.class)
public class SixPlayTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private Game game;

	private SixRoom room() {
		return (SixRoom) game.room;
	}

	private SixF flags() {
		return room().flags;
	}

	/** Scene point of a local point of an entity, through its parents' scale and rotation about their centres. */
	private static float[] toScene(Entity e, float lx, float ly) {
		float cx = 0, cy = 0;
		if (e instanceof RectangularShape) {
			cx = ((RectangularShape) e).getWidth() / 2;
			cy = ((RectangularShape) e).getHeight() / 2;
		}
		double t = Math.toRadians(e.getRotation());
		float dx = (lx - cx) * e.getScaleX(), dy = (ly - cy) * e.getScaleY();
		float px = (float) (dx * Math.cos(t) - dy * Math.sin(t)) + e.getX() + cx;
		float py = (float) (dx * Math.sin(t) + dy * Math.cos(t)) + e.getY() + cy;
		// Recurses until the parent is null or not an Entity, adding each parent's transform in
		// turn.
		return e.getParent() instanceof Entity ? toScene((Entity) e.getParent(), px, py) : new float[] { px, py };
	}

	/** The point of a shape nearest its centre that lies on no visible button, nor the bar, nor any shape to avoid. */
	private float[] spot(RectangularShape s, RectangularShape... avoid) {
		List<RectangularShape> others = new ArrayList<>(List.of(avoid));
		for (String b : new String[] { "btnHidari", "btnMigi", "btnShita", "btnTop", "itemBar" }) {
			RectangularShape r = (RectangularShape) game.field(b);
			// A button that is the target or the target's parent is not avoided. Otherwise taps on
			// the bar or a button would find no free spot.
			if (r != s && r != s.getParent() && r.isVisible()) {
				others.add(r);
			}
		}
		float[] best = null, c = toScene(s, s.getWidth() / 2, s.getHeight() / 2);
		// A 19 by 19 grid at twentieths of the size, edges left out. Ties keep the first point
		// found, since the comparison is strict.
		for (int i = 1; i < 20; i++) {
			for (int j = 1; j < 20; j++) {
				float[] p = toScene(s, s.getWidth() * i / 20, s.getHeight() * j / 20);
				// The shape must itself report the scene point, so a miscomputed transform fails
				// here rather than tapping elsewhere.
				boolean free = s.contains(p[0], p[1]);
				for (RectangularShape o : others) {
					free &= !o.contains(p[0], p[1]);
				}
				if (free && (best == null || Math.hypot(p[0] - c[0], p[1] - c[1])
						< Math.hypot(best[0] - c[0], best[1] - c[1]))) {
					best = p;
				}
			}
		}
		if (best == null) {
			throw new AssertionError("no free spot on " + s);
		}
		return best;
	}

	private void tap(RectangularShape s, RectangularShape... avoid) {
		float[] p = spot(s, avoid);
		game.tap(p[0], p[1]);
	}

	@SuppressWarnings("unchecked")
	private CSprite barItem(itemId id) {
		for (CSprite item : (List<CSprite>) game.field("barItems")) {
			if (item.getTag() == id.ordinal()) {
				return item;
			}
		}
		// Null means the item is not in the bar; the reload check relies on this.
		return null;
	}

	private void drag(itemId id, float[] to) {
		// Bar items sit inside the bar, so their centre is taken through toScene.
		float[] p = toScene(barItem(id), barItem(id).getWidth() / 2, barItem(id).getHeight() / 2);
		game.drag(p[0], p[1], to[0], to[1]);
	}

	/** Opens an item's window from the bar, taps the window as often as asked, and closes it. */
	private void examine(itemId id, int taps) {
		tap(barItem(id));
		for (int i = 0; i < taps; i++) {
			tap((RectangularShape) game.field("itemZoomWin"));
		}
		tap((RectangularShape) game.field("itemCloseButton"));
	}

	private void shita() {
		tap((RectangularShape) game.field("btnShita"));
	}

	private void right() {
		tap((RectangularShape) game.field("btnMigi"));
	}

	private void left() {
		tap((RectangularShape) game.field("btnHidari"));
	}

	@Test
	public void theChapterPlaysFromAFreshSaveToItsEscape() {
		Game.freshSave(6, 1); // chapter 5 cleared, and an old 序章 save that the ending must wipe
		ClearData.getInstance(app).setClearRoomNumber(5);
		ClearData.getInstance(app).SaveFile();
		// Written straight into the zeroF preferences. The ending must empty them (checked at
		// 742).
		app.getSharedPreferences("zeroF", Context.MODE_PRIVATE).edit().putBoolean("endStartEvent", true).commit();
		game = Game.start();
		assertTrue(game.talking());
		game.talkThrough();
		assertTrue(flags().endStartEvent.GetValue());

		// A: the scratch, then the painting slides away
		SixRoomA a = room().roomA;
		// The painting overlaps the scratch and is avoided.
		tap(a.kizu, a.e);
		game.talkThrough();
		assertTrue(flags().is_spoke_Kizu.GetValue());
		tap(a.e);
		assertTrue(flags().is_move_e.GetValue());

		// B: the frames on the picture table, the map's pins and flag, the flag under the sofa
		right();
		SixRoomB b = room().roomB;
		tap(b.eTati);
		tap(b.totte1);
		tap(b.kamiMekure);
		assertTrue(flags().get_totte.GetValue() && flags().get_rose.GetValue());
		shita();
		tap(b.tizu);
		tap(b.pin_hidariShita_touch);
		tap(b.pin_migiUe_touch);
		tap(b.pin_migiShita_touch);
		assertTrue(flags().is_move_tizu.GetValue());
		tap(b.hata_tizu);
		shita();
		tap(b.sofaShita);
		tap(b.hata_sofa);
		shita();
		assertTrue(flags().get_flag_tizu.GetValue() && flags().get_flag_sofa.GetValue());
		examine(itemId.ROSE, 2);
		assertTrue(flags().get_flag_rose.GetValue());

		// D: the duster and the bag in the desk
		left();
		left();
		tap(room().roomD.tukue);
		ZoomTukueSix desk = (ZoomTukueSix) game.field("zoomView");
		tap(desk.mimikakiTouch);
		tap(desk.left, desk.hukuro, desk.mimikakiTouch);
		tap(desk.hukuro);
		shita();
		examine(itemId.HUKURO, 1);
		assertTrue(flags().get_mimikaki.GetValue() && flags().get_hukuroOpen.GetValue());

		// A: the handle, the powdered plate, 4416, the cupboard and the bomb
		right();
		drag(itemId.TOTTE, new float[] { 400, 240 });
		assertTrue(flags().set_totte.GetValue());
		tap(a.tana, a.e, a.totte, a.number);
		tap(a.number, a.totte);
		ZoomNumberSix plate = (ZoomNumberSix) game.field("zoomView");
		drag(itemId.HUKURO_OPEN, spot(plate.number));
		drag(itemId.MIMIKAKI, spot(plate.number));
		assertTrue(flags().is_kona_pass.GetValue());
		// The keys are typed in this order, 4-4-1-6, then OK.
		for (CSprite key : new CSprite[] { plate.four, plate.four, plate.one, plate.six, plate.ok }) {
			tap(key);
		}
		assertTrue(flags().is_pass_ok.GetValue());
		shita();
		tap(a.totte);
		assertTrue(flags().is_opened_tana.GetValue());
		tap(a.bakudan);
		game.talkThrough();
		assertTrue(flags().found_bakudan.GetValue());

		// leave and come back: the saved progress is restored
		game.controller.pause().stop().destroy();
		Fresh.saves();
		game = Game.start();
		game.talkThrough();
		a = room().roomA;
		assertTrue(a.tobiraOpened.isVisible() && !a.tana.isVisible() && !a.bakudan.isVisible());
		// The painting's 20 degree turn is restored from the save.
		assertEquals(20f, a.e.getRotation(), 0.01f);
		assertTrue(room().roomB.lein_two.isVisible() && room().roomD.novel_two.isVisible());
		for (itemId id : new itemId[] { itemId.FLAG_ROSE, itemId.FLAG_SOFA, itemId.FLAG_TIZU, itemId.HUKURO_OPEN,
				itemId.MIMIKAKI }) {
			assertTrue(id + " back in the bar", barItem(id) != null);
		}

		// D: Novel hands over the ball; A: it goes on the pedestal and opens the hidden door
		left();
		tap(room().roomD.novelTouch_two, room().roomD.tukue);
		tap(((ZoomNovel) game.field("zoomView")).novel);
		game.talkThrough();
		shita();
		right();
		drag(itemId.TAMA, new float[] { 400, 240 });
		game.talkThrough();
		assertTrue(flags().set_tama.GetValue() && room().roomC.tobira_ana.isVisible());

		// C: the lamps, the flags, the door
		right();
		right();
		SixRoomC c = room().roomC;
		CSprite[] lamps = { c.lampLeftUe, c.lampLeftCenter, c.lampLeftShita, c.lampRightUe, c.lampRightCenter,
				c.lampRightShita };
		// Only these three lamps are lit. The lamps overlap, so each tap avoids the other five.
		for (CSprite lamp : new CSprite[] { c.lampLeftUe, c.lampRightCenter, c.lampRightShita }) {
			List<CSprite> others = new ArrayList<>(List.of(lamps));
			others.remove(lamp);
			tap(lamp, others.toArray(new CSprite[0]));
		}
		assertTrue(flags().is_light_ok.GetValue());
		drag(itemId.FLAG_ROSE, spot(c.flagLeftUeA));
		drag(itemId.FLAG_TIZU, spot(c.flagLeftCenterA));
		drag(itemId.FLAG_SOFA, spot(c.flagRightShitaA));
		assertTrue(flags().is_flag_ok.GetValue());
		tap(c.tobira_ana);
		// white-out, the treasure, ロマルフ城, the king's scenes, Complete escape.
		Game.waitFor(() -> {
			if (game.talking()) {
				game.talkThrough();
			}
			return game.activity.isFinishing();
		}, 180000);

		assertTrue(EData.getInstance(app).isClearTyokugo);
		Fresh.saves();
		// Clearing the last chapter sets the current chapter back to 0, records 6 as cleared, and
		// empties both chapter files.
		assertEquals(0, EData.getInstance(app).getEscapeRoomNumber());
		assertEquals(6, ClearData.getInstance(app).getClearRoomNumber());
		assertTrue(app.getSharedPreferences("sixF", Context.MODE_PRIVATE).getAll().isEmpty());
		assertTrue(app.getSharedPreferences("zeroF", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	/** Slip 1: a dialogue before the bomb ended in a NullPointerException on bgmSadStory. */
	@Test
	public void dialoguesBeforeTheBombEndWithoutTheSadMusic() {
		Game.freshSave(6, 1);
		SixF saved = SixF.getInstance(app);
		saved.endStartEvent.SetValue(true);
		saved.SaveFile();
		game = Game.start();
		game.talkThrough();
		tap(room().roomA.kizu, room().roomA.e);
		game.talkThrough();
		// No talk may be left hanging after the scratch dialogue.
		assertFalse(game.talking());
		assertTrue(flags().is_spoke_Kizu.GetValue());
	}
}
