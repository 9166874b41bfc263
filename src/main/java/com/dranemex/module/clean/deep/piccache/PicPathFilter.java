/*
 * Static tests on the text of file paths, with no file-system access.
 */
package com.dranemex.module.clean.deep.piccache;

import java.util.Locale;

/**
 * Which paths the picture-cache scan walks and offers: hidden folders are skipped, files without
 * an extension inside cache folders form the non-selectable group, pictures outside the camera
 * folders are selectable.
 */
public class PicPathFilter {

    public static boolean isIgnoredDir(String path) {
        // Any path segment starting with a dot matches, e.g. "/sdcard/.thumbnails/a.jpg"; null
        // also counts as ignored.
        return path == null || path.contains("/.");
    }

    public static boolean isImageName(String name) {
        // Locale.ROOT keeps lowercasing stable in any device language, so "A.JPG" matches; a null
        // name throws.
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".gif")
                || n.endsWith(".webp") || n.endsWith(".bmp");
    }

    public static boolean isNonSelectablePath(String path) {
        // The last segment after '/' must have no dot: "/x/cache/ab12" is non-selectable,
        // "/x/cache/ab12.jpg" is not.
        String name = path.substring(path.lastIndexOf('/') + 1);
        return !name.contains(".") && path.toLowerCase(Locale.ROOT).contains("/cache");
    }

    public static boolean isSelectablePath(String path) {
        // The check is case-sensitive, so "/sdcard/dcim/camera/a.jpg" still counts as selectable.
        return !path.contains("/DCIM/Camera/");
    }
}
