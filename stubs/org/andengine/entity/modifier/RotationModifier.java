/* Stand-in for AndEngine GLES2's org.andengine.entity.modifier.RotationModifier: no rendering; only what this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier implements IEntityModifier {
	private final float mToRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this.mToRotation = pToRotation;
	}

	@Override
	public void onModifierRegistered(final Entity pEntity) {
		// The start angle is ignored; AndEngine turns from it gradually.
		pEntity.setRotation(this.mToRotation);
	}
}
