/* Stand-in for AndEngine GLES2's org.andengine.entity.Entity: no rendering; only what this game calls. */
package org.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * An entity of the tree: position, scale and rotation about its centre, alpha, colour, visibility, tag and z-index.
 * The children list may be changed from other threads (the game's timers) while it is read.
 */
public class Entity implements IEntity {
	private IEntity mParent;
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
	protected float mX;
	protected float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation = 0;
	private float mAlpha = 1;
	private Color mColor = Color.WHITE;
	private boolean mVisible = true;
	private boolean mDisposed = false;
	private int mTag;
	private int mZIndex;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public synchronized void attachChild(final IEntity pEntity) throws IllegalStateException {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public synchronized boolean detachChild(final IEntity pEntity) {
		if (pEntity == null || pEntity.getParent() != this || !this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public boolean detachSelf() {
		final IEntity parent = this.mParent;
		return parent != null && parent.detachChild(this);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void sortChildren() {
		this.mChildren.sort(Comparator.comparingInt((IEntity e) -> ((Entity) e).getZIndex()));
	}

	/**
	 * Unlike AndEngine, the modifier is not stored or updated by the entity; it is only told it
	 * was registered.
	 */
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		pEntityModifier.onModifierRegistered(this);
	}

	public void dispose() {
		this.mDisposed = true;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public Color getColor() {
		return this.mColor;
	}

	/**
	 * Keeps the given object itself, where AndEngine copies its values into the entity's own
	 * colour.
	 */
	public void setColor(final Color pColor) {
		this.mColor = pColor;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public int getTag() {
		return this.mTag;
	}

	public void setTag(final int pTag) {
		this.mTag = pTag;
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	/** The centre that scale and rotation turn about, in local coordinates. */
	protected float getCenterX() {
		return 0;
	}

	protected float getCenterY() {
		return 0;
	}

	/** Takes a point in scene coordinates into this entity's own coordinates, through every parent's transform. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = (this.mParent instanceof Entity) ? ((Entity) this.mParent).convertSceneToLocalCoordinates(pX, pY)
				: new float[] { pX, pY };
		final float dx = p[0] - this.mX - this.getCenterX();
		final float dy = p[1] - this.mY - this.getCenterY();
		final double r = Math.toRadians(-this.mRotation);
		final float rx = (float) (dx * Math.cos(r) - dy * Math.sin(r));
		final float ry = (float) (dx * Math.sin(r) + dy * Math.cos(r));
		// Gives a new array on each call, unlike AndEngine, which reuses one shared array.
		return new float[] { rx / this.mScaleX + this.getCenterX(), ry / this.mScaleY + this.getCenterY() };
	}
}
