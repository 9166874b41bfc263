/*
 * A camera screen's bottom panel that inflates its own layout and wires up a two-tab mode strip, a
 * row of shortcut buttons, a gallery thumbnail, a camera-switch icon with a rotating ring, a
 * record-time label and a bottom record control. Clicks and tab changes go to the
 * OnCameraTabListener set by the host, and with no listener set, clicks do nothing. Record calls
 * are passed straight to BottomCommonTab. The show and hide methods fade views over 200 ms,
 * setting visibility at the start of a fade-in or the end of a fade-out.
 */
package com.cyranor.widget.scale;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.cyranor.design.R;
import com.cyranor.widget.BottomCommonTab;
import com.cyranor.widget.CameraTabView;
import com.cyranor.widget.recorde.RecordButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

public class CameraBGAnimationView extends LinearLayout {
    private static final String TAG = CameraBGAnimationView.class.getSimpleName();

    private LinearLayout pictureLayout;
    private LinearLayout stickerLayout;
    private LinearLayout gtLayout;
    private LinearLayout filterLayout;
    private CameraTabView cameraTabView;
    private ImageView switchFontRing;
    private ShapeableImageView shapeableImageView;
    private TextView recordTime;

    private BottomCommonTab commonTab;
    private OnCameraTabListener listener;
    private ImageView switchFont;
    /**
     * Always 0, so every ring turn starts from the rotation value zero.
     */
    int start = 0;
    /**
     * Flips between -180 and 180 on each ring animation, so it holds the target of the last turn.
     */
    int end = -180;

    /**
     * Skips initView, so every view field stays null and each public method's null check makes it
     * do nothing.
     */
    public CameraBGAnimationView(Context context) {
        super(context);
    }

