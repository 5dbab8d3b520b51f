/*
 * Holds the game's saved on/off flags as public CBoolean fields on one lazily created instance,
 * and mirrors them to the private SharedPreferences file "oneF". The constructor keeps the
 * application context and calls ReadFile, so a new instance already holds the stored values.
 * Callers change flags in memory, and the changes persist only once SaveFile runs. DeleteFile
 * clears the stored file and reloads it, which sets every flag back to false. getOneF never
 * creates the instance, so it returns null until getInstance has run once.
 */
package one;

import Common.CBoolean;

import android.content.Context;
import android.content.SharedPreferences;

public class OneF {

	/**
	 * Volatile so that threads reading it outside the synchronized block in getInstance see a
	 * fully constructed instance.
	 */
	private static volatile OneF oneF = null;
	/**
	 * Holds the application-wide context, set in the constructor, so the long-lived singleton does
	 * not keep a short-lived caller context such as an Activity.
	 */
	private Context context = null;

	//自由に使えるフラグ
	public CBoolean endTopStartEvent = new CBoolean();//オープニング閲覧フラグ
	public CBoolean endStartEvent = new CBoolean();//ご挨拶閲覧フラグ
	public CBoolean callWarning = new CBoolean();//警告音
	public CBoolean endEndEvent = new CBoolean();//エンディング閲覧フラグ
	public CBoolean isSpeechTorio1 = new CBoolean();//とりお　音声入力フラグ
	public CBoolean get_kousi = new CBoolean();//格子取得
	public CBoolean get_kushakami2 = new CBoolean();//くしゃくしゃの紙あけるまえに2を取得したかフラグ
	public CBoolean get_kushakami2_open = new CBoolean();//くしゃくしゃの紙2をひらいたかどうか
	public CBoolean get_kushakami8 = new CBoolean();//くしゃくしゃの紙あけるまえに８を取得したかフラグ
	public CBoolean get_kushakami8_open = new CBoolean();//くしゃくしゃの紙８をひらいたかどうか
	public CBoolean get_kushakami1 = new CBoolean();//くしゃくしゃの紙あけるまえに1を取得したかフラグ
	public CBoolean get_kushakami1_open = new CBoolean();//くしゃくしゃの紙1をひらいたかどうか
	public CBoolean get_kushakami12 = new CBoolean();//１２の紙
	public CBoolean get_kushakami81 = new CBoolean();//８１の紙
	public CBoolean get_kushakami812 = new CBoolean();//８１２の紙
	public CBoolean get_ginKey = new CBoolean();//銀ノカギ取得
	public CBoolean get_horse = new CBoolean();//馬を取得したかどうか
	public CBoolean isOpenTana = new CBoolean();//AのRoomCVのタナが開いているか
	public CBoolean get_jucghi = new CBoolean();//蛇口を取得したかどうか
	public CBoolean set_jugchi = new CBoolean();//蛇口を埋め込めたかどうか
	public CBoolean set_horse = new CBoolean();//馬を埋め込めたかどうか
	public CBoolean is_move_wine = new CBoolean();//Bの奥がスライドしたかどうか
	public CBoolean is_move_taru = new CBoolean();//Bのケースが並んだかどうか
	public CBoolean is_yuka_key_open = new CBoolean();//ACの銀色のカギを開けたかどうか
	public CBoolean get_kinKey = new CBoolean();//金のカギ
	public CBoolean is_mekure_block = new CBoolean();//めくれブロック

	private OneF(Context context){
		this.context=context.getApplicationContext();
		// Loads the stored flags at construction, so no caller has to call ReadFile before reading
		// a flag.
		ReadFile();
	}

	/**
	 * Returns null before the first getInstance call; OneRoomC.setOpenedTana calls it and needs
	 * the instance to exist already.
	 */
	public static OneF getOneF(){
		return oneF;
	}
	public static OneF getInstance(Context context){
		try{
			// The first check skips locking once the instance exists, and the second check inside
			// the lock stops two threads that both saw null from each building one.
			if (oneF == null){
	            synchronized (OneF.class){
	                if (oneF == null){
	                	oneF = new OneF(context);
	                }
	            }
	        }
		}catch(Exception e){
			// If the block above throws, a fresh instance is built outside the lock and replaces
			// the field.
			oneF = new OneF(context);
		}
		return oneF;
	}

