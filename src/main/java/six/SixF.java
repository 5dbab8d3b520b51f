/*
 * Holds the day-six progress flags as one shared object made of mutable CBoolean wrappers, and
 * copies them to and from an app-private SharedPreferences file named sixF. getInstance builds the
 * object once, and its constructor loads every flag, so callers read and change the public fields
 * directly. Changes stay in memory until SaveFile writes all flags back. DeleteFile empties the
 * file and reloads, which leaves every flag false. Each flag is stored under a key spelled like
 * its field, so SaveFile and ReadFile must list the same keys.
 */
package six;

import Common.CBoolean;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * 六日目フラグ管理用のクラス
 */
public class SixF
{
	/**
	 * The single shared instance. It is volatile so that a thread which sees it non-null in
	 * getInstance's unlocked check also sees the fully built object. It stays null until
	 * getInstance first runs.
	 */
	private static volatile SixF sixF;
	
	/**
	 * ReadFile overwrites every flag during construction, so the wrapper's own starting value
	 * never shows. A key missing from the file loads as false.
	 */
	public CBoolean endTopStartEvent = new CBoolean();  //ボツトップ(黒)を押したか
	public CBoolean endStartEvent = new CBoolean();  //最初の楽屋イベントが終わったか
	public CBoolean callWarning = new CBoolean();  //電話を受けたか
	public CBoolean endEndEvent = new CBoolean();  //終わりの楽屋イベントが終わったか
	public CBoolean is_spoke_Kizu = new CBoolean(); //傷のことを言ってもらうイベントをすませたかどうか
	public CBoolean is_spoke_tana = new CBoolean(); //姫塚のひみつを知ったかどうか
	public CBoolean is_move_e = new CBoolean(); //絵を動かせるかどうか
	public CBoolean get_mimikaki = new CBoolean(); //耳かきを入手したかどうか
	public CBoolean get_hukuro = new CBoolean(); //ふくろを入手したかどうか
	public CBoolean get_totte = new CBoolean(); //取手を入手したかどうか
	public CBoolean get_hukuroOpen = new CBoolean(); //開いたふくろを取ったかどうか
	public CBoolean get_tama = new CBoolean(); //弾丸を取ったかどうか
	public CBoolean is_kona_all = new CBoolean(); //粉が全部出ているかどうか
	public CBoolean is_kona_pass = new CBoolean(); //粉が晴れたかどうか
	public CBoolean is_opened_tana = new CBoolean(); //姫塚のふたを開けたかどうか
	public CBoolean is_pass_ok = new CBoolean(); //通路に入れるかどうか
	public CBoolean set_totte = new CBoolean(); //取っ手をセットしたかどうか
	public CBoolean found_bakudan = new CBoolean(); //爆弾をみつけたかどうか
	public CBoolean get_rose = new CBoolean(); //炎バラの花を取ったかどうか
	public CBoolean get_roseWithFlag = new CBoolean(); //旗のかかった炎バラを取ったかどうか
	public CBoolean get_flag_rose = new CBoolean(); //バラの旗を取ったかどうか
	public CBoolean get_flag_tizu = new CBoolean(); //地図の旗を取ったかどうか
	public CBoolean get_flag_sofa = new CBoolean(); //ソファの旗を取ったかどうか
	public CBoolean is_kesi_pinHidariShita = new CBoolean(); //左下のピンが消えているかどうか
	public CBoolean is_kesi_pinMigiUe = new CBoolean(); //右上のピンが消えているかどうか
	public CBoolean is_kesi_pinMigiShita = new CBoolean(); //右下のピンが消えているかどうか
	public CBoolean is_move_tizu = new CBoolean(); //地図を取ったかどうか
	public CBoolean is_light_ok = new CBoolean(); //ライト点灯のためのカギを回したかどうか
	public CBoolean is_flag_ok = new CBoolean(); //ピンのついた旗が揃っているかどうか
	/**
	 * This field and the five set_flag fields below are separate flags, each saved and loaded
	 * under its own name.
	 */
	public CBoolean set_flagLeftUeA = new CBoolean(); //旗をセットしたかどうか
	public CBoolean set_flagRightUe = new CBoolean(); 
	public CBoolean set_flagLeftShita = new CBoolean();
	public CBoolean set_flagLeftCenterA = new CBoolean();
	public CBoolean set_flagRightCenter = new CBoolean();
	public CBoolean set_flagRightShitaA = new CBoolean();
	public CBoolean set_tama = new CBoolean(); //弾丸をセットしたかどうか
	/**
	 * This field and the five on_light fields below are separate flags, each saved and loaded
	 * under its own name.
	 */
	public CBoolean on_lightLeftUeA = new CBoolean(); //光ともいているかどうか
	public CBoolean on_lightRightUe = new CBoolean();
	public CBoolean on_lightLeftShita = new CBoolean();
	public CBoolean on_lightLeftCenter = new CBoolean();
	public CBoolean on_lightRightShitaA = new CBoolean();
	public CBoolean on_lightRightCenterA = new CBoolean();

