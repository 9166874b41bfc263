/*
 * Replaces the alpha byte of an ARGB color int and rejects alpha outside 0 to 255 with
 * IllegalArgumentException.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public class ColorUtils {

    @ColorInt
    public static int setAlphaComponent(@ColorInt int color,
                                        @IntRange(from = 0, to = 255) int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }

        // The mask clears the top byte and the shift puts alpha there: color 0xFF336699 with alpha
        // 128 gives 0x80336699.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
