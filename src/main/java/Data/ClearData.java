/*
 * Process-wide singleton holding the cleared room number, loaded from the private ClearData
 * SharedPreferences file when first created. SaveFile writes it back with a synchronous commit.
 * DeleteFile wipes the file, then rereads it, so the field returns to the -1 default.
 */
package Data;

import android.content.Context;
import android.content.SharedPreferences;

public class ClearData{
	private static ClearData data = null;
	
	private ClearData(Context pContext) {
		context = pContext;
		ReadFile();
	}	
	
	/**
	 * The first caller's Context is kept for the life of the instance; Context arguments passed on
	 * later calls are ignored.
	 */
	public static ClearData getInstance(Context pContext){
		if(data == null){
			data = new ClearData(pContext);
		}
		return data;
	}	
	
	protected boolean ReadFile(){
		SharedPreferences sp = this.context.getSharedPreferences("ClearData", Context.MODE_PRIVATE);
		this.setClearRoomNumber(sp.getInt("clearRoomNumber", -1));
		
		return true;
	}	
	
	public void SaveFile(){
		SharedPreferences sp = this.context.getSharedPreferences("ClearData", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putInt("clearRoomNumber",this.getClearRoomNumber());
		e.commit();
	}	
	
	public void DeleteFile(){
		SharedPreferences sp = this.context.getSharedPreferences("ClearData", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.clear();
		e.commit();
		ReadFile();
	}	
	
	private Context context = null;
	private int clearRoomNumber = -1;
	
	public int getClearRoomNumber() {
		return clearRoomNumber;
	}
	public void setClearRoomNumber(int clearRoomNumber) {
		this.clearRoomNumber = clearRoomNumber;
	}
}
