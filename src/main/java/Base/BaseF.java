/*
 * Declares an abstract Activity whose subclasses must supply read, delete and save operations for
 * their data.
 */
package Base;

import android.app.Activity;

public abstract class BaseF extends Activity {
	protected abstract boolean ReadFile();
	protected abstract void DeleteFile();
	protected abstract void SaveFile();
}
