/* Stand-in for AndEngine GLES2's org.andengine.ui.activity.BaseActivity: no rendering; only what this game calls. */
package org.andengine.ui.activity;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
