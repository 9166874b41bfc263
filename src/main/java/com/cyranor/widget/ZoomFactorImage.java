/*
 * A RelativeLayout that shows a small preview image (ivLeft, inside rlLayout) which zooms by
 * SCALE_VALUE when tapped, fading to ALPHA_VAlUE and then revealing a close button, an opacity
 * slider and a remove button; the close button plays the reverse animation. initView must run
 * first to inflate the layout and bind every view field, and setWidth/setHeight must be called
 * before the bitmap setters, which do nothing while height is 0. isZoom is shared by the two
 * animations, closeZoom and setSeekBarTabVisible, and the listener hears of each zoom change and
 * of removal. A one-time hint view is tracked through a stored preference flag.
 */
package com.cyranor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

public class ZoomFactorImage extends RelativeLayout implements SeekBarTab.OnSeeBarTabListener {
    private static final String TAG = ZoomFactorImage.class.getSimpleName();

    /**
     * Zoom factor, and also the divisor for rlLayout's size in setLeftBitmap, so the fully zoomed
     * preview spans width by height.
     */
    public static final float SCALE_VALUE = 4f;
    /**
     * Alpha at the end of the zoom; it matches the slider's default progress of 40 mapped by
     * onProgressChanged to 0.4.
     */
    public static final float ALPHA_VAlUE = 0.4f;
    public static final String ZOOM_GUI_SHOW = "ZOOM_GUI_SHOW";

    private View parentView;
    private AnimatorSet startAnimationSet;
    private AnimatorSet stopAnimationSet;
    private ImageView studyMe;
    private int width;
    private int height;
    private int space;                                      // 动画缩放时的轴心偏移
    private RelativeLayout rlLayout;
    private ImageView ivRemove;                             // 移除按钮
    private SeekBarTab seekBarTab;
    private ImageView ivClose;
    private ImageView ivLeft;
    private ImageView ivCenter;
    private ImageView reZoom;
    private ImageView close;
    /**
     * Set to true as soon as the zoom-in starts, and set back to false only when the zoom-out
     * animation ends.
     */
    private boolean isZoom;

    /**
     * 判断底栏SeekBarTab是否可见
     */
    private boolean seekBarTabVisible=true;

    private OnZoomScaleListener listener;

    public ZoomFactorImage(@NonNull Context context) {
        super(context);
    }

    public ZoomFactorImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomFactorImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOnZoomScaleListener(OnZoomScaleListener listener) {
        this.listener = listener;
    }