	/**
	 * ファイルの書き込み
	 */
	public void SaveFile(){
		SharedPreferences pref;

		// Uses the same file name "oneF" as ReadFile and DeleteFile, so all three work on one
		// store.
		pref = context.getSharedPreferences("oneF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// Each key equals its field name; a new flag needs a put here and a get with the same key
		// in ReadFile, or it is not saved or not restored.
		editor.putBoolean("endTopStartEvent", endTopStartEvent.GetValue());
		editor.putBoolean("endStartEvent", endStartEvent.GetValue());
		editor.putBoolean("callWarning", callWarning.GetValue());
		editor.putBoolean("endEndEvent", endEndEvent.GetValue());
		editor.putBoolean("isSpeechTorio1", isSpeechTorio1.GetValue());

		editor.putBoolean("get_kousi", get_kousi.GetValue());
		editor.putBoolean("get_kushakami2", get_kushakami2.GetValue());
		editor.putBoolean("get_kushakami2_open", get_kushakami2_open.GetValue());
		editor.putBoolean("get_kushakami8", get_kushakami8.GetValue());
		editor.putBoolean("get_kushakami8_open", get_kushakami8_open.GetValue());
		editor.putBoolean("get_kushakami1", get_kushakami1.GetValue());
		editor.putBoolean("get_kushakami1_open", get_kushakami1_open.GetValue());
		editor.putBoolean("get_kushakami12", get_kushakami12.GetValue());
		editor.putBoolean("get_kushakami81", get_kushakami81.GetValue());
		editor.putBoolean("get_kushakami812", get_kushakami812.GetValue());
		editor.putBoolean("get_ginKey", get_ginKey.GetValue());
		editor.putBoolean("get_horse", get_horse.GetValue());
		editor.putBoolean("isOpenTana", isOpenTana.GetValue());
		editor.putBoolean("get_jucghi", get_jucghi.GetValue());
		editor.putBoolean("set_jugchi", set_jugchi.GetValue());

		editor.putBoolean("set_horse", set_horse.GetValue());
		editor.putBoolean("is_move_wine", is_move_wine.GetValue());
		editor.putBoolean("is_move_taru", is_move_taru.GetValue());
		editor.putBoolean("is_yuka_key_open", is_yuka_key_open.GetValue());
		editor.putBoolean("get_kinKey", get_kinKey.GetValue());
		editor.putBoolean("is_mekure_block", is_mekure_block.GetValue());

		// commit writes synchronously, so the values are stored before SaveFile returns.
		editor.commit();

	}

	/**
	 * ファイルの読み込み
	 */
	protected boolean ReadFile(){
		SharedPreferences pref;

		pref = context.getSharedPreferences("oneF", Context.MODE_PRIVATE);

		// A missing key, as on first run or after DeleteFile, yields the default false.
		endTopStartEvent.SetValue(pref.getBoolean("endTopStartEvent", false));
		endStartEvent.SetValue(pref.getBoolean("endStartEvent", false));
		callWarning.SetValue(pref.getBoolean("callWarning", false));
		endEndEvent.SetValue(pref.getBoolean("endEndEvent", false));
		isSpeechTorio1.SetValue(pref.getBoolean("isSpeechTorio1", false));

		get_kousi.SetValue(pref.getBoolean("get_kousi", false));
		get_kushakami2.SetValue(pref.getBoolean("get_kushakami2", false));
		get_kushakami2_open.SetValue(pref.getBoolean("get_kushakami2_open", false));
		get_kushakami8.SetValue(pref.getBoolean("get_kushakami8", false));
		get_kushakami8_open.SetValue(pref.getBoolean("get_kushakami8_open", false));
		get_kushakami1.SetValue(pref.getBoolean("get_kushakami1", false));
		get_kushakami1_open.SetValue(pref.getBoolean("get_kushakami1_open", false));
		get_kushakami12.SetValue(pref.getBoolean("get_kushakami12", false));
		get_kushakami81.SetValue(pref.getBoolean("get_kushakami81", false));
		get_kushakami812.SetValue(pref.getBoolean("get_kushakami812", false));
		get_ginKey.SetValue(pref.getBoolean("get_ginKey", false));
		get_horse.SetValue(pref.getBoolean("get_horse", false));
		isOpenTana.SetValue(pref.getBoolean("isOpenTana", false));

		get_jucghi.SetValue(pref.getBoolean("get_jucghi", false));
		set_jugchi.SetValue(pref.getBoolean("set_jugchi", false));

		set_horse.SetValue(pref.getBoolean("set_horse", false));
		is_move_wine.SetValue(pref.getBoolean("is_move_wine", false));
		is_move_taru.SetValue(pref.getBoolean("is_move_taru", false));
		is_yuka_key_open.SetValue(pref.getBoolean("is_yuka_key_open", false));
		get_kinKey.SetValue(pref.getBoolean("get_kinKey", false));
		is_mekure_block.SetValue(pref.getBoolean("is_mekure_block", false));

		// Returns true on every path; nothing here reports a failed read.
		return true;

	}

	/**
	 * ファイルの削除
	 */
	public void DeleteFile(){
		SharedPreferences pref;

		pref = context.getSharedPreferences("oneF", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = pref.edit();

		editor.clear();//全削除

		// Stores the cleared state; ReadFile then finds no keys and sets every in-memory flag to
		// false, so a later SaveFile cannot write the old values back.
		editor.commit();
		ReadFile();
	}

}
