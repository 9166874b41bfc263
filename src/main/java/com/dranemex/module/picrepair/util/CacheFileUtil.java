/*
 * Returns the images folder inside the app cache, creating it if it is absent. The system may
 * clear this folder when storage runs low.
 */
package com.dranemex.module.picrepair.util;

import android.content.Context;

import java.io.File;

public final class CacheFileUtil {
    private CacheFileUtil() {
    }

    public static File getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        return dir;
    }
}
