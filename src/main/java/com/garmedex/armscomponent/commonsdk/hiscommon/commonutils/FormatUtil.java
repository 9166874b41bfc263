/*
 * DecimalFormat #0.00 keeps two decimals and at least one integer digit, so 1536 bytes gives
 * 1.50KB, or 1.50 KB with withSpace. Sizes below 1024 print whole, without decimals, and the
 * format rounds half-even.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import java.text.DecimalFormat;

/** File sizes as text. */
public class FormatUtil {

    /** Size in B, KB, MB or GB with two decimals; withSpace puts a space before the unit. */
    public static String formetFileSize(long size, boolean withSpace) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String sep = withSpace ? " " : "";
        if (size < 1024) {
            return size + sep + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + sep + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + sep + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + sep + "GB";
    }
}
