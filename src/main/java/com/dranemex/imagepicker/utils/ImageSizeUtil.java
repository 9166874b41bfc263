/*
 * Returns {width, height} by decoding only the file header, so no pixels are loaded; a file that
 * can't be decoded gives -1 for both.
 */
package com.dranemex.imagepicker.utils;

import android.graphics.BitmapFactory;

/** Width and height of a picture file, read from its header. */
public class ImageSizeUtil {
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
