/*
 * Keeps one shared set of progress flags and twelve integer slots, stored in the private
 * SharedPreferences file "twoF". getInstance builds the object lazily, and its constructor calls
 * ReadFile, so each field starts from its saved value, or from false or 0 when the key is absent.
 * Callers change the public fields directly and must call SaveFile for the changes to last.
 * DeleteFile wipes the file and reloads the fields. getTwoF returns only what getInstance has
 * already built, so it gives null before the first getInstance call.
 */
package two;

import Common.CBoolean;

import android.content.Context;
import android.content.SharedPreferences;

public class TwoF {
	   /**
	    * volatile so that a thread reading this outside the lock in getInstance sees a fully
	    * constructed object and not a partly published reference.
	    */
	   private static volatile TwoF twoF = null;
	   /**
	    * The application context is used, not the one passed in, so this long-lived object does
	    * not hold on to an Activity that may be destroyed.
	    */
	   private Context context = null;
	   public CBoolean get_nBookOtome= new CBoolean();
	   public CBoolean get_nBookSisi= new CBoolean();
	   public CBoolean get_nBookHituji= new CBoolean();
	   public CBoolean get_nBookUsi= new CBoolean();
	   public CBoolean open_kakusiTobira= new CBoolean();
	   public CBoolean appear_kakusiTobira= new CBoolean();
	   
	   public CBoolean speakYuna_isekai= new CBoolean();
	   public CBoolean speakHero_12= new CBoolean();

	   public CBoolean speakYuna_12= new CBoolean();
	   
	   /**
	    * Each slot is saved under a key equal to its field name and reads back as 0 if it was
	    * never saved.
	    */
	   public int setKind_blockUsagi;
	   public int setKind_blockUo;
	   public int setKind_blockOhituji;
	   public int setKind_blockOusi;
	   public int setKind_blockHutago;
	   public int setKind_blockWasi;
	   public int setKind_blockSisi;
	   public int setKind_blockZou;
	   public int setKind_blockSasori;
	   public int setKind_blockOtome;
	   public int setKind_blockIte;
	   public int setKind_blockKujira;
	   
	   public CBoolean endTopStartEvent= new CBoolean();	 
	   public CBoolean endStartEvent= new CBoolean();
	   
	   public CBoolean endEndEvent= new CBoolean();
	   
	   /**
	    * Private, so instances come only from getInstance; reading here means a new instance
	    * already reflects the last SaveFile.
	    */
	   private TwoF(Context pContext){
			context = pContext.getApplicationContext();
			ReadFile();
		 }
	   public static TwoF getTwoF(){
			return twoF;
		 }
	   /**
	    * Double-checked locking: the outer test skips the lock once the instance exists, and the
	    * inner test stops a thread that waited on the lock from building a second one. After the
	    * first call the context argument is ignored.
	    */
	   public static TwoF getInstance(Context context){
			try{
				if(twoF == null){
				  synchronized(TwoF.class){
					 if(twoF == null){
					  twoF = new TwoF(context);
					}
				  }
				}
			 }
			 catch(Exception e) { 
				twoF = new TwoF(context);
			 }
			return(twoF);
		 }
	   
