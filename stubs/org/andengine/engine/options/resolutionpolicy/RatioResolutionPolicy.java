/* Stand-in for AndEngine GLES2's org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy: no rendering; only what this game calls. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratios are dropped; AndEngine's policy sizes the view by them.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
