/*
 * Blurs images as a Glide transformation. transform shrinks the source by the sampling factor into
 * a bitmap taken from Glide's pool or newly allocated, then blurs it with RSBlur. It falls back to
 * FastBlur when RenderScript throws or the device is below API 18, and returns the result wrapped
 * for the same pool. Radius and sampling are fixed per instance, defaulting to 25 and 1.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * Glide的模糊图片处理
 */
public class BlurTransformation implements Transformation<Bitmap> {

    //取样率
    private static final int DEFAULT_DOWN_SAMPLING = 1;
    //模糊处理范围
    private static final int MAX_RADIUS = 25;
    /**
     * Context passed to RSBlur.
     */
    private final Context mContext;
    /**
     * Pool that supplies the scratch bitmap and takes the result back when Glide releases the
     * resource.
     */
    private final BitmapPool mBitmapPool;
    private final int mRadius;
    /**
     * Divisor for both dimensions; it must be at least 1, since 0 makes the integer division in
     * transform throw.
     */
    private final int mSampling;

    public BlurTransformation(Context context) {
        this(context,
                Glide.get(context).getBitmapPool(),
                MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius) {
        this(context, bitmapPool, radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_DOWN_SAMPLING);
    }

    /**
     * Unlike the other shortcut constructors, this one sets the fields itself and takes the pool
     * from Glide.get(context).
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        mContext = context;
        mBitmapPool = Glide.get(context).getBitmapPool();
        mRadius = radius;
        mSampling = sampling;
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        mContext = context;
        mBitmapPool = pool;
        mRadius = radius;
        mSampling = sampling;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // Example: a 1080x720 source with sampling 4 gives 270x180. The output size comes from the
        // source and the sampling, not from outWidth and outHeight.
        int scaledWidth = width / mSampling;
        int scaledHeight = height / mSampling;

        Bitmap bitmap = mBitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source be drawn at the origin and
        // land exactly in the smaller bitmap; bitmap filtering smooths the shrink.
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        // RenderScript is tried first from API 18; if it throws RSRuntimeException, the CPU blur
        // runs on the same bitmap instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                bitmap = RSBlur.blur(mContext, bitmap, mRadius);
            } catch (RSRuntimeException e) {
                bitmap = FastBlur.fastBlur(bitmap, 1, mRadius, true);
            }
        } else {
            bitmap = FastBlur.fastBlur(bitmap, 1, mRadius, true);
        }

        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    /**
     * Radius and sampling are written to the digest, so the disk cache key varies with them.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is the UTF-8 charset from Glide's Key interface.
        messageDigest.update(("BlurTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")").getBytes(CHARSET));
    }
}
