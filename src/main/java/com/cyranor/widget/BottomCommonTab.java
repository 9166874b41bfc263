/*
 * Inflates a camera bottom bar with a capture image, a record button, a close control and a reset
 * area, and passes close and reset clicks to an onBottomTabClick listener. The capture image's
 * touch handler swaps pressed and normal backgrounds and turns each release into a click. Each
 * click is debounced by a static 800 ms window, then plays a short scale pulse, then calls
 * takePicture. resetButtonStatus switches between photo and video controls. Record calls are
 * passed straight to the RecordButton.
 */
package com.cyranor.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranor.design.R;
import com.cyranor.widget.recorde.RecordButton;

/**
 * Camera bottom tab 底部
 */
public class BottomCommonTab extends RelativeLayout {

    private static final int RECORD_CLICK_INTERVAL = 1500;
    /**
     * Time in ms of the last accepted take-picture click. It is static, so every BottomCommonTab
     * instance shares one debounce window; its starting value of 0 lets the first click through.
     */
    private static long CLEAN_DELAY_CLICK_FAST = 0;
    private View parentView;
    private RecordButton recordButton;
    private ImageView takePicture;
    private ImageView closeDown;
    private onBottomTabClick listener;
    private RelativeLayout rlRest;
    private ImageView reset;
    private TextView tvReset;
    private boolean isDown;
    /**
     * Selects the sticker-style capture drawables; only setCameraLittleIcon sets it, and nothing
     * here sets it back to false.
     */
    private boolean isLittleIcon;
    private boolean recordingVideo;
    private long recordClickTime;
    private OnRecordVideoListener onRecordVideoListener;

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        parentView = LayoutInflater.from(context).inflate(R.layout.bottom_common_layout, this, true);
        recordButton = parentView.findViewById(R.id.btn_record);
        closeDown = parentView.findViewById(R.id.close_down);
        takePicture = parentView.findViewById(R.id.take_picture);
        rlRest = parentView.findViewById(R.id.rl_rest);
        reset = parentView.findViewById(R.id.reset);
        tvReset = parentView.findViewById(R.id.tv_reset);

        rlRest.setOnClickListener(v -> {
            if (listener != null) {
                listener.reset();
            }
        });
        closeDown.setOnClickListener(v -> {
            if (listener != null) {
                listener.closeDown();
            }
        });
        // ACTION_UP goes through performClick, so the click listener below handles the capture;
        // ACTION_CANCEL only restores the normal background.
        takePicture.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN :
                    // Applies the pressed drawable only on the first DOWN of a press; isDown is
                    // cleared again on UP or CANCEL.
                    if (!isDown) {
                        takePicture.setBackgroundResource(isLittleIcon ? R.drawable.icon_take_picture_sticker_pressed
                                : R.drawable.icon_take_picture_down);
                    }
                    isDown = true;
                    return true;
                case MotionEvent.ACTION_MOVE:

                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    takePicture.setBackgroundResource(isLittleIcon ? R.drawable.icon_take_picture_sticker_normal
                            : R.drawable.icon_take_picture_normal);
                    isDown = false;
                    if (action == MotionEvent.ACTION_UP) {
                        v.performClick();
                    }
                    return true;
            }
            return false;
        });

        // Runs on the performClick sent from ACTION_UP. With no listener it returns before the
        // debounce check, so no timestamp is recorded. Otherwise the pulse starts before
        // takePicture is called.
        takePicture.setOnClickListener(v -> {
            if (listener != null) {
                if (isFastClick()) {
                    return;
                }
                startTakePictureAnimation();
                listener.takePicture();
            }
        });
    }

    /**
     * The window is measured from the last accepted click, not the last attempt. If a click is
     * accepted at 10,000 ms, one at 10,500 is rejected and the timestamp stays put; one at 10,900
     * passes because 900 > 800. Because of Math.abs, a clock that moves back by 800 ms or less
     * also counts as a fast click.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long time = Math.abs(currentTime - CLEAN_DELAY_CLICK_FAST);
        if (time <= 800) {
            return true;
        }
        CLEAN_DELAY_CLICK_FAST = currentTime;
        return false;
    }

    /**
     * 拍照动画
     */
    private void startTakePictureAnimation() {
        // The keyframes 1, 0.5, 0.5, 1 are spread evenly over 130 ms, about 43 ms per segment: the
        // icon shrinks to half size, holds, then grows back. X and Y run together, so it scales
        // evenly.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(takePicture, "scaleX", 1, 0.5f, 0.5f, 1);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(takePicture, "scaleY", 1, 0.5f, 0.5f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(130);
        animatorSet.start();
    }

    /**
     * Photo mode shows the capture image and hides the record button, and video mode does the
     * reverse, so exactly one of the two is visible.
     */
    public void resetButtonStatus(boolean isTakePicture) {
        if (recordButton == null || takePicture == null) return;
        if (isTakePicture) {
            recordButton.setVisibility(View.GONE);
            takePicture.setVisibility(View.VISIBLE);
        } else {
            recordButton.setVisibility(View.VISIBLE);
            takePicture.setVisibility(View.GONE);
        }
    }

    public void resetVisible(boolean visible) {
        if (rlRest != null) {
            rlRest.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void resetClick() {
       if (null != recordButton) {
           recordButton.resetClick();
       }
    }

    /**
     * Applies the normal sticker drawable at once, since the touch handler only changes the
     * background on the next press.
     */
    public void setCameraLittleIcon() {
        isLittleIcon = true;
        takePicture.setBackgroundResource(R.drawable.icon_take_picture_sticker_normal);
    }

    public void setCloseDownVisible(boolean visible) {
        if (closeDown != null) {
            closeDown.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Gives the reset icon and its label the same selected state.
     */
    public void resetStatus(boolean isNewAction) {
        if (reset != null) {
            reset.setSelected(isNewAction);
        }
        if (tvReset != null) {
            tvReset.setSelected(isNewAction);
        }
    }

    public void performRecordDown() {
        if (recordButton != null) {
            recordButton.performDown();
        }
    }

    public void setOnBottomTabClick(onBottomTabClick listener) {
        this.listener = listener;
    }

    public void setOnRecordVideoListener(OnRecordVideoListener listener) {
        this.onRecordVideoListener = listener;
    }

    public void setRecordListener(RecordButton.RecordStateListener listener) {
        if (recordButton != null) {
            recordButton.addRecordStateListener(listener);
        }
    }

    public void setRecordProgress(float progress) {
        if (recordButton != null) {
            recordButton.setRecordProgress(progress);
        }
    }
    public BottomCommonTab(Context context) {
        super(context);
        initView(context);
    }

    public BottomCommonTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomCommonTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface onBottomTabClick {
        void takePicture();
        void closeDown();
        void reset();
    }

    public interface OnRecordVideoListener {
        void onRecordStart();
        void onRecordStop();
    }

}
