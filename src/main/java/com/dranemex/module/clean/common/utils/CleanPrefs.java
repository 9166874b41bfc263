/*
 * Two lazily created singletons, each bound by name to one SharedPreferences file. Every call
 * looks the file up again through the application context, so no editor or map is held between
 * calls. Writes use apply, so they reach disk asynchronously but later reads see them at once.
 * Objects and lists are stored as Gson JSON strings, and the many long getters are plain aliases
 * of getLong.
 */
package com.dranemex.module.clean.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.google.gson.Gson;

import java.util.List;

/**
 * The clean module's SharedPreferences: getInstance() for state, getConfigInstance() for the
 * cached configuration. Numbers are read back whatever number type stored them.
 */
public class CleanPrefs {
    private static CleanPrefs instance;
    private static CleanPrefs configInstance;
    private static final Gson GSON = new Gson();
    /**
     * File name passed to getSharedPreferences; the two instances use different files.
     */
    private final String name;

    private CleanPrefs(String name) {
        this.name = name;
    }

    public static synchronized CleanPrefs getInstance() {
        if (instance == null) instance = new CleanPrefs("clean_prefs");
        return instance;
    }

    public static synchronized CleanPrefs getConfigInstance() {
        if (configInstance == null) configInstance = new CleanPrefs("clean_config");
        return configInstance;
    }

    private SharedPreferences sp() {
        return CommonApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Reads the raw stored value, so a key written with putInt can be read by getLong and the
     * other way round. A missing key or a non-number such as a string gives null, and then the
     * caller's default.
     */
    private Number number(String key) {
        Object v = sp().getAll().get(key);
        return v instanceof Number ? (Number) v : null;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor e = sp().edit();
        // Picks the editor method by runtime type. Anything else, including Double, is stored as
        // its toString text: 1.5d becomes "1.5", which getInt then skips because it is not a
        // Number.
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : value.toString());
        e.apply();
    }

    public void putInt(String key, int value) { sp().edit().putInt(key, value).apply(); }
    public void putLong(String key, long value) { sp().edit().putLong(key, value).apply(); }
    public void putBoolean(String key, boolean value) { sp().edit().putBoolean(key, value).apply(); }

    public int getInt(String key) { return getInt(key, 0); }
    /**
     * A stored float is truncated, so 2.7f read as an int gives 2; a long outside int range wraps,
     * as intValue does.
     */
    public int getInt(String key, int def) { Number n = number(key); return n == null ? def : n.intValue(); }
    public long getLong(String key) { return getLong(key, 0L); }
    public long getLong(String key, long def) { Number n = number(key); return n == null ? def : n.longValue(); }
    public boolean getBoolean(String key) { return getBoolean(key, false); }
    /**
     * Unlike the number getters, this calls SharedPreferences.getBoolean directly, which throws
     * ClassCastException when the key holds another type.
     */
    public boolean getBoolean(String key, boolean def) { return sp().getBoolean(key, def); }
    public boolean getBooleanOrDefault(String key, boolean def) { return sp().getBoolean(key, def); }
    /**
     * A missing key gives an empty string.
     */
    public String getString(String key) { return sp().getString(key, ""); }

    public long getLastClickTime(String key) { return getLong(key); }
    public long getTimeValue(String key) { return getLong(key); }
    public long getLongValue(String key) { return getLong(key); }
    public long getSavedLong(String key) { return getLong(key); }
    public long getThisTotalCleanSize(String key) { return getLong(key); }

    /** Stores the current time under the key. */
    public void record(String key) { putLong(key, System.currentTimeMillis()); }
    public void saveCurrentTime(String key) { putLong(key, System.currentTimeMillis()); }

    /**
     * Serializes with the shared Gson instance; a null value is stored as the JSON text null.
     */
    public void putObject(String key, Object value) { sp().edit().putString(key, GSON.toJson(value)).apply(); }
    public void putObjectWithLog(String key, Object value) { putObject(key, value); }
    public void putList(String key, List<?> list) { putObject(key, list); }

    /** A list stored with putList / putObject, read back as the given type. */
    public <T> T getList(String key, java.lang.reflect.Type type) {
        // A missing key gives null. Malformed JSON or a type mismatch is caught and also gives
        // null, so callers can't tell the two cases apart.
        String json = sp().getString(key, null);
        if (json == null) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = sp().getString(key, null);
        if (json == null) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setDeepCleaning(boolean v) { putBoolean("clean_deep_cleaning", v); }
    public boolean hasCleaned() { return getBoolean("clean_has_cleaned"); }
    public void setHasCleaned(boolean v) { putBoolean("clean_has_cleaned", v); }
    /**
     * One flag per classify value; classify 3 uses the key clean_guide_feedback_3.
     */
    public boolean isGuideFeedbackGiven(int classify) { return getBoolean("clean_guide_feedback_" + classify); }
    public void setGuideFeedbackGiven(int classify, boolean v) { putBoolean("clean_guide_feedback_" + classify, v); }
    public int getLastRandom() { return getInt("clean_last_random"); }
    public void setLastRandom(int v) { putInt("clean_last_random", v); }
    public void setOptimizeFlag(boolean v) { putBoolean("clean_optimize_flag", v); }
}
