/*
 * Keeps the player's progress flags as one process-wide instance backed by the SharedPreferences
 * file "zeroF". These flags record which scene events have ended, which candles, match, hairpin
 * and handle are held, and which candles and handle are placed. getInstance builds the object
 * once, and its constructor loads every flag through ReadFile. Callers change the public CBoolean
 * fields directly, and the changes stay in memory until SaveFile writes every flag back.
 * DeleteFile empties the file and reloads it, so every flag becomes false.
 */
package zero;

import Common.CBoolean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * プレイヤーの状態記憶クラス
 */
public class ZeroF {
	/**
	 * Volatile, so a thread that sees the reference set by getInstance's locked block also sees a
	 * fully constructed object.
	 */
	private static volatile ZeroF zeroF;
	
	/* シーンスタート時始まりイベントフラグ */
	public CBoolean endTopStartEvent = new CBoolean();
	/**
	 * Each flag is written and read under a key identical to its field name, so a new flag must be
	 * added to SaveFile and ReadFile with the same key.
	 */
	public CBoolean endStartEvent = new CBoolean();
	public CBoolean endEndEvent = new CBoolean();
	
	/* ろうそく */
	public CBoolean get_rousoku1 = new CBoolean();
	public CBoolean get_rousoku2 = new CBoolean();
	public CBoolean get_rousoku1_fire = new CBoolean();
	public CBoolean get_rousoku2_fire = new CBoolean();
	
	public CBoolean get_match = new CBoolean();
	
	public CBoolean get_hearpin = new CBoolean();
	/**マッチを開いた**/
	public CBoolean get_match_opened = new CBoolean();
	
	/* 取っ手 */
	public CBoolean get_totte = new CBoolean();
	
	/* ろうそく セット*/
	public CBoolean set_rousoku1 = new CBoolean();
	public CBoolean set_rousoku2 = new CBoolean();
	public CBoolean set_rousoku1_fire = new CBoolean();
	public CBoolean set_rousoku2_fire = new CBoolean();
	
	/* 取っ手 セット*/
	public CBoolean set_totte = new CBoolean();
	
	private Context context = null;
	
	/**
	 * Returns the instance without creating it, so it gives null until getInstance has run once.
	 */
	public static ZeroF getZeroF() {
		return zeroF;
	}

	/**
	 * Uses double-checked locking: the unlocked check skips the lock once the instance exists, and
	 * the second check inside the lock stops two threads from both constructing it.
	 */
	public static ZeroF getInstance(Context context) {
		try {
			if (null == zeroF) {
				synchronized (ZeroF.class) {
					if (null == zeroF) {
						zeroF = new ZeroF(context);
					}
				}
			}
		} catch (Exception e) {
			zeroF = new ZeroF(context);
		}
		return zeroF;
	}
	/**
	 * コンストラクタ
	 * @param pContext
	 */
	private ZeroF(Context pContext) {
		
		// Holds the application context rather than the caller's, so the long-lived instance does
		// not keep a reference to a particular activity.
		context = pContext.getApplicationContext();
		ReadFile();
	}
	
	protected void SaveFile(){
		SharedPreferences pref = context.getSharedPreferences("zeroF",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		/**シーンごとの開始終了**/
		editor.putBoolean("endTopStartEvent", endTopStartEvent.GetValue());
		editor.putBoolean("endStartEvent", endStartEvent.GetValue());
		editor.putBoolean("endEndEvent", endEndEvent.GetValue());
		editor.putBoolean("get_rousoku1", get_rousoku1.GetValue());
		editor.putBoolean("get_rousoku2", get_rousoku2.GetValue());
		editor.putBoolean("get_rousoku1_fire", get_rousoku1_fire.GetValue());
		editor.putBoolean("get_rousoku2_fire", get_rousoku2_fire.GetValue());
		/**マッチ**/
		editor.putBoolean("get_match", get_match.GetValue());
		/**ヘアーピン**/
		editor.putBoolean("get_hearpin", get_hearpin.GetValue());
		editor.putBoolean("get_match_opened", get_match_opened.GetValue());
		/**取っ手**/
		editor.putBoolean("get_totte", get_totte.GetValue());
		/**設置**/
		editor.putBoolean("set_rousoku1", set_rousoku1.GetValue());
		editor.putBoolean("set_rousoku2", set_rousoku2.GetValue());
		editor.putBoolean("set_rousoku1_fire", set_rousoku1_fire.GetValue());
		editor.putBoolean("set_rousoku2_fire", set_rousoku2_fire.GetValue());
		editor.putBoolean("set_totte", set_totte.GetValue());
		// commit writes to storage synchronously on the calling thread before returning.
		editor.commit();
	}
	
	/**
	 *  読み込み<br>
	 * 設定ファイルを読み込み、各フラグをセットします。
	 * @return boolean
	 */
	protected boolean ReadFile(){
		// A key that has never been saved reads as false, so on a first run every flag starts
		// false.
		SharedPreferences pref = context.getSharedPreferences("zeroF",
                Context.MODE_PRIVATE);
		/**シーンごとの開始終了**/
		endTopStartEvent.SetValue(pref.getBoolean("endTopStartEvent", false));
		endStartEvent.SetValue(pref.getBoolean("endStartEvent", false));
		endEndEvent.SetValue(pref.getBoolean("endEndEvent", false));
		get_rousoku1.SetValue(pref.getBoolean("get_rousoku1", false));
		get_rousoku2.SetValue(pref.getBoolean("get_rousoku2", false));
		get_rousoku1_fire.SetValue(pref.getBoolean("get_rousoku1_fire", false));
		get_rousoku2_fire.SetValue(pref.getBoolean("get_rousoku2_fire", false));
		/* マッチ */
		get_match.SetValue(pref.getBoolean("get_match", false));
		/** ヘアーピン **/
		get_hearpin.SetValue(pref.getBoolean("get_hearpin", false));
		get_match_opened.SetValue(pref.getBoolean("get_match_opened", false));
		/* 取っ手 */
		get_totte.SetValue(pref.getBoolean("get_totte", false));
		
		/** 設置 **/
		set_rousoku1.SetValue(pref.getBoolean("set_rousoku1", false));
		set_rousoku2.SetValue(pref.getBoolean("set_rousoku2", false));
		set_rousoku1_fire.SetValue(pref.getBoolean("set_rousoku1_fire", false));
		set_rousoku2_fire.SetValue(pref.getBoolean("set_rousoku2_fire", false));
		set_totte.SetValue(pref.getBoolean("set_totte", false));
        // Every path returns true; a failure would surface as an exception rather than a false
        // result.
        return true;
	}
	/**
	 * 設定ファイルを削除
	 */
	public void DeleteFile(){
		SharedPreferences pref = context.getSharedPreferences("zeroF",
                Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
		// Re-reading the cleared file resets every in-memory flag to false, so the fields match
		// the emptied storage.
		ReadFile();
	}
}
