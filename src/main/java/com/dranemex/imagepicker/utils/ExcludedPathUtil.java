/*
 * Builds the absolute paths of the two safe box folders under the external storage root, in the
 * form the scanners compare against.
 */
package com.dranemex.imagepicker.utils;

import android.os.Environment;

import com.dranemex.imagepicker.config.CryptoConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Folders the scanners leave out (lower-case absolute paths): the safe box's own. */
public class ExcludedPathUtil {
    public static List<String> getExcludedPaths() {
        List<String> paths = new ArrayList<>();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A root /r gives /r/.safebox/, which strip turns into /r/.safebox before lower-casing
        // with Locale.ROOT.
        paths.add(strip(root + CryptoConfig.IMAGE_PATH).toLowerCase(Locale.ROOT));
        paths.add(strip(root + CryptoConfig.VIDEO_PATH).toLowerCase(Locale.ROOT));
        return paths;
    }

    private static String strip(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
