/* Stand-in for AndEngine GLES2's org.andengine.input.touch.TouchEvent: no rendering; only what this game calls. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Holds a touch's point and action; obtain always allocates, unlike AndEngine, which reuses pooled
 * events.
 */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private float mX;
	private float mY;
	private int mAction;
	private int mPointerID;
	private MotionEvent mMotionEvent;

	public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID,
			final MotionEvent pMotionEvent) {
		final TouchEvent touchEvent = new TouchEvent();
		touchEvent.mX = pX;
		touchEvent.mY = pY;
		touchEvent.mAction = pAction;
		touchEvent.mPointerID = pPointerID;
		touchEvent.mMotionEvent = pMotionEvent;
		return touchEvent;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public int getAction() {
		return this.mAction;
	}
}
