/* Stand-in for AndEngine GLES2's org.andengine.entity.IEntity: no rendering; only what this game calls. */
package org.andengine.entity;

public interface IEntity {
	IEntity getParent();

	void setParent(IEntity pEntity);

	void attachChild(IEntity pEntity) throws IllegalStateException;

	boolean detachChild(IEntity pEntity);
}
