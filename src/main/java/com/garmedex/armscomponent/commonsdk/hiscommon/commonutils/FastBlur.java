/*
 * Scales or copies the bitmap, then blurs it with two box-average passes. The first runs along
 * rows into a scratch array and the second along columns back into pix. Together they average a
 * square of side 2r+1 around each pixel, with every channel, alpha included, averaged separately.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.graphics.Bitmap;

/** Box blur of a bitmap in Java (used where RenderScript is not there). */
public class FastBlur {

    /**
     * Blurs the bitmap, first scaled by scale; radius in pixels of the scaled bitmap. canReuseInBitmap
     * lets the given bitmap be blurred in place when it is mutable and not scaled.
     */
    public static Bitmap fastBlur(Bitmap sentBitmap, float scale, int radius, boolean canReuseInBitmap) {
        // Each side is kept at least one pixel, so a tiny scale still gives a valid bitmap: 10 px
        // at 0.02 rounds to 0 and becomes 1.
        int width = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
        Bitmap bitmap;
        if (scale != 1f) {
            bitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false);
        } else if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // A radius below 1 returns the scaled or copied bitmap unblurred.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pix, tmp, w, h, radius, true);
        boxPass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box-average pass along rows (horizontal) or columns. */
    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, g = 0, b = 0;
                int n = 0;
                // The window is cut at the edges, so n counts only pixels inside it. With r 2 at i
                // 0, k runs from 0 to 2 and n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24) & 0xff;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division floors each average, and alpha returns to the top byte.
                int v = (int) (((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n));
                if (horizontal) out[line * w + i] = v; else out[i * w + line] = v;
            }
        }
    }
}
