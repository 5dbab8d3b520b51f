/* Stand-in for AndEngine GLES2's org.andengine.util.HorizontalAlign: no rendering; only what this game calls. */
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER
}
