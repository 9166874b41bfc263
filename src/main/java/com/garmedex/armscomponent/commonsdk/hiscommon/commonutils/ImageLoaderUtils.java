/*
 * Loads images into ImageViews in two ways: direct Glide requests built in each call, and requests
 * passed to the app component's ImageLoader through ImageRequestBuilder. Several loaders return
 * early on a null Context or a finishing Activity before touching Glide. displayWithResScale
 * reports the decoded bitmap size to callbacks, and modifyPictureHeight uses that size to resize
 * the view. The drawableToBitmap overloads turn drawables into bitmaps, either at their intrinsic
 * size or stretched to a requested width and height, and preloadUrlImg fills Glide's disk cache
 * without any view.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.garmedex.armscomponent.commonsdk.imageconfig.ImageRequestBuilder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.safeApi.SafeThrowException;

import java.io.File;

public class ImageLoaderUtils {
    /**
     * 加载gif
     *
     * @param iv
     * @param fileID
     */
    public static void disPlayGif(ImageView iv, @DrawableRes @Nullable Integer fileID, Context context) {
        // asGif decodes the resource id as an animated GIF, and dontAnimate only removes the
        // transition, not GIF playback; a null id is passed straight to Glide.
        Glide.with(context).asGif().load(fileID).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv);
    }

    /**
     * 加载本地相册大图
     *
     * @param iv              要加载的控件
     * @param file            本地的相册 的file
     * @param placeholder_res 占位图资源
     * @param error_res       错误图资源
     */
    public static void displayAlbumBigPhoto(ImageView iv, File file, int placeholder_res, int error_res, Context context) {
        // asBitmap forces a static decode, so an animated file shows only its first frame;
        // fitCenter scales the whole picture to fit inside the view without cropping.
        Glide.with(context).asBitmap().load(file)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .format(DecodeFormat.PREFER_RGB_565)//设置RGB_565这个会消耗更少的内存，但是图片质量可能不那么好
                .placeholder(placeholder_res)
                .error(error_res)
                .fitCenter()
                .into(iv);
    }

    /**
     * 显示圆形图片
     *
     * @param mContext
     * @param mImageView
     * @param imageUrl
     */
    public static void displayCircleImg(Context mContext, ImageView mImageView, String imageUrl, int defaultImage) {
        // Nothing is checked for null here; the placeholder shows while the URL loads, and no
        // error drawable is set.
        Glide.with(mContext).load(imageUrl).transform(new GlideCircleTransfromUtil(mContext)).placeholder(defaultImage).into(mImageView);
    }

    /**
     * 本地文件*
     *
     * @param iv              ImageView
     * @param file            文件
     * @param placeholder_res 加载中图片
     * @param error_res       错误图片
     */
    public static void displayFile(ImageView iv, File file, int placeholder_res, int error_res, Context context) {
        // Without a Context there is nothing to bind the request to, so the call does nothing.
        if (context == null) {
            return;
        }
        // A finishing Activity gets no new request, so no load is started against a screen that is
        // closing.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        Glide.with(context).load(file)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(placeholder_res)
                .error(error_res)
                .transform(new MultiTransformation<Bitmap>(new RoundedCorners(5)))
                .into(iv);

    }

    /**
     * 对图片进行缩放 File形式
     *
     * @param iv       ImageView
     * @param file     文件
     * @param radius   裁剪圆角 0不裁剪
     * @param srcWidth 图片宽
     * @param srcHight 图片高
     */
    public static void displayFileOverrideWH(ImageView iv, File file, Context context, int srcWidth, int srcHight, int radius) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A positive radius first center-crops to the override size and then rounds the corners,
        // so the rounding follows the cropped edges; a radius of 0 or below skips both and only
        // resizes.
        if (radius > 0) {
            Glide.with(context).load(file)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .override(srcWidth, srcHight)
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(radius)))
                    .into(iv);
        } else {
            // With no transformation, only override(srcWidth, srcHight) shapes the decode, and the
            // view's own scale type decides how the result is placed.
            Glide.with(context).load(file)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .override(srcWidth, srcHight)
                    .into(iv);
        }
    }

    /**
     * @param mContext  mContext
     * @param mImageView mImageView
     * @param resId    本地图片资源
     */
    public static void displayIntImgRound(Context mContext, ImageView mImageView, int resId) {
        // A null view ends the call quietly; the Context is not checked.
        if (mImageView == null) {
            return;
        }
        // No URL is set, so resId, given as the placeholder, is the only image this request
        // carries, with cache strategy 2 and the round transformation built with 8.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageRequestBuilder.newBuilder()
                .setImageView(mImageView)
                .setCacheStrategy(2)
                .setCrossFade(true).setTransformation(new GlideRoundTransformUtil(mContext, 8))
                .setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
                .setPlaceholderResId(resId)
                .build());
    }

    /**
     * 显示普通图片
     *
     * @param mContext   mContext
     * @param mImageView mImageView
     * @param imageUrl     图片路径
     * @param reDefault
     */
    public static void displayNormal(Context mContext, ImageView mImageView, String imageUrl, int reDefault) {
        if (mImageView == null) {
            SafeThrowException.send("argument error");
        }
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        // 根据是否为wifi选择不同的缓存策略
        if (NetWorkUtils.isWifi()) {
            // On Wi-Fi the request uses cache strategy 0 and otherwise 2; every other setting,
            // including the error resource reDefault and the crossfade, is the same in both
            // branches.
            imageLoader.loadImage(mContext, ImageRequestBuilder.newBuilder()
                    .setImageView(mImageView)
                    .setCacheStrategy(0)
                    .setCrossFade(true)
                    .setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
                    .setErrorResId(reDefault)
                    .setUrl(imageUrl)
                    .build());
        } else {
            imageLoader.loadImage(mContext, ImageRequestBuilder.newBuilder()
                    .setImageView(mImageView)
                    .setCacheStrategy(2)
                    .setCrossFade(true)
                    .setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
                    .setErrorResId(reDefault)
                    .setUrl(imageUrl)
                    .build());
        }

    }

    /**
     * 展示指定宽高的图片
     *
     * @param mContext   activity fragment context
     * @param widght     图片宽
     * @param heigh      图片高
     * @param mImageView ImageView
     * @param imageUrl     图片url
     * @param defaultP   占位图
     * @param errorP     出错图
     */
    public static void displayOverrideWH(Context mContext, String imageUrl, ImageView mImageView, int widght, int heigh, int defaultP, int errorP) {
        // Same guards as displayFile: a null Context or finishing Activity skips the load, and
        // mImageView is not checked.
        if (mContext == null) {
            return;
        }

        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }
        // The image is decoded as RGB_565 at widght by heigh with cache strategy 1, and errorP is
        // the error image.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageRequestBuilder.newBuilder()
                .setImageView(mImageView)
                .setCacheStrategy(1)
                .setCrossFade(true)
                .setDecodeFormat(DecodeFormat.PREFER_RGB_565)
                .setErrorResId(errorP)
                .setOverrideSize(widght, heigh)
                .setUrl(imageUrl).build());

    }


    /**
     * @param context        activity fragment context
     * @param imgUri         图片的uri 资源uri  本地文件uri(png jpg jpeg 等常规属性图片)
     * @param mImageView     ImageVew
     * @param placeholderRes 占位图R.xx
     * @param errRes         错误图R.xx
     */
    public static void displayUri(Context context, Uri imgUri, ImageView mImageView, int placeholderRes, int errRes) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // No cache strategy is set, so Glide's defaults apply; the Uri may name a resource or a
        // local file.
        Glide.with(context).load(imgUri)
                .placeholder(placeholderRes)
                .error(errRes)
                .into(mImageView);

    }


    /**
     * Loads a URL through the app ImageLoader with the round transformation built from the Context
     * alone, unlike the 8 passed in displayIntImgRound; a null view returns early.
     */
    public static void displayUrlRound(Context context, ImageView mImageView, String url) {
        if (mImageView == null) {
            return;
        }

        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageRequestBuilder.newBuilder()
                .setImageView(mImageView)
                .setCacheStrategy(2)
                .setCrossFade(true)
                .setTransformation(new GlideRoundTransformUtil(context))
                .setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
                .setUrl(url)
                .build());
    }
    /*
     * @Description 加载资源图片并缩放到指定宽高
     * @Param: [context, drawableId, w, h]
     * @return: android.graphics.Bitmap
     */
    public static Bitmap loadDrawableToBitmap(Context context, @DrawableRes int drawableId, int w, int h) {
        // Resources.getDrawable(int) resolves without a theme, and the scaling overload then
        // returns a bitmap of exactly w by h.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        return drawableToBitmap(drawable, w, h);
    }

    /**
     * @Description 自定义宽高设置图片
     * @Param: [drawable, w, h]
     * @return: android.graphics.Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int w, int h) {
        // Only BitmapDrawable is scaled to w by h; any other drawable is drawn into a bitmap of
        // w by h with bounds set to w by h.
        if (drawable instanceof BitmapDrawable) {
            // Example: a 200 by 100 BitmapDrawable asked for 100 by 100 comes back as a new 100 by
            // 100 bitmap, squeezed horizontally, with filtering on.
            try {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                Bitmap oldbmp = drawableToBitmap(drawable); //drawable转换成bitmap
                Matrix matrix = new Matrix();   //创建操作图片用的Matrix对象
                float scaleWidth = ((float) w / width);   //计算缩放比例
                float scaleHeight = ((float) h / height);
                matrix.postScale(scaleWidth, scaleHeight); //设置缩放比例
                Bitmap newbmp = Bitmap.createScaledBitmap(oldbmp, w, h, true);   // 建立新的bitmap，其内容是对原bitmap的缩放后的图
                return new BitmapDrawable(null, newbmp).getBitmap();
            } catch (Exception e) {
                // If scaling throws, for example because w or h is 0 and createScaledBitmap
                // rejects it, the drawable's own unscaled bitmap is returned instead.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                return bitmapDrawable.getBitmap();
            }
        }
        // The bitmap takes the requested size, so drawables without an intrinsic size also work.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the bitmap size make the drawable fill the whole canvas, stretching it
        // when its own ratio differs from w to h.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

//---------------------------------------------------------------根据网络请求资源信息展示图片--------------------------------------------------------------------

    public interface onResLoadStatusListener {
        /**
         * Receives the decoded bitmap's pixel width and height once a load succeeds.
         */
        void ready(int w, int h);
        /**
         * Called when the load fails, before Glide shows the error resource.
         */
        void onException();
    }

    public interface onResLoadListner {
        /**
         * Receives the decoded width and height; modifyPictureHeight uses it to size the view.
         */
        void onResLoad(int w, int h);
    }



    /*
     * @Description: 加载资源图片到bitmap
     * @Param: [context, drawableId]
     * @return: android.graphics.Bitmap
     */
    public static Bitmap loadDrawableToBitmap(Context context, @DrawableRes int drawableId) {
        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(drawableId);
        return drawableToBitmap(drawable);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own backing bitmap, so recycling the result also affects
        // the drawable.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        // Other drawables are drawn at their intrinsic size; one with no intrinsic size reports
        // -1, and createBitmap then throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Loads the URL as a bitmap and reports its decoded size through a listener before Glide sets
     * it into the view. Success calls statusListener when it is non-null and always calls
     * loadListner, which therefore must not be null; failure calls only
     * statusListener.onException.
     */
    public static void displayWithResScale(Context context, ImageView imageView, String url, int placeholder_res, int error_res, onResLoadListner loadListner, onResLoadStatusListener statusListener) {
        if (imageView == null) {
            SafeThrowException.send("argument error");
        }
        Glide.with(context).asBitmap()
                .load(url)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Logger.exi("ImageLoaderUtils", "ImageLoaderUtils---onLoadFailed ---- " + 184 + " -- ");
                        if (statusListener != null) {
                            statusListener.onException();
                        }
                        // Returning false leaves the failure to Glide, so error_res is still
                        // shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        Logger.exi("ImageLoaderUtils", "ImageLoaderUtils---onResourceReady ---- " + 184 + " -- ", width, height);
                        if (statusListener != null) {
                            statusListener.ready(width, height);
                        }
                        loadListner.onResLoad(width, height);
                        // Returning false lets Glide set the bitmap into imageView as usual.
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeholder_res)
                .error(error_res)
                .into(imageView);
    }

    /*
     * @Description 按图片宽高比调整控件高度
     * @Param: [context, view, imageUrl, placeholder_res, error_res, statusListener]
     * @return: void
     */
    public static void modifyPictureHeight(Context context, ImageView view, String imageUrl, int placeholder_res, int error_res, onResLoadStatusListener statusListener) {

        // The view is resized only after the image decodes; until then it keeps its current layout
        // and shows placeholder_res.
        ImageLoaderUtils.displayWithResScale(context, view, imageUrl, placeholder_res, error_res
                , new onResLoadListner() {
                    @Override
                    public void onResLoad(int w, int h) {
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        // k is the width-to-height ratio, and the new height is the chosen width
                        // divided by k, so the view keeps the image's proportions.
                        float k = w * 1f / h;
                        // Portrait images take the full screen width, while landscape and square
                        // ones get the screen width minus 42dp. Example: a 1000 by 500 image on a
                        // 1080-pixel screen where 42dp is 126px gives k = 2, width 954 and height
                        // 477; a 500 by 1000 image gives width 1080 and height 2160.
                        if (h > w) {
                            lp.width = context.getResources().getDisplayMetrics().widthPixels;
                        } else {
                            lp.width = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(context, 42.0F);
                        }
                        lp.height = (int) (lp.width / k);
                        // setLayoutParams requests a new layout pass with the computed size.
                        view.setLayoutParams(lp);
                    }
                },
                statusListener);
    }



    /*
     * @Description: 预加载网络图片，缓存到磁盘中
     * @Param: [context, url]
     * @return: void
     */
    public static void preloadUrlImg(Context context, String url) {
        // preload() fetches the URL with no target view; DiskCacheStrategy.ALL stores both the
        // downloaded data and the decoded resource, and dontTransform keeps that resource
        // untransformed.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform())
                .preload();
    }
}
