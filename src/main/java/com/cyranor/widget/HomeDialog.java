/*
 * Shows a full-size promotional overlay at most once, and only when a stored switch allows it.
 * show() checks two preference flags, records that the overlay was shown, and starts an endless
 * pulse on the open button once layout has run. The open button and the surrounding layout both
 * call the listener's insertVip, then hide the overlay and stop the pulse. The close button only
 * hides the overlay and stops the pulse.
 */
package com.cyranor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.cyranor.design.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

public class HomeDialog extends RelativeLayout {

    public static final String HOME_DIALOG_SHOW = "HOME_DIALOG_SHOW";

    private ImageView open;
    /**
     * Holds the running pulse; it is non-null only between the first layout after show() and
     * stopAnimator, and it guards against starting a second animation.
     */
    private YoYo.YoYoString pulse;

    /**
     * Runs initView like the others, so open is ready for show().
     */
    public HomeDialog(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.home_dialog, this, true);

        open = inflate.findViewById(R.id.open);
        // The listener is called before hiding, and both run even when no listener is set.
        open.setOnClickListener(v -> {

            if (listener != null) {
                listener.insertVip();
            }

            setVisibility(View.GONE);

            stopAnimator();

        });

        inflate.findViewById(R.id.layout).setOnClickListener(view -> {
            if (listener != null) {
                listener.insertVip();
            }
            setVisibility(View.GONE);
            stopAnimator();
        });

        // Closing hides the overlay and stops the pulse without calling the listener.
        inflate.findViewById(R.id.close).setOnClickListener(view -> {
            setVisibility(View.GONE);
            stopAnimator();
        });

    }

    private void startAnimator(View view) {

        // Waits for the next global layout so the view has a size before the pulse is played on
        // it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The null check keeps a second infinite animation from starting if show() runs
                // again before stopAnimator.
                if (pulse == null) {

                    pulse = YoYo.with(Techniques.Pulse).duration(1000)
                            .interpolate(new LinearInterpolator())
                            .repeat(ValueAnimator.INFINITE)
                            .repeatMode(ValueAnimator.RESTART)
                            .playOn(view);
                }

                // Removed after the first callback, so each startAnimator call plays at most one
                // pulse.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void show() {

        boolean show = PrefsUtil.getInstance().getBoolean(HOME_DIALOG_SHOW, false);

        boolean tcSwitch = PrefsUtil.getInstance().getBoolean("firstpage_tc_switch", false);

        // Visible only when HOME_DIALOG_SHOW is false and firstpage_tc_switch is true; any other
        // pair of values hides the overlay.
        setVisibility((show || !tcSwitch) ? GONE : VISIBLE);

        if (getVisibility() == VISIBLE) {

            // Writing the flag right away makes every later show() hide the overlay, even if the
            // user never taps it.
            PrefsUtil.getInstance().putBoolean(HOME_DIALOG_SHOW, true);

            startAnimator(open);
        }
    }

    public HomeDialog(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public HomeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    public void stopAnimator() {
        if (pulse != null) {
            // stop(true) ends the endless pulse; clearing the field lets a later startAnimator
            // create a new one.
            pulse.stop(true);
            pulse = null;
        }
    }

    /**
     * May stay null; the click handlers check it before use and still hide the overlay.
     */
    private OnHomeDialogListener listener;

    public void setOnHomeDialogListener(OnHomeDialogListener homeDialogListener) {
        this.listener = homeDialogListener;
    }

    public interface OnHomeDialogListener {
        void insertVip();
    }
}
