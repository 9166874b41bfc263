/*
 * Blurs a bitmap in place with the RenderScript intrinsic blur: the pixels are copied into a
 * script allocation, blurred into a second allocation of the same type, then copied back over the
 * caller's bitmap.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RSBlur {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {

        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blurScript = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(renderScript, input.getType());
            // The U8_4 element expects four 8-bit channels per pixel, so the bitmap is expected to
            // be ARGB_8888.
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blurScript.setInput(input);
            // The radius must lie within the range ScriptIntrinsicBlur accepts (above 0, at most
            // 25); otherwise the exception propagates after the cleanup in the finally block.
            blurScript.setRadius(radius);
            blurScript.forEach(output);
            // The blurred result overwrites the input bitmap, so that bitmap must be mutable, and
            // the caller's original pixels are lost.
            output.copyTo(bitmap);
        }finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
        }
        return bitmap;
    }
}
