/*
 * Keeps one process-wide wrapper around a single SharedPreferences file. init must run before any
 * getter or put method: it creates or reuses the singleton, stores the context, opens the named
 * file with the given mode and keeps one editor from it. The getters read through the stored
 * preferences. Each put method writes through that shared editor, calls apply and returns the same
 * instance so writes can be chained.
 */
package com.garmedex.star.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager{
    private static SharedPreferencesManager instance;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    private SharedPreferencesManager(){}
    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static SharedPreferencesManager getInstance(){
        if(instance==null){
            synchronized (SharedPreferencesManager.class){
                if(instance==null){
                    instance=new SharedPreferencesManager();
                }
            }
        }
        return instance;
    }

    public static void init(Context context, String name, int type){
        instance=SharedPreferencesManager.getInstance();
        instance.context=context;
        instance.preferences=context.getSharedPreferences(name, type);
        instance.editor=instance.preferences.edit();
    }

    public boolean getBoolean(String key,boolean def){
        return this.preferences.getBoolean(key,def);
    }
    public int getInt(String key,int def){
        return this.preferences.getInt(key,def);
    }
    public String getString(String key,String def){
        return this.preferences.getString(key,def);
    }

    public SharedPreferencesManager putBoolean(String key, boolean value){
        this.editor.putBoolean(key,value);
        this.editor.apply();
        return this;
    }
    public SharedPreferencesManager putInt(String key, int value){
        this.editor.putInt(key,value);
        this.editor.apply();
        return this;
    }
    public SharedPreferencesManager putString(String key, String value){
        this.editor.putString(key,value);
        this.editor.apply();
        return this;
    }
}
