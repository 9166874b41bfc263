/*
 * Shows a full-screen offer with a price and a number of member days, counts down from 60 seconds
 * and reports the user's choice through DiscountCallback. The constructor builds the views, logs a
 * show event and starts the timer at once, so the countdown runs from construction, not from
 * show(). Confirm, the close icon, the back key and the timer running out each call the callback,
 * with true only for confirm, and then dismiss, which cancels the timer and releases the
 * status-bar setup.
 */
package com.dranemex.module.vip.view;

import com.dranemex.module.vip.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

public class DiscountDialog extends Dialog implements View.OnClickListener {
    private CountDownTimer countDownTimer;
    private TextView countDownText;
    private TextView priceText;
    private TextView contentText;
    private TextView confirmText;
    private ImageView closeImage;

    public interface DiscountCallback {
        void onResult(boolean isSelected);
    }

    private String price;
    private String days;
    /**
     * Optional; it must be set before any exit path fires, because each path skips the report
     * while it is null.
     */
    private DiscountCallback callback;
    private Context context;

    public DiscountDialog(Context context, String price, String days) {
        super(context, R.style.public_Dialog_Fullscreen);
        setContentView(R.layout.easy_pay_discount_dialog);
        // The context must be an Activity or this cast throws; dismiss destroys this
        // same bar configuration.
        ImmersionBar.with((Activity) context, this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f);
        // Outside taps do nothing, so the dialog only closes through a path that reports a result.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.public_dialog_inout_anim);
        // Logged once per constructed dialog, whether or not it is ever shown.
        UMengAgent.onEvent(CommonApplication.getInstance(),"discount_package_popup_show");
        this.context = context;
        this.price = price;
        this.days = days;
        initViews();
        startCountDown();
    }


    private void startCountDown() {
        // Sixty seconds in total, ticking once per second.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTick(long l) {
                // Integer division floors the remaining time, e.g. 59,980 ms left shows 59.
                countDownText.setText(l / 1000 + "");
            }

            @Override
            public void onFinish() {
                // Running out of time is reported as a decline.
                if (callback != null) {
                    callback.onResult(false);
                }
                dismiss();
            }
        };
        countDownTimer.start();
    }


    private void initViews() {
        closeImage = findViewById(R.id.easy_discount_close_iv);
        priceText = findViewById(R.id.easy_discount_price);
        // A null or empty price keeps the layout's own text; otherwise "9.9" is shown as "¥9.9元".
        if (!TextUtils.isEmpty(price)) {
            priceText.setText("¥"+price + "元");
        }
        contentText = findViewById(R.id.easy_discount_content);
        // The days value is placed inside the member-days phrase, e.g. "30" gives "畅享30天会员"; null
        // or empty keeps the layout text.
        if (!TextUtils.isEmpty(days)) {
            contentText.setText("畅享" + days + "天会员");
        }
        countDownText = findViewById(R.id.easy_discount_countdowm_time_tv);
        confirmText = findViewById(R.id.easy_discount_comfirm_tv);

        closeImage.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Runs on every close path, so the countdown is stopped and status-bar state set in the
        // constructor is always released.
        countDownTimer.cancel();
        ImmersionBar.destroy((Activity) context, this);
        super.dismiss();
    }

    public void setCallback(DiscountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        if (callback != null) {
            callback.onResult(false);
        }
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Confirm is the only path that reports true.
        if (view.getId() == R.id.easy_discount_comfirm_tv) {
            if (callback != null) {
                callback.onResult(true);
            }
            dismiss();
        } else if (view.getId() == R.id.easy_discount_close_iv) {
            if (callback != null) {
                callback.onResult(false);
            }
            dismiss();
        }

    }
}