	/**
	 * Stays null until the constructor runs, and is used only to open the sixF preferences file.
	 * Holding the application context means the singleton does not keep the caller's own context,
	 * such as an activity, alive.
	 */
	private Context context=null;
	
	/**
	 * Private, so getInstance is the only way to create the object. The context must be stored
	 * before ReadFile runs, because ReadFile opens the preferences through it.
	 */
	private SixF(Context pContext)
	{
		context = pContext.getApplicationContext();
		ReadFile();
	}
	
	/**
	 * Returns the instance without creating it, so it gives null until getInstance has been called
	 * once with a context.
	 */
	public static SixF getSixF()
	{
		return sixF;
	}
	
	/**
	 * Uses double-checked locking: the outer check skips the lock once the instance exists, and
	 * the inner check stops two threads that both passed the outer check from building two
	 * instances. The context argument matters only on the first successful call; later calls
	 * ignore it.
	 */
	public static SixF getInstance(Context context) {
		try {
			if (sixF == null) {
				synchronized(SixF.class) {
					if (sixF == null) {
						sixF = new SixF(context);
					}
				}
			}
		} catch (Exception e) {
			// If construction throws, for example while reading preferences, one more instance is
			// built outside the lock and stored. An exception from that second attempt reaches the
			// caller.
			sixF=new SixF(context);
		}
		return sixF;
	}
	
