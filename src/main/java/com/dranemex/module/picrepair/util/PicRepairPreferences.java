/*
 * Holds one process-wide SharedPreferences handle, its editor and the context that opened it.
 * getInstance creates the single holder lazily with double-checked locking; init must run before
 * the public fields are read, since until then they are null. Each init call reopens the
 * preferences by name and mode and replaces the shared editor.
 */
package com.dranemex.module.picrepair.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PicRepairPreferences {
    private static PicRepairPreferences instance;

    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    private PicRepairPreferences() {}

    public static PicRepairPreferences getInstance() {
        if (instance == null) {
            synchronized (PicRepairPreferences.class) {
                if (instance == null) {
                    instance = new PicRepairPreferences();
                }
            }
        }
        return instance;
    }

    public static void init(Context context, String name, int mode) {
        PicRepairPreferences pref = getInstance();
        instance = pref;
        pref.context = context;
        pref.preferences = context.getSharedPreferences(name, mode);
        // One editor is created per init and shared through the public field by every caller.
        pref.editor = pref.preferences.edit();
    }
}
