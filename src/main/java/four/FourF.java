/*
 * Holds the progress flags of scene Four as one shared object and keeps them in Android
 * SharedPreferences under the name "fourF". getInstance builds the object once, and its
 * constructor reads every stored value into the public CBoolean fields and three int item slots,
 * so callers see saved progress at once. Game code changes the fields in memory, and nothing is
 * stored until SaveFile writes them all back. DeleteFile wipes the store and reloads the defaults,
 * and getFourF only returns an instance after getInstance has run.
 */
package four;

import Common.CBoolean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * シーンFourのフラグを保持するクラス<br>
 * android.content.SharedPreferencesに変数を保持する<br>
 *
 * シングルトンで動作
 */
public class FourF {

	/**
	 * Each CBoolean field is stored under a key equal to its own name. A new field needs a
	 * matching put in SaveFile and get in ReadFile, or its value is lost on restart.
	 */
	public CBoolean endTopStartEvent = new CBoolean();
    public CBoolean endStartEvent = new CBoolean();
    public CBoolean callWarning = new CBoolean();
    public CBoolean endEndEvent = new CBoolean();

    public CBoolean getIsiAo = new CBoolean();
    public CBoolean getIsiKi = new CBoolean();
    public CBoolean getIsiAka = new CBoolean();
    public CBoolean getRingo = new CBoolean();
    public CBoolean getCoin = new CBoolean();
    public CBoolean getSeisho = new CBoolean();
    public CBoolean getMatch = new CBoolean();
    public CBoolean getOpenedMatch = new CBoolean();
    public CBoolean getBaketu = new CBoolean();
    public CBoolean getKesigomu = new CBoolean();
    public CBoolean getDaiyakagi = new CBoolean();
    public CBoolean getkagi = new CBoolean();

    public CBoolean eraseRakugaki = new CBoolean();
    public CBoolean spokenHi = new CBoolean();
    public CBoolean moveIsiAo = new CBoolean();
    public CBoolean setIsiAo = new CBoolean();
    public CBoolean setIsiKi = new CBoolean();
    public CBoolean setIsiAka = new CBoolean();

    /**
     * These package-private item slots are stored as ints and read back as 0 when nothing is
     * stored, including after DeleteFile.
     */
    int setLeftItem;
    int setCenterItem;
    int setRightItem;

    public CBoolean isChangeE = new CBoolean();
    public CBoolean openKeyBox = new CBoolean();
    public CBoolean switchTobira = new CBoolean();
    public CBoolean spokenKitto = new CBoolean();
    public CBoolean openTakarabako = new CBoolean();
    public CBoolean appearKagi = new CBoolean();
    public CBoolean setDanroDaiyaKagi = new CBoolean();
    public CBoolean fireDanro = new CBoolean();

    public CBoolean isDengenOn = new CBoolean();

    /**
     * volatile so that the double-checked null test in getInstance sees a fully built object from
     * other threads.
     */
    private static volatile FourF fourF;

	private Context context = null;

	private FourF(Context pContext) {
		// Keeps the application context rather than the one passed in, so the singleton does not
		// hold an Activity alive. ReadFile then fills every field before the object is returned.
		context = pContext.getApplicationContext();
		ReadFile();
	}

	/**
	 * シングルトンクラスの取得
	 */
	public static FourF getFourF() {
		// Returns null until getInstance has been called once, and never creates the object
		// itself.
		return fourF;
	}

	/**
	 * Double-checked locking: the outer test skips the lock once the instance exists, and the
	 * inner test stops two threads that both saw null from building two objects.
	 */
	public static FourF getInstance(Context context) {
		try {
			if (fourF == null) {
				synchronized (FourF.class) {
					if (fourF == null) {
						fourF = new FourF(context);
					}
				}
			}
		} catch (Exception e) {
			// If construction throws, one more unsynchronized attempt is made, and an exception
			// from this second call reaches the caller.
			fourF = new FourF(context);
		}
		return fourF;
	}


