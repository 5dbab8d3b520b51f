/* Stand-in for AndEngine GLES2's org.andengine.engine.options.ScreenOrientation: no rendering; only what this game calls. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
