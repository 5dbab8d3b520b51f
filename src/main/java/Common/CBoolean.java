/*
 * Mutable boolean holder, false until SetValue, so several callers can share and change one flag.
 */
package Common;

/**
 * ポインタの代用
 */
public class CBoolean {
	public void SetValue(boolean pvalue) {
		flag = pvalue;
	}
	public boolean GetValue() {
		return flag;
	}
	private boolean flag = false;	
}
