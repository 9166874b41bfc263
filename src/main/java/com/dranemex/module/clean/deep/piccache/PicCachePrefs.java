/*
 * Keeps one process-wide wrapper around a private SharedPreferences file whose name is the package
 * name plus "_piccache_preference". getInstance builds it once, and the reads and writes all go
 * through the same prefs and editor.
 */
package com.dranemex.module.clean.deep.piccache;

import android.content.Context;
import android.content.SharedPreferences;

public class PicCachePrefs {
    public Context context;

    private PicCachePrefs(){

    }

    private static PicCachePrefs instance;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * The method is synchronized, so the inner lock adds no exclusion. Storing the application
     * context means the singleton never holds on to the Activity that asked for it.
     */
    public static synchronized PicCachePrefs getInstance(Context context) {
        if(instance==null){
            synchronized (PicCachePrefs.class){
                if(instance==null){
                    instance=new PicCachePrefs();
                    instance.context=context.getApplicationContext();
                    instance.prefs=instance.context.getSharedPreferences(instance.context.getPackageName() + "_piccache_preference", Context.MODE_PRIVATE);
                    // One editor is kept and reused for every put. Each put calls apply, so writes
                    // reach disk asynchronously.
                    instance.editor=instance.prefs.edit();
                }
            }
        }
        return instance;
    }

    public long getLong(String key, long defValue) {
        if(prefs==null||context==null){
            return 0;
        }
        return prefs.getLong(key, defValue);
    }

    public void putInt(String key, int val) {
        editor.putInt(key, val);
        editor.apply();
    }

    public void putLong(String key, long val) {
        editor.putLong(key, val);
        editor.apply();
    }
}
