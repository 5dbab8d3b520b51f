/* Stand-in for AndEngine GLES2's org.andengine.entity.modifier.MoveModifier: no rendering; only what this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveModifier implements IEntityModifier {
	private final float mToX;
	private final float mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this.mToX = pToX;
		this.mToY = pToY;
	}

	@Override
	public void onModifierRegistered(final Entity pEntity) {
		// The start point is ignored; AndEngine moves from it over the duration.
		pEntity.setPosition(this.mToX, this.mToY);
	}
}
