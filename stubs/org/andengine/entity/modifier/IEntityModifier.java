/* Stand-in for AndEngine GLES2's org.andengine.entity.modifier.IEntityModifier: no rendering; only what this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** A modifier brings its entity to its end values at once (no frames are drawn here). */
public interface IEntityModifier {
	void onModifierRegistered(Entity pEntity);
}
