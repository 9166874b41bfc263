/*
 * Carries all settings for one image load; the nested Builder fills it and the loader reads it
 * through the getters. A caller gets a Builder from newBuilder() and chains setters, then build()
 * copies every builder field into a new instance. Some values go into fields inherited from
 * ImageConfig (url, imageView, errorPic, placeholder) and the rest into this class's own fields.
 * Unset ints stay 0, booleans false and references null, and the loader treats those defaults as
 * not requested.
 */
package com.garmedex.armscomponent.commonsdk.imageconfig;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.jess.arms.http.imageloader.ImageConfig;

import java.io.File;

public class ImageRequestBuilder extends ImageConfig {
    private File file;// 指定要加载的File
    private ImageView[] targets;
    private Drawable placeholder;// 占位图
    private Uri uri;// 指定要加载的Uri   content://media/external/images/media/23
    private boolean crossFade;// 动画形式展现
    private boolean centerCrop;  // 等比例缩放图片，直到宽高都大于等于ImageView的宽高，然后截取中间的显示
    private boolean circleCrop; // 等比例缩放图片，宽或高和ImageView的宽高相等（或小于ImageView的宽高），但是裁剪后的图片永远是一个实心圆
    private boolean fitCenter;//等比例缩放图片，宽或高和ImageView的宽高相等（或小于ImageView的宽高）。
    private boolean preserveAspect;
    private boolean memoryCacheOnly;
    private boolean preload;// 预先加载图片，同时预先加载对应尺寸，对应格式的图片
    private DecodeFormat decodeFormat; // 图片解码格式
    private RequestListener requestListener;
    private boolean skipMemoryCache;// 是禁用内存缓存
    private BitmapTransformation transformation; // 加载图片效果
    private int width;// 加载的指定分辨率
    private int height;

    /**
     * Filled from the same builder value as the inherited placeholder: the id given to
     * setPlaceholderResId.
     */
    private int placeholderResId; // 要加载的图片资源ID
    private int cornerRadius;
    /**
     * Codes 0 to 4 choose a disk cache strategy in the loader; other values fall back to the
     * strategy used for 0.
     */
    private int cacheStrategy;
    private int fallbackResId;
    private int blurRadius;

