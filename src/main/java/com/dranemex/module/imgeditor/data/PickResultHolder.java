/*
 * Same pattern: two static fields, overwritten by every setter call and not kept past the process.
 */
package com.dranemex.module.imgeditor.data;

/** The last video pick of the safe box: how many and the first one's path. */
public class PickResultHolder {
    private static int count;
    private static String path;

    public static void setCount(int c) {
        count = c;
    }

    public static void setPath(String p) {
        path = p;
    }
}
