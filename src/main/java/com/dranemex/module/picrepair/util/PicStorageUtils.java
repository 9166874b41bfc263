/*
 * Returns the pic_repair folder under the app's internal files directory, creating it if it is
 * absent. Unlike the cache, the system does not clear this folder.
 */
package com.dranemex.module.picrepair.util;

import android.content.Context;

import java.io.File;

/** Where downloaded originals and results of repair tasks are kept (app-private). */
public final class PicStorageUtils {
    private PicStorageUtils() {
    }

    public static File getDir(Context context) {
        File dir = new File(context.getFilesDir(), "pic_repair");
        dir.mkdirs();
        return dir;
    }
}