	/**
	 * Writes every flag into the sixF file in one edit. Each key must be spelled exactly as in
	 * ReadFile, or a saved flag will not load back and will read as false.
	 */
	public void SaveFile(){
		SharedPreferences pref=context.getSharedPreferences("sixF", Context.MODE_PRIVATE);
		SharedPreferences.Editor e= pref.edit();
		e.putBoolean("endTopStartEvent",this.endTopStartEvent.GetValue());
		e.putBoolean("endStartEvent",this.endStartEvent.GetValue());
		e.putBoolean("callWarning",this.callWarning.GetValue());
		e.putBoolean("endEndEvent",this.endEndEvent.GetValue());
		e.putBoolean("is_spoke_Kizu",this.is_spoke_Kizu.GetValue());
		e.putBoolean("is_spoke_tana",this.is_spoke_tana.GetValue());
		e.putBoolean("is_move_e",this.is_move_e.GetValue());
		e.putBoolean("get_mimikaki",this.get_mimikaki.GetValue());
		e.putBoolean("get_hukuro",this.get_hukuro.GetValue());
		e.putBoolean("get_totte",this.get_totte.GetValue());
		e.putBoolean("get_hukuroOpen",this.get_hukuroOpen.GetValue()); //開いたふくろを取ったかどうか
		e.putBoolean("get_tama",this.get_tama.GetValue()); //弾丸を取ったかどうか
		e.putBoolean("is_kona_all", this.is_kona_all.GetValue()); //粉が全部出ているかどうか
		e.putBoolean("is_kona_pass",this.is_kona_pass.GetValue()); //粉が晴れたかどうか
		e.putBoolean("is_opened_tana",this.is_opened_tana.GetValue()); //姫塚のふたを開けたかどうか
		e.putBoolean("is_pass_ok",this.is_pass_ok.GetValue()); //通路に入れるかどうか
		e.putBoolean("set_totte",this.set_totte.GetValue()); //取っ手をセットしたかどうか
		e.putBoolean("found_bakudan",this.found_bakudan.GetValue()); //爆弾をみつけたかどうか
		e.putBoolean("get_rose",this.get_rose.GetValue());
		e.putBoolean("get_roseWithFlag",this.get_roseWithFlag.GetValue());
		e.putBoolean("get_flag_rose",this.get_flag_rose.GetValue());
		e.putBoolean("get_flag_tizu",this.get_flag_tizu.GetValue());
		e.putBoolean("get_flag_sofa",this.get_flag_sofa.GetValue());
		e.putBoolean("is_kesi_pinHidariShita",this.is_kesi_pinHidariShita.GetValue()); 
		e.putBoolean("is_kesi_pinMigiUe",this.is_kesi_pinMigiUe.GetValue()); 
		e.putBoolean("is_kesi_pinMigiShita",this.is_kesi_pinMigiShita.GetValue()); 
		e.putBoolean("is_move_tizu",this.is_move_tizu.GetValue()); 
		e.putBoolean("is_light_ok",this.is_light_ok.GetValue());
		e.putBoolean("is_flag_ok",this.is_flag_ok.GetValue()); 
		e.putBoolean("set_flagLeftUeA",this.set_flagLeftUeA.GetValue());
		e.putBoolean("set_flagRightUe",this.set_flagRightUe.GetValue()); 
		e.putBoolean("set_flagLeftShita",this.set_flagLeftShita.GetValue()); 
		e.putBoolean("set_flagLeftCenterA",this.set_flagLeftCenterA.GetValue());
		e.putBoolean("set_flagRightCenter",this.set_flagRightCenter.GetValue()); 
		e.putBoolean("set_flagRightShitaA",this.set_flagRightShitaA.GetValue()); 
		e.putBoolean("set_tama",this.set_tama.GetValue()); 
		e.putBoolean("on_lightLeftUeA",this.on_lightLeftUeA.GetValue());
		e.putBoolean("on_lightRightUe",this.on_lightRightUe.GetValue()); 
		e.putBoolean("on_lightLeftShita",this.on_lightLeftShita.GetValue()); 
		e.putBoolean("on_lightLeftCenter",this.on_lightLeftCenter.GetValue());
		e.putBoolean("on_lightRightShitaA",this.on_lightRightShitaA.GetValue()); 
		e.putBoolean("on_lightRightCenterA",this.on_lightRightCenterA.GetValue());
		// Nothing reaches the file until this synchronous commit, and its boolean result is
		// ignored. Without it every putBoolean above would be lost.
		e.commit();
	}
	
