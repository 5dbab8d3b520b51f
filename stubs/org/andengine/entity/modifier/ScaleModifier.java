/* Stand-in for AndEngine GLES2's org.andengine.entity.modifier.ScaleModifier: no rendering; only what this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier implements IEntityModifier {
	private final float mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this.mToScale = pToScale;
	}

	@Override
	public void onModifierRegistered(final Entity pEntity) {
		// The start scale is ignored; AndEngine scales from it gradually.
		pEntity.setScale(this.mToScale);
	}
}
