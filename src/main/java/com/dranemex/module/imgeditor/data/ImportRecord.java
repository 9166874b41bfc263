/*
 * Static fields: the values are shared across the process, each set overwrites the last, and they
 * are gone when the process ends.
 */
package com.dranemex.module.imgeditor.data;

/** The last import into the safe box: how many pictures and the first one's path. */
public class ImportRecord {
    private static int importCount;
    private static String firstImagePath;

    public static void setImportCount(int count) {
        importCount = count;
    }

    public static void setFirstImagePath(String path) {
        firstImagePath = path;
    }
}
