package com.dranemex.module.clean.common.utils;

import android.content.Context;

/**
 * Turns a path of the asset database into the path scanned (relative to external storage). The
 * stored paths are used as they are: no decoder is written for hidden strings (README).
 */
public class PathResolver {
    public static String resolve(Context context, String path) {
        return path == null ? "" : path.trim();
    }
}
