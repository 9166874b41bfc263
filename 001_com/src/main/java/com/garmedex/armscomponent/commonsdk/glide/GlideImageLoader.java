package com.garmedex.armscomponent.commonsdk.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.c.f;
import com.jess.arms.http.imageloader.glide.b_2;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.http.imageloader.glide.g;
import com.garmedex.armscomponent.commonsdk.imageconfig.ImageRequestBuilder;

/**
 * Loads one ImageRequestBuilder into its ImageView using Glide.
 */
public class GlideImageLoader implements com.jess.arms.b.e.a<ImageRequestBuilder>, c_2 {

    @Override
    public void b(Context context, ImageRequestBuilder config) {
        f.b(context, "Context is required");
        f.b(config, "ImageConfigImpl is required");

        // At least one source is required: a non-empty url, a File, a Uri or a non-zero resource
        // id. Without one, this throws NullPointerException before any Glide call.
        if (TextUtils.isEmpty(config.d())
                && config.getFile() == null
                && config.getUri() == null
                && config.getPlaceholderResId() == 0) {
            throw new NullPointerException("Url is required");
        }

        // The ImageView is checked after the source, so a request missing both reports the url
        // first.
        f.b(config.b(), "ImageView is required");

        g requestManager = d_2.a(context);
        com.jess.arms.http.imageloader.glide.f<Drawable> requestBuilder;
        // The source priority is File, then Uri, then resource id, then url. Lower sources are
        // ignored once a higher one is set.
        if (config.getFile() != null) {
            requestBuilder = requestManager.load(config.getFile());
        } else if (config.getUri() != null) {
            requestBuilder = requestManager.load(config.getUri());
        } else if (config.getPlaceholderResId() != 0) {
            requestBuilder = requestManager.load(config.getPlaceholderResId());
        } else {
            requestBuilder = requestManager.load(config.d());
        }

        //磁盘缓存策略
        switch (config.getCacheStrategy()) {
            // Codes 0 to 4 select a strategy. Any other value, like the unset default 0, gives
            // ALL.
            case 0:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本的图像
                break;

            case 1:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存任何内容
                break;

            case 2:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存转化过后的图像
                break;

            case 3:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);//只缓存原来的全分辨率的图像
                break;

            case 4:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);//根据原始图片数据和资源编码策略来自动选择磁盘缓存策略。
                break;

            default:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本的图像
                break;
        }

        if (config.isCrossFade()) {
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        }
        //设置圆角
        if (config.isRoundedCorners()) {
            requestBuilder.transform(new RoundedCorners(config.getCornerRadius()));
        }

        //高斯模糊
        if (config.isBlur()) {
            requestBuilder.transform(new b_2(config.getBlurRadius()));
        }

        if (config.getTransformation() != null) {
            requestBuilder.transform(config.getTransformation());
        }

        //设置占位符
        if (config.getPlaceholder() != null) {
            requestBuilder.placeholder(config.getPlaceholder());
        }
        // This runs after the Drawable placeholder, so when both are set this call comes last.
        if (config.c() != 0) {
            requestBuilder.placeholder(config.c());
        }

        //设置错误的图片
        if (config.a() != 0) {
            requestBuilder.error(config.a());
        }

        //设置请求 url 为空图片
        if (config.getFallbackResId() != 0) {
            requestBuilder.fallback(config.getFallbackResId());
        }

        //设置加载的指定分辨率
        if (config.getWidth() != 0 && config.getHeight() != 0) {
            requestBuilder.override(config.getWidth(), config.getHeight());
        }

        //指定图片的缩放类型为centerCrop (等比例缩放图片，直到图片的狂高都大于等于ImageView的宽度，然后截取中间的显示。)
        if (config.isCenterCrop()) {
            requestBuilder.centerCrop();
        }

        //指定图片大小为圆
        if (config.isCircleCrop()) {
            requestBuilder.circleCrop();
        }

        //DecodeFormat.PREFER_ARGB_8888，图片解码，将设置质量最高
        if (config.getDecodeFormat() != null) {
            requestBuilder.format(config.getDecodeFormat());
        }

        //指定图片的缩放类型为fitCenter (等比例缩放图片，宽或高和ImageView的宽高相等)
        if (config.isFitCenter()) {
            requestBuilder.fitCenter();
        }

        // 开启预加载，预先加载图片
        if (config.isPreload()) {
            requestBuilder.preload();
        }
        //设置是否应禁用内存缓存
        requestBuilder.skipMemoryCache(config.isSkipMemoryCache());

        requestBuilder.into(config.b());
    }

    @Override
    public void a(Context context, GlideBuilder builder) {
        // Only logs; no GlideBuilder option is changed.
        timber.log.Timber.w("applyGlideOptions");
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