    public static Builder newBuilder() {
        return new Builder();
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    public File getFile() {
        return file;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholder;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Derived rather than stored: blur is on only when the radius is above 0, so 0 or a negative
     * radius turns it off.
     */
    public boolean isBlur() {
        return blurRadius > 0;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    /**
     * Follows the same rule as isBlur, based on cornerRadius being above 0.
     */
    public boolean isRoundedCorners() {
        return cornerRadius > 0;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    /**
     * Copies field by field, so changing the Builder after build() does not change this object.
     * Referenced objects such as the ImageView or the File are shared between the two, not copied.
     */
    private ImageRequestBuilder(Builder builder) {
        url = builder.url;
        uri = builder.uri;
        imageView = builder.imageView;
        // The builder's placeholderResId holds the value given to setErrorResId, so despite its
        // name it becomes the error image here.
        errorPic = builder.placeholderResId;
        placeholder = builder.placeholder;
        // The super prefix is required because this class's own Drawable field named placeholder
        // hides the inherited int one. Without it the assignment would target the Drawable field
        // and would not compile.
        super.placeholder = builder.placeholderResId2;
        fallbackResId = builder.fallbackResId;
        cacheStrategy = builder.cacheStrategy;
        transformation = builder.transformation;
        targets = builder.targets;
        preserveAspect = builder.preserveAspect;
        memoryCacheOnly = builder.memoryCacheOnly;
        width = builder.width;
        height = builder.height;
        centerCrop = builder.centerCrop;
        circleCrop = builder.circleCrop;
        decodeFormat = builder.decodeFormat;
        fitCenter = builder.fitCenter;
        crossFade = builder.crossFade;
        cornerRadius = builder.cornerRadius;
        blurRadius = builder.blurRadius;
        preload = builder.preload;
        requestListener = builder.requestListener;
        file = builder.file;
        // Receives the same value as super.placeholder, so one setPlaceholderResId call sets both
        // the resource to load and the placeholder.
        placeholderResId = builder.placeholderResId2;
        skipMemoryCache = builder.skipMemoryCache;
    }

    /**
     * 构建
     */
    public static final class Builder {

        /**
         * All fields keep Java defaults until a setter runs, and build() reads them as they are at
         * that moment.
         */
        private int width;
        private int height;
        private int cacheStrategy; // 缓存策略
        /**
         * Holds the error image id set by setErrorResId, not a placeholder.
         */
        private int placeholderResId;
        private Drawable placeholder; // 占位图
        /**
         * Holds the id given to setPlaceholderResId, which is used both as a load source and as a
         * placeholder.
         */
        private int placeholderResId2;
        private int fallbackResId;   // 加载指定的图片的资源ID, 资源ID为空的时候使用
        private int cornerRadius;
        private int blurAmount; // 高斯模糊值，0为不模糊
        private int blurRadius;
        private boolean crossFade;
        public boolean fitCenter;
        private boolean preserveAspect;
        private boolean memoryCacheOnly;
        private boolean centerCrop;  // 等比例缩放图片，直到宽高都大于等于ImageView的宽高，然后截取中间的显示
        private boolean circleCrop; // 等比例缩放图片，宽或高和ImageView的宽高相等（或小于ImageView的宽高），但是裁剪后的图片永远是一个实心圆
        public DecodeFormat decodeFormat; // 图片解码格式
        private boolean preload;// 预先加载图片，同时预先加载对应尺寸，对应格式的图片
        private boolean skipMemoryCache;// 是禁用内存缓存
        private String url; // 图片路径
        private Uri uri; // 指定要加载的Uri
        private File file; //指定要加载的File
        private ImageView imageView; // 显示至ImageView
        private RequestListener requestListener; // 监听图片加载是否成功
        private BitmapTransformation transformation; // 加载图片效果
        private ImageView[] targets;

        /**
         * Private, so a Builder is obtained only through ImageRequestBuilder.newBuilder().
         */
        private Builder() {
        }

        /**
         * A value above 0 turns on blur in the loader; 0, the default, leaves it off.
         */
        public Builder setBlurRadius(int blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }

        /**
         * ImageView
         */
        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * 动画形式展现
         */
        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setFitCenter(boolean fitCenter) {
            this.fitCenter = fitCenter;
            return this;
        }

        /**
         * 指定要加载的图片资源ID
         */
        public Builder setPlaceholderResId(int resId) {
            // The loader also treats this id as a load source, tried after any File or Uri and
            // before the URL.
            this.placeholderResId2 = resId;
            return this;
        }

        /**
         * Stored in placeholderResId, which the constructor copies into the inherited errorPic.
         */
        public Builder setErrorResId(int errorResId) {
            this.placeholderResId = errorResId;
            return this;
        }

        /**
         * 指定加载的尺寸
         */
        public Builder setOverrideSize(int width, int height) {
            // The loader applies the size only when both values are nonzero.
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 指定图片解码格式
         */
        public Builder setDecodeFormat(DecodeFormat decodeFormat) {
            this.decodeFormat = decodeFormat;
            return this;
        }

        /**
         * 是禁用内存缓存
         */
        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        /**
         * 指定图片变换效果
         */
        public Builder setTransformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }


        /**
         * 指定加载的图片路径
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 构建
         */
        public ImageRequestBuilder build() {
            // Each call makes a new instance from the current settings, so one Builder can produce
            // several configurations.
            return new ImageRequestBuilder(this);
        }

        /**
         * 指定加载的图片缓存策略
         */
        public Builder setCacheStrategy(int cacheStrategy) {
            // In the loader, 0 means ALL, 1 NONE, 2 RESOURCE, 3 DATA and 4 AUTOMATIC; any other
            // value gives ALL.
            this.cacheStrategy = cacheStrategy;
            return this;
        }
    }
}
