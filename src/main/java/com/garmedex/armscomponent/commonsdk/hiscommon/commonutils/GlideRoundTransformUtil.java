/*
 * Centre-crops to the target size, then rounds the corners with Glide's TransformationUtils, both
 * drawing through the bitmap pool. equals, hashCode and the disk cache key depend only on the
 * class name and radius. That lets Glide reuse cached results for the same rounding and keep other
 * radii apart.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Centre crop with rounded corners for Glide, the radius given in dp (4 dp by default). */
public class GlideRoundTransformUtil extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransformUtil(Context context) {
        this(context, 4);
    }

    public GlideRoundTransformUtil(Context context, int dp) {
        // Uses the system display density, not the context's, and never goes below 1 px: 4 dp at
        // density 2.75 gives 11 px.
        radius = Math.max(1, (int) (Resources.getSystem().getDisplayMetrics().density * dp));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformUtil && ((GlideRoundTransformUtil) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransformUtil.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((GlideRoundTransformUtil.class.getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
