/*
 * Process-wide holder of one SharedPreferences file and its Editor.
 */
package com.dranemex.module.vip.popup;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;

    private static SharedPrefsManager instance;

    private SharedPrefsManager() {
        // 防止使用new关键字创建实例
    }

    /**
     * Lazily creates the single instance; getInstance alone leaves prefs, editor and context null
     * until init runs.
     */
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
     * Must run before prefs or editor are used: it opens the named file with the given mode and
     * keeps one Editor shared by all callers, and calling it again replaces all three fields.
     */
    public static void init(Context context, String name, int model) {
        instance = getInstance();
        instance.context = context;
        instance.prefs = context.getSharedPreferences(name, model);
        instance.editor = instance.prefs.edit();
    }
}
