/* Stand-in for AndEngine GLES2's org.andengine.util.debug.Debug: no rendering; only what this game calls. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void w(final String pMessage) {
		Log.w("AndEngine", String.valueOf(pMessage));
	}
}
