/*
 * Starts the activity at each chapter from 0 to 6 and checks several things. It must open the
 * matching room class on wall A, with its item bar attached and btnTop set, and with an opening
 * under way. Talking through that opening must save the chapter's endStartEvent. A second start on
 * the same save must then play through and step to wall B. Reflection reads the private walls of
 * BaseView.
 */
package engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Base.BaseView;
import Base.BaseWall;

import five.FiveF;
import five.FiveRoom;
import four.FourF;
import four.FourRoom;

import helper.Game;

import java.lang.reflect.Field;

import one.OneF;
import one.OneRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import six.SixF;
import six.SixRoom;
import three.ThreeF;
import three.ThreeRoom;
import two.TwoF;
import two.TwoRoom;
import zero.ZeroF;
import zero.ZeroRoom;

import Common.CBoolean;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Indexed by chapter number, 0 to 6.
	 */
	private static final Class<?>[] ROOMS = { ZeroRoom.class, OneRoom.class, TwoRoom.class, ThreeRoom.class,
			FourRoom.class, FiveRoom.class, SixRoom.class };

	private static CBoolean endStartEvent(int chapter) {
		android.content.Context c = RuntimeEnvironment.getApplication();
		switch (chapter) {
		case 0: return ZeroF.getInstance(c).endStartEvent;
		case 1: return OneF.getInstance(c).endStartEvent;
		case 2: return TwoF.getInstance(c).endStartEvent;
		case 3: return ThreeF.getInstance(c).endStartEvent;
		case 4: return FourF.getInstance(c).endStartEvent;
		case 5: return FiveF.getInstance(c).endStartEvent;
		// The default branch covers chapter 6, the loop's last value.
		default: return SixF.getInstance(c).endStartEvent;
		}
	}

	private static BaseWall wall(BaseView room, String name) throws Exception {
		Field f = BaseView.class.getDeclaredField(name);
		f.setAccessible(true);
		return (BaseWall) f.get(room);
	}

	@Test
	public void theGameStartsAtTheSavedChapterAndRunsItsOpening() throws Exception {
		for (int chapter = 0; chapter <= 6; chapter++) {
			Game.freshSave(chapter, 1);
			Game game = Game.start();
			assertSame(ROOMS[chapter], game.room.getClass());
			assertTrue(wall(game.room, "aView").getMain().isVisible());
			for (String other : new String[] { "bView", "cView", "dView" }) {
				assertFalse(wall(game.room, other).getMain().isVisible());
			}
			assertSame(game.room, ((org.andengine.entity.Entity) game.field("itemBar")).getParent());
			assertNotNull(game.field("btnTop"));
			assertTrue(chapter + " opens with a black page or dialogue", game.talking());

			game.talkThrough();
			assertTrue("opening of chapter " + chapter + " saved", endStartEvent(chapter).GetValue());
			// The first activity is taken down before the second starts; no fresh save comes
			// between, so the second reads what the first wrote.
			game.controller.pause().stop().destroy();

			Game again = Game.start();
			again.talkThrough();
			// 746,202 steps from wall A to wall B.
			again.tap(746, 202);
			assertTrue(wall(again.room, "bView").getMain().isVisible());
			assertFalse(wall(again.room, "aView").getMain().isVisible());
			again.controller.pause().stop().destroy();
		}
	}
}
