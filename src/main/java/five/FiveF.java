/*
 * Process-wide holder for five event flags of room five, each a CBoolean, mirrored in the private
 * SharedPreferences file "fiveF". The constructor loads the stored values, and callers then change
 * the flags in memory. SaveFile must be called for those changes to persist. DeleteFile wipes the
 * file and reloads the defaults.
 */
package five;

import Common.CBoolean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * フラッグが入っているクラス.
 */
public class FiveF {

    /**
     * Declared volatile so the double-checked lock in getInstance sees a fully built instance.
     */
    private static volatile FiveF fiveF;

    public CBoolean endTopStartEvent = new CBoolean();

    public CBoolean endStartEvent = new CBoolean();

    public CBoolean endEndEvent = new CBoolean();

    public CBoolean isPassCodeOk = new CBoolean();

    public CBoolean is_speak_yuna = new CBoolean();

    /**
     * SharedPreferencesのために使う
     */
    private Context context = null;

    // シングルトン
    private FiveF(Context pContext) {
        // Keeps the application context, which outlives the activity that may have passed
        // pContext.
        context = pContext.getApplicationContext();
        ReadFile();
    }

    public static FiveF getFiveF() {
        // Returns null until getInstance has run at least once.
        return fiveF;
    }

    public static FiveF getInstance(Context context) {
        try {
            if (fiveF == null) {
                synchronized (FiveF.class) {
                    if (fiveF == null) {
                        fiveF = new FiveF(context);
                    }
                }
            }

        }catch (Exception e){
            // If anything in the lazy creation throws, a fresh instance replaces the stored one.
            fiveF = new FiveF(context);
        }
        return fiveF;
    }

    public void SaveFile() {
        SharedPreferences pref = context.getSharedPreferences("fiveF", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();
        e.putBoolean("endTopStartEvent", endTopStartEvent.GetValue());
        e.putBoolean("endStartEvent", endStartEvent.GetValue());
        e.putBoolean("endEndEvent", endEndEvent.GetValue());
        e.putBoolean("isPassCodeOk", isPassCodeOk.GetValue());
        e.putBoolean("is_speak_yuna", is_speak_yuna.GetValue());
        // commit writes synchronously. These key strings must match the ones ReadFile reads.
        e.commit();
    }

    protected boolean ReadFile() {
        SharedPreferences pref = context.getSharedPreferences("fiveF", Context.MODE_PRIVATE);
        // Missing keys read as false, so with no saved file every flag starts off.
        endTopStartEvent.SetValue(pref.getBoolean("endTopStartEvent", false));
        endStartEvent.SetValue(pref.getBoolean("endStartEvent", false));
        endEndEvent.SetValue(pref.getBoolean("endEndEvent", false));
        isPassCodeOk.SetValue(pref.getBoolean("isPassCodeOk", false));
        is_speak_yuna.SetValue(pref.getBoolean("is_speak_yuna", false));
        return true;
    }

    public void DeleteFile() {
        SharedPreferences pref = context.getSharedPreferences("fiveF", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();
        e.clear();
        e.commit();
        // Reloading after the clear resets each in-memory flag to false, so the fields match the
        // emptied file.
        ReadFile();
    }
}
