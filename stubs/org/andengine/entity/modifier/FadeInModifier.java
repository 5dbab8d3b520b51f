/* Stand-in for AndEngine GLES2's org.andengine.entity.modifier.FadeInModifier: no rendering; only what this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class FadeInModifier implements IEntityModifier {
	public FadeInModifier(final float pDuration) {
	}

	@Override
	public void onModifierRegistered(final Entity pEntity) {
		// Alpha jumps to 1 at once; AndEngine fades it in over the duration.
		pEntity.setAlpha(1);
	}
}
