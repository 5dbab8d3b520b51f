/*
 * Keeps this set of rooms' saved progress as one shared instance backed by a private
 * SharedPreferences file named "threeF". getInstance builds it lazily from the application
 * context, and the constructor loads the stored values at once, so callers get saved flags without
 * a separate load step. Changes to the public CBoolean flags and the two ints stay only in memory
 * until SaveFile writes them all back. DeleteFile empties the file and reloads, which returns
 * every flag to false and jikan and hun to 12.
 */
package three;

import Common.CBoolean;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ThreeF {

	/**
	 * Volatile so the unlocked null check in getInstance sees a fully built instance published by
	 * another thread.
	 */
	private static volatile ThreeF threeF = null;
	/**
	 * Holds the application context rather than the caller's, so the long-lived instance does not
	 * keep an Activity alive.
	 */
	private Context context = null;
	
	
	public CBoolean  endTopStartEvent= new CBoolean();
	public CBoolean  endStartEvent= new CBoolean();
	public CBoolean  endEndEvent= new CBoolean();
	
	public CBoolean get_keyM = new CBoolean();
	
	public CBoolean get_cake = new CBoolean();
	public CBoolean get_cake_sara = new CBoolean();
	public CBoolean get_iceKey = new CBoolean();
	public CBoolean get_spoon = new CBoolean();
	public CBoolean get_keyR = new CBoolean();
	public CBoolean get_ginkey = new CBoolean();
	public CBoolean get_keyQ = new CBoolean();
	public CBoolean get_keyK = new CBoolean();
	
	public CBoolean set_keyR = new CBoolean();
	public CBoolean set_keyM = new CBoolean();
	public CBoolean set_keyQ = new CBoolean();
	
	/**
	 * Starts at 12, the same default ReadFile uses, so a new instance and an empty file agree.
	 */
	public int jikan = 12;
	public int hun = 12;
	
	
	public CBoolean set_keyK = new CBoolean();
	public CBoolean move_bed = new CBoolean();
	public CBoolean opened_reizoko = new CBoolean();
	public CBoolean move_cafe = new CBoolean();
	
	public CBoolean isPassCodeOk = new CBoolean();
	
	public CBoolean  opened_door= new CBoolean();
	public CBoolean  move_keyK= new CBoolean();
	
	//コンストラクタ
	private ThreeF(Context pContext)
	{
		context = pContext.getApplicationContext();
		// Loads here, so any instance returned by getInstance already reflects what was last
		// saved.
		this.ReadFile();
	}
	//インスタンス取得(生成しない)
	static public ThreeF getThreeF()
	{
		// Returns null until getInstance has been called at least once; it never creates the
		// instance.
		return threeF;
	}
	//getInstance
	public static ThreeF getInstance(Context context)
	{
		// Double-checked creation: the second null test inside the lock stops two threads that
		// both passed the first test from each building an instance.
		try
		{
	        if(threeF == null)
	        {
	            synchronized(ThreeF.class)
	            {
		            if(threeF == null)
		            {
		            	threeF = new ThreeF(context);
		            }
	            }
	        }
		}
		catch(Exception e)
		{
			// If creation in the try block throws, a new instance is built outside the lock and
			// stored in place of whatever was there.
			threeF = new ThreeF(context);
		}
        return threeF;
	}
	
	/// <summary>
	/// SharedPreferencesへの保存処理
	/// </summary>
	public void  SaveFile()
	{
	    // Each key written here must match its key and type in ReadFile exactly, or the value will
	    // load as the default.
	    SharedPreferences prefs = context.getSharedPreferences("threeF", Activity.MODE_PRIVATE);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putBoolean("endTopStartEvent" , endTopStartEvent.GetValue());
	    editor.putBoolean("endStartEvent" , endStartEvent.GetValue());
	    editor.putBoolean("endEndEvent" , endEndEvent.GetValue());

	    editor.putBoolean("get_keyM" , get_keyM.GetValue());
	    
	    editor.putBoolean("get_cake" , get_cake.GetValue());
	    editor.putBoolean("get_cake_sara" , get_cake_sara.GetValue());
	    editor.putBoolean("get_iceKey" , get_iceKey.GetValue());
	    editor.putBoolean("get_spoon" , get_spoon.GetValue());
	    editor.putBoolean("get_keyR" , get_keyR.GetValue());
	    editor.putBoolean("get_ginkey" , get_ginkey.GetValue());
	    editor.putBoolean("get_keyQ" , get_keyQ.GetValue());
	    editor.putBoolean("get_keyK" , get_keyK.GetValue());
	    
	    editor.putBoolean("set_keyR" , set_keyR.GetValue());
	    editor.putBoolean("set_keyM" , set_keyM.GetValue());
	    
	    editor.putBoolean("set_keyQ" , set_keyQ.GetValue());
	    
	    editor.putInt("jikan" , jikan);
	    editor.putInt("hun" , hun);
	    
	    editor.putBoolean("set_keyK" , set_keyK.GetValue());
	    editor.putBoolean("move_bed" , move_bed.GetValue());
	    editor.putBoolean("opened_reizoko" , opened_reizoko.GetValue());
	    editor.putBoolean("move_cafe" , move_cafe.GetValue());
	    
	    editor.putBoolean("isPassCodeOk" , isPassCodeOk.GetValue());
	    editor.putBoolean("opened_door" , opened_door.GetValue());
	    editor.putBoolean("move_keyK" , move_keyK.GetValue());
	    
	    
    	// commit writes synchronously before returning, so the data is on disk when SaveFile
    	// returns.
    	editor.commit(); // 保存
	}

	/// <summary>
	/// SharedPreferencesへの読み込み処理
	/// </summary>
	/// <returns>読み込んだか？</returns>
	protected boolean  ReadFile()
	{
	    // Missing keys fall back to false for flags and 12 for the ints, which is the state a
	    // fresh install or DeleteFile gives.
	    SharedPreferences prefs = context.getSharedPreferences("threeF", Activity.MODE_PRIVATE);
	    
	    this.endTopStartEvent.SetValue(prefs.getBoolean("endTopStartEvent", false) );
	    this.endStartEvent.SetValue(prefs.getBoolean("endStartEvent", false) );
	    this.endEndEvent.SetValue(prefs.getBoolean("endEndEvent", false) );
	    this.get_keyM.SetValue(prefs.getBoolean("get_keyM", false) );
	    this.get_cake.SetValue(prefs.getBoolean("get_cake", false) );
	    this.get_cake_sara.SetValue(prefs.getBoolean("get_cake_sara", false) );
	    this.get_iceKey.SetValue(prefs.getBoolean("get_iceKey", false) );
	    this.get_spoon.SetValue(prefs.getBoolean("get_spoon", false) );
	    this.get_keyR.SetValue(prefs.getBoolean("get_keyR", false) );
	    this.get_ginkey.SetValue(prefs.getBoolean("get_ginkey", false) );
	    this.get_keyQ.SetValue(prefs.getBoolean("get_keyQ", false) );
	    this.get_keyK.SetValue(prefs.getBoolean("get_keyK", false) );
	    this.set_keyR.SetValue(prefs.getBoolean("set_keyR", false) );
	    this.set_keyM.SetValue(prefs.getBoolean("set_keyM", false) );
	    this.set_keyQ.SetValue(prefs.getBoolean("set_keyQ", false) );
	    
	    this.jikan = prefs.getInt("jikan", 12);
	    this.hun = prefs.getInt("hun", 12);
	    
	    this.set_keyK.SetValue(prefs.getBoolean("set_keyK", false) );
	    
	    this.move_bed.SetValue(prefs.getBoolean("move_bed", false) );
	    this.opened_reizoko.SetValue(prefs.getBoolean("opened_reizoko", false) );
	    this.move_cafe.SetValue(prefs.getBoolean("move_cafe", false) );
	    
	    this.isPassCodeOk.SetValue(prefs.getBoolean("isPassCodeOk", false) );
	    this.opened_door.SetValue(prefs.getBoolean("opened_door", false) );
	    this.move_keyK.SetValue(prefs.getBoolean("move_keyK", false) );
	    
	    // Always returns true; nothing in this method reports a failure.
	    return true;
	}
	
	public void DeleteFile() {
	    SharedPreferences prefs = context.getSharedPreferences("threeF",  Activity.MODE_PRIVATE);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.clear();
	    editor.commit();
	    // Reloads so the in-memory fields match the now-empty file; without it the old values
	    // would remain and the next SaveFile would write them back.
	    ReadFile();
	}
	

}
