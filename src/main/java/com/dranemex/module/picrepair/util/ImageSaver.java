/*
 * Copies one image file from disk into the shared Pictures collection through MediaStore and
 * reports the result to a callback. saveImage inserts a row named after the file, streams the
 * file's bytes into the Uri the insert returns, and then calls onSuccess with that Uri. A null
 * path, a refused insert or any I/O exception goes to onFailure instead. Everything runs on the
 * calling thread.
 */
package com.dranemex.module.picrepair.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies an image file into the gallery (MediaStore, Pictures). */
public final class ImageSaver {
    public interface SaveCallback {
        void onSuccess(Uri uri);

        void onFailure(Exception e);
    }

    private ImageSaver() {
    }

    public static void saveImage(Context context, String imagePath, SaveCallback callback) {
        try {
            if (imagePath == null) {
                throw new IllegalArgumentException("No image to save");
            }
            File file = new File(imagePath);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IllegalStateException("Gallery refused the image");
            }
            // try-with-resources closes both streams before onSuccess runs, so the bytes are
            // flushed before the Uri is reported.
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at end of file, so an empty file copies nothing and still
                // succeeds.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            callback.onSuccess(uri);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
