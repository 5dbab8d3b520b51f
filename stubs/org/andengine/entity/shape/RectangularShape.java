/* Stand-in for AndEngine GLES2's org.andengine.entity.shape.RectangularShape: no rendering; only what this game calls. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

/** A shape with a size; scale and rotation turn about its centre. */
public class RectangularShape extends Entity {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	protected float getCenterX() {
		return this.mWidth / 2;
	}

	@Override
	protected float getCenterY() {
		return this.mHeight / 2;
	}

	/** Whether a point in scene coordinates lies on this shape; visibility is not looked at. */
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}
}