    /**
     * Posted to ivLeft's queue, then animates from SCALE_VALUE and ALPHA_VAlUE back to normal over
     * 330 ms; the zoom controls are hidden and the listener is told at once, while ivLeft is
     * re-enabled, reZoom and close are shown and isZoom is cleared only when the animation ends.
     */
    private void stopAnimation() {
        if (ivLeft == null) return;
        ivLeft.post(() -> {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivLeft, "scaleX", SCALE_VALUE, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivLeft, "scaleY", SCALE_VALUE, 1f);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivLeft, "alpha", ALPHA_VAlUE, 1.0f);
            stopAnimationSet = new AnimatorSet();
            stopAnimationSet.play(animatorX).with(animatorY).with(alphaAnimator);
            stopAnimationSet.setDuration(330);
            stopAnimationSet.start();
            if (ivClose != null) {
                ivClose.setVisibility(INVISIBLE);
            }
            if (seekBarTab != null){
                seekBarTab.setSeekBarProgress(40);
                seekBarTab.setVisibility(INVISIBLE);
            }
            if (ivRemove != null) {
                ivRemove.setVisibility(INVISIBLE);
            }
            if (listener != null) {
                listener.zoom(false);
            }
            stopAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (ivLeft != null) {
                        ivLeft.setEnabled(true);
                        ivLeft.setClickable(true);
                    }
                    if (reZoom != null) {
                        reZoom.setVisibility(VISIBLE);
                    }
                    if (close != null) {
                        close.setVisibility(VISIBLE);
                    }
                    // Cancelling the animator also triggers onAnimationEnd, so a cancelled
                    // zoom-out still clears isZoom.
                    isZoom = false;
                }
            });
        });
    }

    /**
     * Stops whichever of the two animations is running; initView calls it before inflating.
     */
    public void cancelAnimation() {
        if (startAnimationSet != null && startAnimationSet.isRunning()) {
            startAnimationSet.cancel();
        }
        if (stopAnimationSet != null && stopAnimationSet.isRunning()) {
            stopAnimationSet.cancel();
        }
    }

    /**
     * 关闭放大镜
     */
    public void closeZoom() {
        // Because isZoom is set when the zoom-in starts, a zoom still animating in is also
        // reversed.
        if (isZoom) {
            stopAnimation();
        }
    }

    /**
     * Picks one uniform scale factor by three cases, with the screen width in pixels as the usual
     * target. With screen 1080 and maxSize 1200: 2160x1440 is wider than the screen, so it is
     * scaled 0.5 to 1080x720; 800x1500 is too tall, so it is scaled 1200/1500 = 0.8 to 640x1200;
     * 540x600 falls to the last case and is scaled up by 2 to 1080x1200.
     */
    public Bitmap getCameraImageThumbnail(Bitmap source, int maxSize) {
        if (source == null) return null;
        float newSize;
        int size;

        int screenWidth = getScreenWidth(getContext());
        if (source.getWidth() > screenWidth) {
            newSize = screenWidth * 1.0f;
            size = source.getWidth();
        } else if (source.getHeight() > maxSize) {
            newSize = maxSize * 1.0f;
            size = source.getHeight();
        } else {
            newSize = screenWidth * 1.0f;
            size = source.getWidth();
        }
        // These locals shadow the fields; the whole source area is copied.
        int width = source.getWidth();
        int height = source.getHeight();
        float scaleWidth = newSize / size * 1.0f;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleWidth);
        // With an identity matrix over the full area Bitmap.createBitmap can return the source
        // itself, which is why callers compare the result to the original before recycling.
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView(Context context) {
        cancelAnimation();
        parentView = LayoutInflater.from(context).inflate(R.layout.zoom_factor_layout, this, true);
        studyMe = (ImageView) parentView.findViewById(R.id.study_to_me);
        // The hint shows only on the first run; setShow stores the flag so later runs skip it.
        if (!isShow()) {
            studyMe.setVisibility(VISIBLE);
            setShow();
        }

        // Any touch on the layout hides the hint; returning false leaves the event unconsumed for
        // the view's normal handling.
        parentView.findViewById(R.id.layout).setOnTouchListener(((v, event) -> {
            if (studyMe != null && studyMe.getVisibility() == VISIBLE) {
                studyMe.setVisibility(GONE);
            }
            return false;
        }));
        
        isZoom = false;
        reZoom = (ImageView) parentView.findViewById(R.id.re_zoom);
        ivClose = (ImageView) parentView.findViewById(R.id.iv_close);
        ivRemove = (ImageView) parentView.findViewById(R.id.iv_remove);
        close = (ImageView) parentView.findViewById(R.id.close);
        seekBarTab = (SeekBarTab) parentView.findViewById(R.id.layout_progress);// 透明度seekBar
        seekBarTab.setCompareVisible(false);
        seekBarTab.setSeekBarMax(100);
        seekBarTab.setSeekBarProgress(40);
        seekBarTab.setSeekVisible(false);
        seekBarTab.setOnSeeBarTabListener(this);
        seekBarTab.setTvName("透明度");
        // A zero offset puts the zoom pivot at ivLeft's bottom-left corner, so the image grows up
        // and to the right.
        space = 0;
        rlLayout = (RelativeLayout) parentView.findViewById(R.id.left_layout);
        ivLeft = (ImageView) parentView.findViewById(R.id.iv_left);
        ivCenter = (ImageView) parentView.findViewById(R.id.iv_center);
        // Both remove buttons tear the widget down, while ivLeft and ivClose drive the zoom in and
        // out.
        ivRemove.setOnClickListener(v -> removeAll());
        close.setOnClickListener(v -> removeAll());
        ivLeft.setOnClickListener(v -> startAnimation());
        ivClose.setOnClickListener(v -> stopAnimation());
    }

    /**
     * Defaults to false, so the hint counts as not yet shown until setShow runs.
     */
    public boolean isShow() {
        return PrefsUtil.getInstance()
                .getBoolean(ZOOM_GUI_SHOW, false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress 0 to 100 onto alpha 0.0 to 1.0; for example, 40 gives 0.4.
        float alphaValue = progress / 100f;
        if (ivLeft != null) {
            ivLeft.setAlpha(alphaValue);
        }
    }

    @Override
    public void compareUp() {

    }

    @Override
    public void compareDown() {

    }

    /**
     * 移除所有子视图并通知监听器
     */
    public void removeAll() {
        // The view fields still refer to the detached children afterwards, so the widget shows
        // nothing until initView inflates again.
        removeAllViews();
        if (listener != null) {
            listener.removeAll();
        }
    }

    /**
     * 中间预览图
     */
    public void setCenterBitmap(Bitmap bitmap) {
        // Sizes ivCenter to width by height; if the source is narrower than width it shows the
        // scaled copy and recycles the original, and otherwise it shows the original unchanged. A
        // null bitmap throws inside the try and is only printed, after the layout params were
        // already applied.
        try {
            if (ivCenter == null) return;
            if (height == 0) return;
            ViewGroup.LayoutParams params = ivCenter.getLayoutParams();
            params.height = height;
            params.width = width;
            ivCenter.setLayoutParams(params);
            Bitmap bitmap2 = getCameraImageThumbnail(bitmap, height);
            if (bitmap.getWidth() < width) {
                ivCenter.setImageBitmap(bitmap2);
                // Recycle only a replaced original, never the bitmap now being displayed.
                if (!bitmap.isRecycled() && bitmap != bitmap2) {
                    bitmap.recycle();
                }
            } else {
                ivCenter.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 左边预览大图
     */
    public void setLeftBitmap(Bitmap bitmap) {
        try {
            // Same choice between scaled copy and original as setCenterBitmap, but ivLeft itself
            // is not resized.
            if (ivLeft != null && height != 0) {
                if (bitmap.getWidth() < width) {
                    Bitmap bitmap2 = getCameraImageThumbnail(bitmap, height);
                    ivLeft.setImageBitmap(bitmap2);
                    if (!bitmap.isRecycled() && bitmap != bitmap2) {
                        bitmap.recycle();
                    }
                } else {
                    ivLeft.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rlLayout == null) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLayout.getLayoutParams();
        // The box is a quarter of the target size, so the x4 zoom fills it exactly: width 1080 and
        // height 1440 give 270x360. This runs even if setting the image failed.
        params.height = (int) (height / SCALE_VALUE);
        params.width = (int) (width / SCALE_VALUE);
        rlLayout.setLayoutParams(params);
    }

    /**
     * While zoomed the change is applied at once; otherwise it is only stored.
     */
    public void setSeekBarTabVisible(boolean seekBarTabVisible) {
        this.seekBarTabVisible = seekBarTabVisible;
        if (seekBarTab == null) return;
        if (isZoom){
            seekBarTab.setVisibility(seekBarTabVisible?VISIBLE:INVISIBLE);
        }
    }

    public void setShow() {
        PrefsUtil.getInstance().putBoolean(ZOOM_GUI_SHOW, true);
    }

    /**
     * The work is posted so ivLeft has been laid out and getHeight gives a real pivot; ivLeft is
     * disabled so repeat taps cannot restart the zoom, and the close, slider and remove controls
     * appear only after the 330 ms animation ends.
     */
    public void startAnimation() {
        if (ivLeft == null) return;
        if (studyMe != null && studyMe.getVisibility() == VISIBLE) {
            studyMe.setVisibility(GONE);
        }
        ivLeft.post(() -> {
            ivLeft.setPivotX(space);
            ivLeft.setPivotY(ivLeft.getHeight() - space);
            ivLeft.setEnabled(false);
            ivLeft.setClickable(false);
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivLeft, "scaleX", 1.0f, SCALE_VALUE);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivLeft, "scaleY", 1.0f, SCALE_VALUE);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivLeft, "alpha", 1.0f, ALPHA_VAlUE);
            startAnimationSet = new AnimatorSet();
            startAnimationSet.play(animatorX).with(animatorY).with(alphaAnimator);
            startAnimationSet.setDuration(330);
            startAnimationSet.start();

            if (reZoom != null) {
                reZoom.setVisibility(GONE);
            }
            if (close != null) {
                close.setVisibility(GONE);
            }
            if (listener != null) {
                listener.zoom(true);
            }
            isZoom = true;
            startAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (ivClose != null) {
                        ivClose.setVisibility(VISIBLE);
                    }
                    if (seekBarTab != null && seekBarTabVisible) {
                        seekBarTab.setVisibility(VISIBLE);
                    }
                    if (ivRemove != null) {
                        ivRemove.setVisibility(VISIBLE);
                    }
                }
            });
        });
    }

    /**
     * zoom(true) and zoom(false) are called when the zoom-in and zoom-out start, and removeAll is
     * called after the children are removed.
     */
    public interface OnZoomScaleListener {

        void zoom(boolean isZoom);

        void removeAll();
    }
}