    public CameraBGAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CameraBGAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Attaches the layout to this view, so the lookups below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.camera_animation_layout, this, true);
        cameraTabView = view.findViewById(R.id.camera_tab_view);
        RelativeLayout changeBtn = view.findViewById(R.id.layout);
        pictureLayout = view.findViewById(R.id.edit_picture_layout);
        stickerLayout = view.findViewById(R.id.sticker_layout);
        gtLayout = view.findViewById(R.id.gt_layout);
        filterLayout = view.findViewById(R.id.filter_layout);
        // Runs before any tab is selected, so the shortcut row starts visible to match the first
        // tab.
        checkBottomColumnShow(true);

        recordTime = view.findViewById(R.id.record_time);
        switchFont = view.findViewById(R.id.switch_font);
        shapeableImageView = view.findViewById(R.id.iv_content);
        cameraTabView.addTab(cameraTabView.newTab().setText("拍照"));
        cameraTabView.addTab(cameraTabView.newTab().setText("表情包"));
        cameraTabView.setIndicateCenter(true);
        cameraTabView.setScrollAutoSelected(true);
        switchFontRing = view.findViewById(R.id.switch_font_ring);

        commonTab = view.findViewById(R.id.bottom_tab);

        // Index 0 (the first tab added above) shows the shortcut row and resets the record control
        // with true, and any other index hides the row and resets with false. The listener is told
        // first.
        cameraTabView.addOnTabSelectedListener(new CameraTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CameraTabView.Tab tab) {
                int selectedIndex = tab.getPosition();
                if (listener != null) {
                    listener.selectedTab(selectedIndex);
                }
                checkBottomColumnShow(selectedIndex == 0);
                resetButtonStatus(selectedIndex == 0);
            }

            @Override
            public void onTabReselected(CameraTabView.Tab tab) {

            }

            @Override
            public void onTabUnselected(CameraTabView.Tab tab) {
            }
        });
        // The ring only turns when a listener is present, so the animation and the camera switch
        // always happen together.
        changeBtn.setOnClickListener(v -> {
            if (listener != null) {
                startRingAnimation();
                listener.switchMyCamera();
            }
        });

        shapeableImageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.startGallery();
            }
        });

        stickerLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.openSticker();
            }
        });

        pictureLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.startGallery();
            }
        });
        gtLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.openComposition();
            }
        });
        filterLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.openFilter();
            }
        });

    }

    /**
     * Fades in when passed false and out when passed true. Through setTabVisible, photo mode
     * (true) fades the label out and the other mode (false) fades it in.
     */
    private void recordTimeStatus(boolean isVideoRecord) {
        if (recordTime != null) {
            recordTime.animate().setDuration(200).alpha(!isVideoRecord ? 1 : 0);
        }
    }

    public void checkBottomColumnShow(boolean isShow) {
        if (pictureLayout != null) {
            pictureLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
        // Only touched when AppUtils.moreThan7Version() is true. Otherwise the sticker button
        // keeps whatever visibility the layout gave it.
        if (stickerLayout != null && AppUtils.moreThan7Version()) {
            stickerLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
        if (gtLayout != null) {
            gtLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
        if (filterLayout != null) {
            filterLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
    }


    public ImageView getImageView() {
        return shapeableImageView;
    }

    /**
     * Removes the tab at index 1, the second one added in initView. Any exception, such as the tab
     * already being gone on a second call, is caught and printed, so repeated calls do not throw.
     */
    public void hideVideoTab() {
        try {
            if (cameraTabView != null) {
                cameraTabView.removeTabAt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void performRecordDown() {
        if (commonTab != null) {
            commonTab.performRecordDown();
        }
    }

    public void resetButtonStatus(boolean isShow) {
        if (commonTab != null) {
            commonTab.resetButtonStatus(isShow);
        }
    }

    public void resetClick() {
        if (commonTab != null) {
            commonTab.resetClick();
        }
    }

    public void setBitmap(Bitmap bit) {
        // Null or recycled bitmaps are ignored, and the previous image stays shown.
        if (shapeableImageView != null && bit != null && !bit.isRecycled()) {
            shapeableImageView.setImageBitmap(bit);
        }
    }

    public void setOnCameraTabListener(OnCameraTabListener listener) {
        this.listener = listener;
    }

    public void setRecordListener(RecordButton.RecordStateListener listener) {
        if (commonTab != null) {
            commonTab.setRecordListener(listener);
        }
    }

    public void setRecordProgress(float progress) {
        if (commonTab != null) {
            commonTab.setRecordProgress(progress);
        }
    }

    /**
     * Also fades the camera-switch icon and thumbnail in for photo mode and out otherwise, all
     * over 200 ms.
     */
    public void setTabVisible(boolean isPhotoMode) {
        recordTimeStatus(isPhotoMode);
        if (isPhotoMode) {
            switchFontShow();
            thumbShow();
        } else {
            switchFontHide();
            thumbHide();
        }
    }

    public void setTimes(String time) {
        if (recordTime != null) {
            recordTime.setText(time);
        }
    }

    /**
     * Must be called before the layout changes it should animate. TransitionManager records the
     * parent's current state and animates to the next layout over 500 ms.
     */
    public void startAnimation(ViewGroup parent) {
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(500);
        TransitionManager.beginDelayedTransition(parent, autoTransition);
    }

    public void startRingAnimation() {
        // alternate the rotation direction on every switch
        if (end == -180) {
            end = 180;
        } else {
            end = -180;
        }
        if (switchFontRing != null) {
            // Cancelling the running animator stops it at its current angle before a new one
            // begins at 0, so rapid taps restart the turn rather than overlap two animators on one
            // property.
            if (ringAnimator != null) {
                ringAnimator.cancel();
                ringAnimator = null;
            }
            if (ringAnimator == null) {
                ringAnimator = ObjectAnimator.ofFloat(switchFontRing, "rotation", start, end);
                ringAnimator.setInterpolator(new LinearInterpolator());
                // The linear interpolator makes the 180-degree turn run at a steady 0.5 degree per
                // millisecond over 360 ms.
                ringAnimator.setDuration(360);
                ringAnimator.start();
            }
        }
    }

    /**
     * Holds the animator of the latest ring turn, so a following call can cancel it. Null before
     * the first turn.
     */
    private ObjectAnimator ringAnimator;

    public void switchFontHide() {
        if (switchFont != null) {
            switchFont.animate().setDuration(200).alpha(0);
        }
        if (switchFontRing != null) {
            switchFontRing.animate().setDuration(200).alpha(0);
        }
    }

    public void switchFontShow() {
        if (switchFont != null) {
            switchFont.animate().setDuration(200).alpha(1);
        }
        if (switchFontRing != null) {
            switchFontRing.animate().setDuration(200).alpha(1);
        }
    }

    public void tabHide() {
        if (cameraTabView != null) {
            // Switches to INVISIBLE only after the fade ends, so the tabs keep their layout space
            // and stop taking touches once unseen.
            cameraTabView.animate().setDuration(200).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (cameraTabView != null) {
                        cameraTabView.setVisibility(INVISIBLE);
                    }
                }
            });
        }
    }

    public void tabShow() {
        if (cameraTabView != null) {
            // Becomes VISIBLE as the fade starts, so the rise from alpha 0 can be seen. This
            // listener replaces the one set by tabHide on the view's shared animator.
            cameraTabView.animate().setDuration(200).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (cameraTabView != null) {
                        cameraTabView.setVisibility(VISIBLE);
                    }
                }
            });
        }
    }

    public void thumbHide() {
        if (pictureLayout != null) {
            // Same pattern as tabHide. The thumbnail ends INVISIBLE, keeping its space, unlike the
            // GONE set by checkBottomColumnShow.
            pictureLayout.animate().setDuration(200).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (pictureLayout != null) {
                        pictureLayout.setVisibility(INVISIBLE);
                    }
                }
            });
        }
    }

    public void thumbShow() {
        if (pictureLayout != null) {
            // Visibility is restored at the start of the fade, which undoes a previous thumbHide.
            // A GONE set by checkBottomColumnShow is also turned to VISIBLE.
            pictureLayout.animate().setDuration(200).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (pictureLayout != null) {
                        pictureLayout.setVisibility(VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Called on the UI thread from the click and tab listeners set up in initView. The thumbnail
     * and the picture button both call startGallery.
     */
    public interface OnCameraTabListener {
        void startGallery();

        void switchMyCamera();

        void selectedTab(int selectedIndex);

        void openSticker();

        void openComposition();

        void openFilter();
    }
}