	   /**
	    * Writes all 24 fields, 12 booleans and 12 ints, under keys equal to the field names;
	    * commit writes synchronously, so the values are on disk when this returns.
	    */
	   public void SaveFile(){
		      SharedPreferences pref = context.getSharedPreferences("twoF", Context.MODE_PRIVATE);
		      SharedPreferences.Editor editor = pref.edit();
		      
		      editor.putBoolean("get_nBookOtome", get_nBookOtome.GetValue());
		      editor.putBoolean("get_nBookSisi", get_nBookSisi.GetValue()); 
		      editor.putBoolean("get_nBookHituji", get_nBookHituji.GetValue());
		      editor.putBoolean("get_nBookUsi", get_nBookUsi.GetValue());
		      
		      editor.putInt("setKind_blockUsagi", setKind_blockUsagi);
		      editor.putInt("setKind_blockUo", setKind_blockUo);
		      editor.putInt("setKind_blockOhituji", setKind_blockOhituji);
		      editor.putInt("setKind_blockOusi", setKind_blockOusi);
		      editor.putInt("setKind_blockHutago", setKind_blockHutago);
		      editor.putInt("setKind_blockWasi", setKind_blockWasi);
		      editor.putInt("setKind_blockSisi", setKind_blockSisi);
		      editor.putInt("setKind_blockZou", setKind_blockZou);
		      editor.putInt("setKind_blockSasori", setKind_blockSasori);
		      editor.putInt("setKind_blockOtome", setKind_blockOtome);
		      editor.putInt("setKind_blockIte", setKind_blockIte);
		      editor.putInt("setKind_blockKujira", setKind_blockKujira);
		      
		      editor.putBoolean("open_kakusiTobira", open_kakusiTobira.GetValue());
		      editor.putBoolean("appear_kakusiTobira", appear_kakusiTobira.GetValue());
		      editor.putBoolean("speakYuna_isekai", speakYuna_isekai.GetValue());
		      editor.putBoolean("speakHero_12", speakHero_12.GetValue());
		      editor.putBoolean("endTopStartEvent", endTopStartEvent.GetValue());
			  editor.putBoolean("endStartEvent", endStartEvent.GetValue());
			  editor.putBoolean("endEndEvent", endEndEvent.GetValue());		    
		      
		      editor.putBoolean("speakYuna_12", speakYuna_12.GetValue());
		      
		      editor.commit();
		   }   
	   /**
	    * Reloads every field, using false or 0 for missing keys, as on first launch or after
	    * DeleteFile, and returns true in every case. Keys must match SaveFile exactly, or a saved
	    * value quietly reads back as its default.
	    */
	   protected boolean ReadFile(){
		      SharedPreferences pref = context.getSharedPreferences("twoF", Context.MODE_PRIVATE);    	   
		      endTopStartEvent.SetValue(pref.getBoolean("endTopStartEvent", false));
		      get_nBookOtome.SetValue(pref.getBoolean("get_nBookOtome", false)); 
		      get_nBookSisi.SetValue(pref.getBoolean("get_nBookSisi", false));
		      get_nBookHituji.SetValue(pref.getBoolean("get_nBookHituji", false));
		      get_nBookUsi.SetValue(pref.getBoolean("get_nBookUsi", false));
		      
		      setKind_blockUsagi =  pref.getInt("setKind_blockUsagi", 0);
		      setKind_blockUo=  pref.getInt("setKind_blockUo", 0);
		      setKind_blockOhituji=  pref.getInt("setKind_blockOhituji", 0);
		      setKind_blockOusi=  pref.getInt("setKind_blockOusi", 0);
		      setKind_blockHutago=  pref.getInt("setKind_blockHutago", 0);
		      setKind_blockWasi=  pref.getInt("setKind_blockWasi", 0);
		      setKind_blockSisi=  pref.getInt("setKind_blockSisi", 0);
		      setKind_blockZou=  pref.getInt("setKind_blockZou", 0);
		      setKind_blockSasori=  pref.getInt("setKind_blockSasori", 0);
		      setKind_blockOtome=  pref.getInt("setKind_blockOtome", 0);
		      setKind_blockIte=  pref.getInt("setKind_blockIte", 0);
		      setKind_blockKujira=  pref.getInt("setKind_blockKujira", 0);		      
		      
		      open_kakusiTobira.SetValue(pref.getBoolean("open_kakusiTobira", false));
		      appear_kakusiTobira.SetValue(pref.getBoolean("appear_kakusiTobira", false));
		      speakYuna_isekai.SetValue(pref.getBoolean("speakYuna_isekai", false));
		      speakHero_12.SetValue(pref.getBoolean("speakHero_12", false));
		      endTopStartEvent.SetValue(pref.getBoolean("endTopStartEvent", false));
			  endStartEvent.SetValue(pref.getBoolean("endStartEvent", false));	
			  endEndEvent.SetValue(pref.getBoolean("endEndEvent", false));		 
		      
		      speakYuna_12.SetValue(pref.getBoolean("speakYuna_12", false));
		      return(true);
		   }
	   /**
	    * clear and commit remove every key in "twoF"; ReadFile then finds none, so all in-memory
	    * fields drop back to false and 0 rather than keeping the old progress.
	    */
	   public void DeleteFile(){
		      SharedPreferences pref = context.getSharedPreferences("twoF", Context.MODE_PRIVATE);
		      SharedPreferences.Editor editor = pref.edit();
		      
		      editor.clear();
		      editor.commit();
		      ReadFile();
		   } 
}
