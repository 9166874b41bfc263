// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The SDK's small icons, drawn: the close icon is a grey cross. */
public final class IconResources {
    private IconResources() {
    }

    public static Bitmap getCloseIcon() {
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.GRAY);
        p.setStrokeWidth(5);
        c.drawLine(8, 8, 40, 40, p);
        c.drawLine(40, 8, 8, 40, p);
        return b;
    }
}
