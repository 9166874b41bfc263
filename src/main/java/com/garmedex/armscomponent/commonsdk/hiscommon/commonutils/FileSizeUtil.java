/*
 * Integer division truncates to whole units, so 1535 bytes gives 1KB and 1048575 gives 1023KB.
 * Anything of 1 GB or more is shown in GB.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

/** A byte count as text in whole units. */
public class FileSizeUtil {

    public static String formatFileSizeByInt(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return size / 1024 + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return size / (1024L * 1024) + "MB";
        }
        return size / (1024L * 1024 * 1024) + "GB";
    }
}
