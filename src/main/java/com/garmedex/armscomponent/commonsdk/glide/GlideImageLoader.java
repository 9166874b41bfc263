/*
 * Loads an image into an ImageView with Glide, using the settings carried by an
 * ImageRequestBuilder. loadImage checks that a source and a view are present and picks one source.
 * It then applies disk caching, crossfade, placeholder, error and fallback images, size, crop and
 * blur effects, and the memory-cache choice to one request builder, and starts the request with
 * into(). clear releases what Glide holds for the configured view, while the two Glide option
 * hooks change no configuration.
 */
package com.garmedex.armscomponent.commonsdk.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.GlideAppliesOptions;
import com.jess.arms.utils.Preconditions;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.BlurTransformation;
import com.garmedex.armscomponent.commonsdk.imageconfig.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class GlideImageLoader implements BaseImageLoaderStrategy<ImageRequestBuilder>, GlideAppliesOptions {

    @Override
    public void loadImage(Context context, ImageRequestBuilder config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");

        // Throws only when all four sources are absent; a URL, a File, a Uri or a nonzero resource
        // id on its own is enough to go on.
        if (TextUtils.isEmpty(config.getUrl())
                && config.getFile() == null
                && config.getUri() == null
                && config.getPlaceholderResId() == 0) {
            throw new NullPointerException("Url is required");
        }

        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Drawable> requestBuilder;
        // Sources are tried in a fixed order: File, then Uri, then resource id, then URL. If both
        // a File and a URL are set, only the File is loaded.
        if (config.getFile() != null) {
            requestBuilder = requestManager.load(config.getFile());
        } else if (config.getUri() != null) {
            requestBuilder = requestManager.load(config.getUri());
        } else if (config.getPlaceholderResId() != 0) {
            requestBuilder = requestManager.load(config.getPlaceholderResId());
        } else {
            requestBuilder = requestManager.load(config.getUrl());
        }

        //磁盘缓存策略
        switch (config.getCacheStrategy()) {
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
        // Collects bitmap transformations so that one MultiTransformation applies them in list
        // order.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        //设置圆角
        if (config.isRoundedCorners()) {
            transformations.add(new RoundedCorners(config.getCornerRadius()));
        }

        //高斯模糊
        if (config.isBlur()) {
            transformations.add(new BlurTransformation(context, config.getBlurRadius()));
        }

        if (config.getTransformation() != null) {
            transformations.add(config.getTransformation());
        }

        //设置占位符
        if (config.getPlaceholderDrawable() != null) {
            requestBuilder.placeholder(config.getPlaceholderDrawable());
        }
        // getPlaceholder() returns the id set with setPlaceholderResId. So when no File or Uri is
        // set, the same resource is both the loaded image and its placeholder; this call comes
        // after the drawable placeholder.
        if (config.getPlaceholder() != 0) {
            requestBuilder.placeholder(config.getPlaceholder());
        }

        //设置错误的图片
        if (config.getErrorPic() != 0) {
            requestBuilder.error(config.getErrorPic());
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
            // Inserted at the front so the center crop runs before rounded corners, blur or the
            // custom transformation. For example, with corners and centerCrop both set, the list
            // becomes CenterCrop then RoundedCorners.
            transformations.add(0, new CenterCrop());
        }

        //指定图片大小为圆
        if (config.isCircleCrop()) {
            requestBuilder.circleCrop();
            // Appended last, so the circle crop runs after every other transformation in the list.
            transformations.add(new CircleCrop());
        }

        // When no effect was requested, the transform call is skipped.
        if (!transformations.isEmpty()) {
            requestBuilder.transform(new MultiTransformation<>(transformations));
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

        requestBuilder.into(config.getImageView());
    }

    @Override
    public void clear(Context context, ImageRequestBuilder config) {
        // Does nothing when the context, the config or its ImageView is null, where loadImage
        // would throw instead.
        if (context != null && config != null && config.getImageView() != null) {
            Glide.with(context).clear(config.getImageView());
        }
    }

    @Override
    public void applyGlideOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Only writes a warning log; the GlideBuilder is left unchanged.
        timber.log.Timber.w("applyGlideOptions");
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
