package helper;

import static org.robolectric.Shadows.shadowOf;

import Base.BaseView;

import Data.EData;

import dalvanor.escapegirl.R;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import engine.MainActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game screen at a saved chapter and plays it through its scene, as a player's taps do. */
public final class Game {
	/** A spot where no button lies. */
	public static final float NEUTRAL_X = 400, NEUTRAL_Y = 240;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final BaseView room;

	private Game(ActivityController<MainActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
		// This is the scene at start. Later scene changes are not followed.
		this.room = (BaseView) activity.getEngine().getScene();
	}

	/** A fresh save at the chapter, with the given speech speed. */
	public static void freshSave(int chapter, int speechSpeed) {
		Fresh.saves();
		EData d = EData.getInstance(RuntimeEnvironment.getApplication());
		d.setEscapeRoomNumber(chapter);
		d.setSpeechSpeed(speechSpeed);
		d.SaveFile();
	}

	/** Starts engine.MainActivity with whatever is saved. */
	public static Game start() {
		return new Game(Robolectric.buildActivity(MainActivity.class).setup());
	}

	/** A touch on the render view, given in camera coordinates (800x480). */
	public void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.renderview);
		long now = SystemClock.uptimeMillis();
		// Camera coordinates are scaled to view pixels. In a 1600-wide view, x = 400 becomes 800.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Running the main looper lets handlers posted by the touch finish before the test checks.
		idle();
	}

	/** Where a point of a shape's own coordinates lies on screen, through every parent's position and scale about its centre. */
	public static float[] at(RectangularShape s, float x, float y) {
		// Each level scales about its own centre, then adds its position. For x = 10 in a
		// width-100 shape at scale 2 and x 50: (10 − 50) × 2 + 50 + 50 = 20.
		for (IEntity e = s; e instanceof Entity; e = e.getParent()) {
			Entity n = (Entity) e;
			float cx = n instanceof RectangularShape ? ((RectangularShape) n).getWidth() / 2 : 0;
			float cy = n instanceof RectangularShape ? ((RectangularShape) n).getHeight() / 2 : 0;
			x = (x - cx) * n.getScaleX() + cx + n.getX();
			y = (y - cy) * n.getScaleY() + cy + n.getY();
		}
		return new float[] { x, y };
	}

	/** Where the centre of a shape lies on screen. */
	public static float[] centre(RectangularShape s) {
		return at(s, s.getWidth() / 2, s.getHeight() / 2);
	}

	public void tap(float[] p) {
		tap(p[0], p[1]);
	}

	/** A tap on the centre of a shape. */
	public void tap(RectangularShape s) {
		tap(centre(s));
	}

	public void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// A single move straight to the target, then release there.
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public Object field(String name) {
		try {
			Field f = BaseView.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(room);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private boolean flag(String name) {
		return (Boolean) field(name);
	}

	/** A black-out page or a dialogue line is on screen. */
	public boolean talking() {
		// Any one of a black page, the dialogue window, the typing timer or a black-out in
		// progress counts as talking.
		return field("blackView") != null || ((Entity) field("serifWin")).isVisible()
				|| field("timerSerif") != null || flag("isBlackOuting");
	}

	/** The shown page or line has run to its end and waits for a tap. */
	private boolean waitsForTap() {
		return !flag("isBlackOuting") && field("timerSerif") == null && field("timerBlack") == null
				&& (field("blackView") != null || ((Entity) field("serifWin")).isVisible());
	}

	/** Taps through black-out pages and dialogue until none is left. */
	public void talkThrough() {
		waitFor(() -> {
			if (!talking()) {
				return true;
			}
			if (waitsForTap()) {
				// The check is repeated after a short pause, so a page still changing over is not
				// tapped too early.
				sleep(10);
				if (waitsForTap()) {
					tap(NEUTRAL_X, NEUTRAL_Y);
				}
			}
			return false;
		}, 120000);
	}

	public static void waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		// A condition already true returns at once. Otherwise it polls every 5 ms, running the
		// looper, until the deadline throws.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			idle();
			sleep(5);
		}
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
