/*
 * Decides by extension only, ignoring case: PHOTO.JPG passes, while a.jpg.txt and null fail, and
 * the file's content is never read.
 */
package com.dranemex.imagepicker.utils;

import java.util.Locale;

/** Tells a picture by its file name. */
public class FileTypeUtil {
    public static boolean isImageFile(String name) {
        if (name == null) return false;
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".gif")
                || n.endsWith(".bmp") || n.endsWith(".webp") || n.endsWith(".heic");
    }
}
