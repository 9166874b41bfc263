// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util.cache;

import android.content.Context;

import com.baidu.mobads.container.util.KeyUtils;
import com.baidu.mobads.container.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;

/** Files kept under the app's cache folder, named by the key of their URL. */
public class CacheStorage {
    private static volatile CacheStorage instance;
    private final Context context;

    public interface StoreListener {
        void onStored();

        void onFailed();
    }

    private CacheStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CacheStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStorage.class) {
                if (instance == null) {
                    instance = new CacheStorage(context);
                }
            }
        }
        return instance;
    }

    public static String fileNameFor(String url) {
        return KeyUtils.toKey(url);
    }

    /** The folder path, ending in a separator. */
    public String getCacheDir(String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public CacheInfo openCache(String dir, int maxSize) {
        new File(dir).mkdirs();
        return new CacheInfo(dir, false);
    }

    /** The cached file's path, or null when the URL is not cached. */
    public String getCachedPath(String url, String dir) {
        File f = new File(dir + fileNameFor(url));
        return f.exists() ? f.getAbsolutePath() : null;
    }

    public void store(String url, byte[] data, String dir, int maxSize, boolean encrypt, StoreListener listener) {
        ThreadUtils.post(() -> {
            if (data == null || data.length > maxSize) {
                listener.onFailed();
                return;
            }
            new File(dir).mkdirs();
            try (FileOutputStream out = new FileOutputStream(dir + fileNameFor(url))) {
                out.write(data);
            } catch (Exception e) {
                listener.onFailed();
                return;
            }
            listener.onStored();
        });
    }
}
