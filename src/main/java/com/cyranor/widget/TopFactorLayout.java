/*
 * A header bar that turns clicks on its flash, params-toggle, back, close and settings areas into
 * calls on an OnTopViewListener. It also forwards flash, delay, font and related states to a
 * PopWin popup. paramsOpen holds the toggle state: it starts true, clicks flip it, and
 * fenleiStatus sets it. The preference flag SETTING_FIRST records that the toggle has been tapped.
 * show and hide slide the bar in and out vertically.
 */
package com.cyranor.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

public class TopFactorLayout extends RelativeLayout {

    private ImageView ivFlash;
    private ImageView ivFirst;
    private ImageView fenLei;
    private View parentView;
    private ConstraintLayout paramsSetting;
    private OnTopViewListener onTopViewListener;
    /**
     * Created once in initView and reused. The settings click shows it anchored to the top row.
     */
    private PopWin popWin;
    private FrameLayout flashView;
    /**
     * Kept until the settings area is clicked, then attached to the popup. A listener set later
     * takes effect only on the next click.
     */
    private PopWin.OnPopCheckListener listener;

    private ObjectAnimator animtorAlpha;
    private boolean paramsOpen;
    /**
     * Last value passed to setFont. While it is true the flash area is disabled.
     */
    private boolean font;

    public static final String SETTING_FIRST = "SETTING_FIRST";

    public TopFactorLayout(Context context) {
        super(context);
        initView(context);
    }

    public TopFactorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopFactorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        parentView = LayoutInflater.from(context).inflate(R.layout.top_factor_layout, this, true);
        setBackgroundColor(Color.TRANSPARENT);
        flashView = parentView.findViewById(R.id.fl_flash);
        ivFlash = parentView.findViewById(R.id.iv_flash);
        paramsSetting = parentView.findViewById(R.id.fl_params_setting);
        ivFirst = parentView.findViewById(R.id.iv_first);
        fenLei = parentView.findViewById(R.id.fenlei);
        // The toggle starts selected and open, and paramsOpen must match, because each click
        // inverts it.
        fenLei.setSelected(true);
        paramsOpen = true;
        LinearLayout top = parentView.findViewById(R.id.top);

        // popWin is still null at this point during construction, so each instance creates one
        // popup.
        if (popWin == null) {
            popWin = new PopWin(getContext());
        }
        flashView.setOnClickListener(v -> {
            if (onTopViewListener != null) {
                onTopViewListener.flashClick();
            }
        });

        boolean first = PrefsUtil.getInstance().getBoolean(SETTING_FIRST, false);
        if (!first) {
            ivFirst.setVisibility(GONE);
        } else {
            ivFirst.setVisibility(GONE);
        }
        fenLei.setOnClickListener(v -> {
            // 引导页消失
            PrefsUtil.getInstance().putBoolean(SETTING_FIRST, true);
            ivFirst.setVisibility(GONE);
            // The toggle changes only when a listener is set. Without one, a click just records
            // the flag and hides ivFirst.
            if (onTopViewListener != null) {
                paramsOpen = !paramsOpen;
                fenLei.setSelected(paramsOpen);
                // Open rotates -90 to 0, closed rotates 0 to 90.
                float startAngle = paramsOpen ? -90f : 0;
                float endAngle = paramsOpen ? 0 : 90f;
                setFactorRotation(startAngle, endAngle);
                onTopViewListener.paramsStatus(paramsOpen);
            }
        });
        parentView.findViewById(R.id.fl_back_page).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTopViewListener != null) {
                    onTopViewListener.backPageClick();
                }
            }
        });
        parentView.findViewById(R.id.fl_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTopViewListener != null) {
                    onTopViewListener.finishPage();
                }
            }
        });
        parentView.findViewById(R.id.fl_setting).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is shown first, and the stored listener is attached only when one has
                // been set.
                popWin.showPop(top);
                if (listener != null) {
                    popWin.setOnPopCheckListener(listener);
                }
            }
        });
    }

    public void setFactorRotation(float startAngle, float endAngle) {
    }

    /**
     * Animates translationY back to 0 over 200 ms. A ViewPropertyAnimator starts on its own, so no
     * start() call is needed.
     */
    public void show() {
        animate()
                .setDuration(200)
                .translationY(0);
    }

    public void hide() {
        // measure(0, 0) passes UNSPECIFIED specs in both directions, so getMeasuredHeight gives
        // the natural height. For example, a 150 px bar moves to translationY -150.
        measure(0, 0);
        animate()
                .setDuration(200)
                .translationY(-getMeasuredHeight());
    }

    /**
     * Hides ivFirst when hide is false. When hide is true, it hides ivFirst only if SETTING_FIRST
     * is unset; otherwise the visibility is left as it is.
     */
    public void hideRotation(boolean hide) {
        boolean first = PrefsUtil.getInstance().getBoolean(SETTING_FIRST, false);
        if (!hide) {
            ivFirst.setVisibility(GONE);
        } else {
            if (!first) {
                ivFirst.setVisibility(GONE);
            }
        }
    }

    public void dismissPop() {
        if (popWin != null) {
            popWin.dismiss();
        }
    }

    public void fenleiStatus(boolean show) {
        // Sets the toggle without notifying the listener. The angles run from -90 to 0 when shown
        // and from 0 to -90 when hidden.
        this.paramsOpen = show;
        fenLei.setSelected(show);
        float startAngle = show ? -90f : 0;
        float endAngle = show ? 0 : -90f;
        setFactorRotation(startAngle, endAngle);
    }

    public void setFlashStatus(boolean flashStatus) {
        if (ivFlash != null) {
            if (flashStatus) {
                ivFlash.setBackgroundResource(R.drawable.flash_open_status_slector);
            } else {
                ivFlash.setBackgroundResource(R.drawable.flash_close_status_slector);
            }
        }
        if (popWin != null) {
            popWin.setFlashStatus(flashStatus);
        }
    }

    public void setDelay(boolean delay) {
        if (popWin != null) {
            popWin.setDelay(delay);
        }
    }

    /**
     * popWin is created in initView, which every constructor calls, so it is non-null here.
     */
    public void setPopHide(boolean videoHide) {
        popWin.setVideoHide(videoHide);
    }

    public void setFont(boolean font) {
        this.font = font;
        // While font is true, the flash area stops taking clicks and its icon shows the disabled
        // state.
        if (ivFlash != null && flashView != null) {
            flashView.setClickable(!font);
            ivFlash.setEnabled(!font);
        }
        if (popWin != null) {
            popWin.setFont(font);
        }
    }

    public void setBorderDimStatus(boolean dimStatus) {
        if (popWin != null) {
            popWin.setBorderDimStatus(dimStatus);
        }
    }

    public void setLightValueStatus(boolean lightValueStatus) {
        if (popWin != null) {
            popWin.setLightValueStatus(lightValueStatus);
        }
    }

    public interface OnTopViewListener {
        void finishPage();
        void paramsStatus(boolean show);
        void backPageClick();
        void flashClick();
        void delayClick();
    }

    /**
     * This is separate from PopWin.OnPopCheckListener, which is the type setOnPopCheckListener
     * accepts.
     */
    public interface OnPopCheckListener {
        void dimCheck(boolean isDim);
        void lightCheck(boolean isLight);
    }

    public void setOnTopViewListener(OnTopViewListener onTopViewListener) {
        this.onTopViewListener = onTopViewListener;
    }

    public void setOnPopCheckListener(PopWin.OnPopCheckListener listener) {
        this.listener = listener;
    }
}
