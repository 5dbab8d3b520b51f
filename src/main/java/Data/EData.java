/*
 * Process-wide singleton of settings and progress: speech speed, reached room, a music-stop flag
 * and a paid flag, read from the Data SharedPreferences file on first creation. SaveFile commits
 * all four values. DeleteFile clears the file and rereads it, resetting every value to its
 * default. Two timing helpers turn the speech speed into delays.
 */
package Data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全体のデータ保存用のオブジェクト
 */
public class EData{
	private static EData data = null;
	
	private EData(Context pContext) {
		context = pContext;
		ReadFile();
	}
	
	public static EData getInstance(Context pContext){
		if(data == null){
			data = new EData(pContext);
		}
		return data;
	}	
	
	/**
	 * Speed 0, or any value other than 1 or 2, gives 15; speed 1 gives 5 and speed 2 gives 1. The
	 * unit is set by the caller.
	 */
	public long getSpeachtime(){
		long time = 15;
		if(this.getSpeechSpeed() == 1){
			time = 5;
		} else if(this.getSpeechSpeed() == 2){
			time = 1;
		}
		return time;
	}
	
	/**
	 * Same mapping for the blackout length: 2, 1 or 0.5 for speeds 0, 1 and 2.
	 */
	public float getBlackOutTime(){
		float time = 2;
		if(this.getSpeechSpeed() == 1){
			time = 1;
		} else if(this.getSpeechSpeed() == 2){
			time = 0.5f;
		}
		return time;
	}
	
	protected boolean ReadFile(){
		// Mode 0 is Context.MODE_PRIVATE, the same mode ClearData uses.
		SharedPreferences sp = this.context.getSharedPreferences("Data", 0);
		this.setSpeechSpeed(sp.getInt("speechSpeed", 0));
		this.setEscapeRoomNumber(sp.getInt("escapeRoomNumber", 0));
		this.setStopIpod(sp.getBoolean("stopIpod", false));
		this.setPayOk(sp.getBoolean("isPayOk", false));
		
		return true;
	}

	public void SaveFile(){
		SharedPreferences sp;
		sp = this.context.getSharedPreferences("Data", 0);
		SharedPreferences.Editor e = sp.edit();
		e.putInt("speechSpeed",this.getSpeechSpeed());
		e.putInt("escapeRoomNumber",this.getEscapeRoomNumber());
		e.putBoolean("stopIpod", this.isStopIpod());
		e.putBoolean("isPayOk", this.isPayOk());
		e.commit();
	}

	public void DeleteFile(){
		SharedPreferences sp = this.context.getSharedPreferences("Data", 0);
		SharedPreferences.Editor e = sp.edit();
		e.clear();
		e.commit();
		ReadFile();
	}	
	
	private Context context = null;
	private int speechSpeed = 0;/* 0:ふつう1:はやい2:すごいはやい */
	private int escapeRoomNumber = 0;/* 現在の到達点 */
	private boolean stopIpod = false;/* iPodを停止するかどうか */
	private boolean isPayOk = false;
	 
	/**
	 * Not written by SaveFile or read by ReadFile, so it lives only in memory for the life of the
	 * singleton.
	 */
	public boolean isClearTyokugo = false;
	
	public int getSpeechSpeed() {
		return speechSpeed;
	}
	public void setSpeechSpeed(int speechSpeed) {
		this.speechSpeed = speechSpeed;
	}
	public int getEscapeRoomNumber() {
		return escapeRoomNumber;
	}
	public void setEscapeRoomNumber(int escapeRoomNumber) {
		this.escapeRoomNumber = escapeRoomNumber;
	}
	public boolean isStopIpod() {
		return stopIpod;
	}
	public void setStopIpod(boolean stopIpod) {
		this.stopIpod = stopIpod;
	}
	public boolean isPayOk() {
		return this.isPayOk;
	}
	public void setPayOk(boolean pPayOk){
		isPayOk = pPayOk;
	}
}
