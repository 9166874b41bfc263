/*
 * Moves safe box files back out or deletes them, one item at a time. Pictures are re-encoded as
 * JPEG from a bitmap, other files are copied byte for byte, and each source is removed only after
 * its copy is written. A media scan broadcast then announces each new file.
 */
package com.dranemex.imagepicker.scanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.config.CryptoConfig;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileEncryptionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/** The safe box's files: delete them, or move them back to DCIM/Camera (pictures decrypted). */
public class ImageRecordManager {
    private static ImageRecordManager instance;
    private final Context context;

    private ImageRecordManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Lazily built under the class lock; only the first caller's context is used, reduced to the
     * application context so the long-lived instance never holds an Activity.
     */
    public static synchronized ImageRecordManager getInstance(Context context) {
        if (instance == null) instance = new ImageRecordManager(context);
        return instance;
    }

    public void deleteItems(List<ImageItem> items) {
        for (ImageItem item : items) {
            // Items with no path are skipped, and the delete result is not checked, so a file that
            // cannot be removed stays without notice.
            if (item.path != null) new File(item.path).delete();
        }
    }

    /** isImage: the items are encrypted pictures; isVideo: plain video copies. */
    public void moveOutItems(boolean isImage, boolean isVideo, List<ImageItem> items) {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        for (ImageItem item : items) {
            File from = new File(item.path);
            try {
                File to;
                if (isImage) {
                    // A bitmap already in memory is reused; otherwise the encrypted file is
                    // decrypted with the shared key, and a null result skips the item, leaving it
                    // in place.
                    Bitmap bitmap = item.bitmap != null ? item.bitmap
                            : FileEncryptionUtil.aesDecryptBitmap(from.getAbsolutePath(), CryptoConfig.AES_KEY);
                    if (bitmap == null) continue;
                    // The original name gets .jpg appended, so abc becomes abc.jpg;
                    // FileOutputStream overwrites any file of that name.
                    to = new File(camera, from.getName() + ".jpg");
                    try (OutputStream out = new FileOutputStream(to)) {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            throw new IOException("JPEG encode failed");
                        }
                    }
                } else {
                    to = new File(camera, from.getName() + (isVideo ? ".mp4" : ""));
                    try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                }
                // Reached only when the write above finished without an IOException, so a failed
                // copy never removes the source.
                from.delete();
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(to)));
            } catch (IOException e) {
                // the file stays in the safe box
            }
        }
    }
}