	/**
	 * Sets each existing CBoolean in place, so code that already holds a reference to a flag
	 * object sees the loaded value. An absent key, as on a fresh install or after DeleteFile,
	 * gives false. The method returns true in every case.
	 */
	protected boolean ReadFile(){
		SharedPreferences pref=context.getSharedPreferences("sixF", Context.MODE_PRIVATE);
		this.endTopStartEvent.SetValue(pref.getBoolean("endTopStartEvent",false));
		this.endStartEvent.SetValue(pref.getBoolean("endStartEvent",false));
		this.callWarning.SetValue(pref.getBoolean("callWarning",false));
		this.endEndEvent.SetValue(pref.getBoolean("endEndEvent",false));
		this.is_spoke_Kizu.SetValue(pref.getBoolean("is_spoke_Kizu",false));
		this.is_spoke_tana.SetValue(pref.getBoolean("is_spoke_tana",false));
		this.is_move_e.SetValue(pref.getBoolean("is_move_e",false));
		this.get_mimikaki.SetValue(pref.getBoolean("get_mimikaki",false));
		this.get_hukuro.SetValue(pref.getBoolean("get_hukuro",false));
		this.get_totte.SetValue(pref.getBoolean("get_totte",false));
		this.get_hukuroOpen.SetValue(pref.getBoolean("get_hukuroOpen",false)); //開いたふくろを取ったかどうか
		this.get_tama.SetValue(pref.getBoolean("get_tama",false)); //弾丸を取ったかどうか
		this.is_kona_all.SetValue(pref.getBoolean("is_kona_all",false)); //粉が全部出ているかどうか
		this.is_kona_pass.SetValue(pref.getBoolean("is_kona_pass",false)); //粉が晴れたかどうか
		this.is_opened_tana.SetValue(pref.getBoolean("is_opened_tana",false)); //姫塚のふたを開けたかどうか
		this.is_pass_ok.SetValue(pref.getBoolean("is_pass_ok",false)); //通路に入れるかどうか
		this.set_totte.SetValue(pref.getBoolean("set_totte",false)); //取っ手をセットしたかどうか
		this.found_bakudan.SetValue(pref.getBoolean("found_bakudan",false)); //爆弾をみつけたかどうか
		this.get_rose.SetValue(pref.getBoolean("get_rose",false));
		this.get_roseWithFlag.SetValue(pref.getBoolean("get_roseWithFlag",false));
		this.get_flag_rose.SetValue(pref.getBoolean("get_flag_rose",false));
		this.get_flag_tizu.SetValue(pref.getBoolean("get_flag_tizu",false));
		this.get_flag_sofa.SetValue(pref.getBoolean("get_flag_sofa",false));
		this.is_kesi_pinHidariShita.SetValue(pref.getBoolean("is_kesi_pinHidariShita",false)); 
		this.is_kesi_pinMigiUe.SetValue(pref.getBoolean("is_kesi_pinMigiUe",false)); 
		this.is_kesi_pinMigiShita.SetValue(pref.getBoolean("is_kesi_pinMigiShita",false)); 
		this.is_move_tizu.SetValue(pref.getBoolean("is_move_tizu",false)); 
		this.is_light_ok.SetValue(pref.getBoolean("is_light_ok",false));
		this.is_flag_ok.SetValue(pref.getBoolean("is_flag_ok",false)); 
		this.set_flagLeftUeA.SetValue(pref.getBoolean("set_flagLeftUeA",false));
		this.set_flagRightUe.SetValue(pref.getBoolean("set_flagRightUe",false)); 
		this.set_flagLeftShita.SetValue(pref.getBoolean("set_flagLeftShita",false)); 
		this.set_flagLeftCenterA.SetValue(pref.getBoolean("set_flagLeftCenterA",false));
		this.set_flagRightCenter.SetValue(pref.getBoolean("set_flagRightCenter",false)); 
		this.set_flagRightShitaA.SetValue(pref.getBoolean("set_flagRightShitaA",false)); 
		this.set_tama.SetValue(pref.getBoolean("set_tama",false)); 
		this.on_lightLeftUeA.SetValue(pref.getBoolean("on_lightLeftUeA",false));
		this.on_lightRightUe.SetValue(pref.getBoolean("on_lightRightUe",false)); 
		this.on_lightLeftShita.SetValue(pref.getBoolean("on_lightLeftShita",false)); 
		this.on_lightLeftCenter.SetValue(pref.getBoolean("on_lightLeftCenter",false));
		this.on_lightRightShitaA.SetValue(pref.getBoolean("on_lightRightShitaA",false)); 
		this.on_lightRightCenterA.SetValue(pref.getBoolean("on_lightRightCenterA",false));
		
		return true;
	}
	
	/**
	 * Resets progress: clear and commit remove every key from the sixF file. ReadFile then runs
	 * against the empty file and sets each flag to false. Reading after the commit matters,
	 * because otherwise the in-memory flags would keep their old values.
	 */
	public void DeleteFile(){
		SharedPreferences pref=context.getSharedPreferences("sixF", Context.MODE_PRIVATE);
		SharedPreferences.Editor e= pref.edit();
		e.clear();
		e.commit();
		ReadFile();
	}
}