	public void SaveFile() {
		// MODE_PRIVATE limits the store to this app. The same store name is used in ReadFile and
		// DeleteFile.
		SharedPreferences pref = this.context.getSharedPreferences("fourF", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("endTopStartEvent", endTopStartEvent.GetValue());
        editor.putBoolean("endStartEvent", endStartEvent.GetValue());
        editor.putBoolean("callWarning", callWarning.GetValue());
        editor.putBoolean("endEndEvent", endEndEvent.GetValue());
        editor.putBoolean("getIsiAo", getIsiAo.GetValue());
        editor.putBoolean("getIsiKi", getIsiKi.GetValue());
        editor.putBoolean("getIsiAka", getIsiAka.GetValue());
        editor.putBoolean("getRingo", getRingo.GetValue());
        editor.putBoolean("getCoin", getCoin.GetValue());
        editor.putBoolean("getSeisho", getSeisho.GetValue());
        editor.putBoolean("getMatch", getMatch.GetValue());
        editor.putBoolean("getOpenedMatch", getOpenedMatch.GetValue());
        editor.putBoolean("getBaketu", getBaketu.GetValue());
        editor.putBoolean("getKesigomu", getKesigomu.GetValue());
        editor.putBoolean("getDaiyakagi", getDaiyakagi.GetValue());
        editor.putBoolean("getkagi", getkagi.GetValue());
        editor.putBoolean("eraseRakugaki", eraseRakugaki.GetValue());
        editor.putBoolean("spokenHi", spokenHi.GetValue());
        editor.putBoolean("moveIsiAo", moveIsiAo.GetValue());
        editor.putBoolean("setIsiAo", setIsiAo.GetValue());
        editor.putBoolean("setIsiKi", setIsiKi.GetValue());
        editor.putBoolean("setIsiAka", setIsiAka.GetValue());
        editor.putBoolean("isChangeE", isChangeE.GetValue());
        editor.putBoolean("openKeyBox", openKeyBox.GetValue());
        editor.putBoolean("switchTobira", switchTobira.GetValue());
        editor.putBoolean("spokenKitto", spokenKitto.GetValue());
        editor.putBoolean("openTakarabako", openTakarabako.GetValue());
        editor.putBoolean("appearKagi", appearKagi.GetValue());
        editor.putBoolean("setDanroDaiyaKagi", setDanroDaiyaKagi.GetValue());
        editor.putBoolean("fireDanro", fireDanro.GetValue());
        editor.putBoolean("isDengenOn", isDengenOn.GetValue());

        editor.putInt("setLeftItem", setLeftItem);
        editor.putInt("setCenterItem", setCenterItem);
        editor.putInt("setRightItem", setRightItem);

		// commit writes synchronously on the calling thread, so a ReadFile straight after sees
		// these values.
		editor.commit();
	}

	protected boolean ReadFile() {
		SharedPreferences pref = this.context.getSharedPreferences("fourF", Context.MODE_PRIVATE);
		// A key missing from the store yields the default, so on a first run or after a clear
		// every flag is set to false. The int slots below fall back to 0 the same way.
		endTopStartEvent.SetValue(pref.getBoolean("endTopStartEvent", false));
        endStartEvent.SetValue(pref.getBoolean("endStartEvent", false));
        endEndEvent.SetValue(pref.getBoolean("endEndEvent", false));
        callWarning.SetValue(pref.getBoolean("callWarning", false));
        getIsiAo.SetValue(pref.getBoolean("getIsiAo", false));
        getIsiKi.SetValue(pref.getBoolean("getIsiKi", false));
        getIsiAka.SetValue(pref.getBoolean("getIsiAka", false));
        getRingo.SetValue(pref.getBoolean("getRingo", false));
        getCoin.SetValue(pref.getBoolean("getCoin", false));
        getSeisho.SetValue(pref.getBoolean("getSeisho", false));
        getMatch.SetValue(pref.getBoolean("getMatch", false));
        getOpenedMatch.SetValue(pref.getBoolean("getOpenedMatch", false));
        getBaketu.SetValue(pref.getBoolean("getBaketu", false));
        getKesigomu.SetValue(pref.getBoolean("getKesigomu", false));
        getDaiyakagi.SetValue(pref.getBoolean("getDaiyakagi", false));
        getkagi.SetValue(pref.getBoolean("getkagi", false));
        eraseRakugaki.SetValue(pref.getBoolean("eraseRakugaki", false));
        spokenHi.SetValue(pref.getBoolean("spokenHi", false));
        moveIsiAo.SetValue(pref.getBoolean("moveIsiAo", false));
        setIsiAo.SetValue(pref.getBoolean("setIsiAo", false));
        setIsiKi.SetValue(pref.getBoolean("setIsiKi", false));
        setIsiAka.SetValue(pref.getBoolean("setIsiAka", false));
        isChangeE.SetValue(pref.getBoolean("isChangeE", false));
        openKeyBox.SetValue(pref.getBoolean("openKeyBox", false));
        switchTobira.SetValue(pref.getBoolean("switchTobira", false));
        spokenKitto.SetValue(pref.getBoolean("spokenKitto", false));
        openTakarabako.SetValue(pref.getBoolean("openTakarabako", false));
        appearKagi.SetValue(pref.getBoolean("appearKagi", false));
        setDanroDaiyaKagi.SetValue(pref.getBoolean("setDanroDaiyaKagi", false));
        fireDanro.SetValue(pref.getBoolean("fireDanro", false));
        isDengenOn.SetValue(pref.getBoolean("isDengenOn", false));

        setLeftItem = pref.getInt("setLeftItem", 0);
        setCenterItem = pref.getInt("setCenterItem", 0);
        setRightItem = pref.getInt("setRightItem", 0);
		// Always returns true, since no step here reports a failure.
		return true;
	    }

	public void DeleteFile() {
		SharedPreferences pref = this.context.getSharedPreferences("fourF", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = pref.edit();

		//全消去
		editor.clear();
		// clear followed by commit removes every key in the fourF store, including any key not
		// listed in SaveFile.
		editor.commit();

		// Reloads from the now empty store, so the existing CBoolean objects, which other code may
		// already reference, drop to false and the slots to 0 without a new instance being made.
		ReadFile();
	}
}
