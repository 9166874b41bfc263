package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's shared preferences. Objects are kept as JSON; an entry that is missing or can't be
 * read back as the asked type gives null.
 */
public class PrefsUtil {
    private static final String PREFS_NAME = "common_prefs";
    private static final String KEY_SCANNER_INCREASE = "key_scanner_increase";
    private static final String KEY_LAST_SCANNER_PATH = "key_last_scanner_path_";
    private static volatile PrefsUtil instance;

    private final Context owner;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private PrefsUtil(Context context) {
        owner = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The preferences of the current Application. */
    public static PrefsUtil getInstance() {
        Context app = CommonApplication.getAppContext();
        PrefsUtil current = instance;
        if (current == null || current.owner != app) {
            synchronized (PrefsUtil.class) {
                if (instance == null || instance.owner != app) {
                    instance = new PrefsUtil(app);
                }
                current = instance;
            }
        }
        return current;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putObject(String key, Object value) {
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void putListString(String key, ArrayList<String> list) {
        prefs.edit().putString(key, gson.toJson(list == null ? new ArrayList<String>() : list)).apply();
    }

    public ArrayList<String> getListString(String key) {
        String json = prefs.getString(key, null);
        ArrayList<String> list = null;
        if (json != null) {
            try {
                list = gson.fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
            } catch (RuntimeException ignored) {
                list = null;
            }
        }
        return list == null ? new ArrayList<String>() : list;
    }

    /** Whether a scan may go on from where the last one stopped. */
    public boolean getScannerIncrease() {
        return prefs.getBoolean(KEY_SCANNER_INCREASE, false);
    }

    public void setScannerIncrease(boolean increase) {
        prefs.edit().putBoolean(KEY_SCANNER_INCREASE, increase).apply();
    }

    /** The last path the named scanner reached. */
    public String getLastScannerPath(String scanner) {
        return prefs.getString(KEY_LAST_SCANNER_PATH + scanner, null);
    }

    public void setLastScannerPath(String scanner, String path) {
        prefs.edit().putString(KEY_LAST_SCANNER_PATH + scanner, path).apply();
    }
}
