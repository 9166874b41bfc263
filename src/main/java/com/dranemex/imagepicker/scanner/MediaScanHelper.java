/*
 * Deletes imported originals and then asks the media scanner to look at each removed path again,
 * through one instance holding the application context.
 */
package com.dranemex.imagepicker.scanner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranemex.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.List;

/** After an import into the safe box: removes the originals from the gallery. */
public class MediaScanHelper {
    private static MediaScanHelper instance;
    private final Context context;

    private MediaScanHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaScanHelper getInstance(Context context) {
        if (instance == null) instance = new MediaScanHelper(context);
        return instance;
    }

    public void handleItems(List<ImageItem> items) {
        for (ImageItem item : items) {
            if (item.path == null) continue;
            File file = new File(item.path);
            // The broadcast goes out only when the delete succeeded; null paths and files that
            // could not be removed are skipped without notice.
            if (file.delete()) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        }
    }
}
