/*
 * Process-wide holder for one SharedPreferences file and an editor on it. getInstance lazily
 * creates the singleton with double-checked locking. init must run before prefs or editor are
 * used, because until then both are null.
 */
package com.garmedex.frame.app.config;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager {
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    private static SharedPrefsManager instance;
    private SharedPrefsManager() {
    }
    public static SharedPrefsManager getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsManager.class) {
                if (instance == null) {
                    instance = new SharedPrefsManager();
                }
            }
        }
        return instance;
    }
    /**
     * Calling init again points the same instance at another file and a fresh editor.
     */
    public static void init(Context context, String name, int mode) {
        instance = getInstance();
        instance.context = context;
        instance.prefs = context.getSharedPreferences(name, mode);
        instance.editor = instance.prefs.edit();
    }
}
