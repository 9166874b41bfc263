/*
 * Shows the about screen. initView supplies the layout, and initData finds the views, wires
 * clicks, fills the version label and picks a clickable registration line per package type. A
 * press-and-hold on the logo runs a delayed task that turns on the logger flag and stores a member
 * preference. onResume reapplies the status-bar styling and, for one package type, tints the back
 * icon. onClick routes taps on the rows to the phone dialer or to SimpleWebActivity. initData must
 * run before onResume uses backImage, which the base activity's lifecycle order provides.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.webview.SimpleWebActivity;

/**
 * 关于页面
 */
public class FrameAboutActivity extends BaseActivity implements View.OnClickListener {
    private TextView versionNameText, backupNetworkText;
    private RelativeLayout customLayout, updateLayout, agreementLayout, privacyLayout;
    private TextView toolbarTitle;
    private View toolbarView;

    private ImageView backImage, logoImage;


    /**
     * No dependencies are injected into this screen, so the component argument is ignored.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity uses the returned layout id as the content view. Every findViewById
        // call in initData relies on this layout.
        return R.layout.frame_activity_about;
    }

    private SpannableString createLinkSpan(String link) {
        // Stays null if building the span throws, and in that case the caller receives null.
        SpannableString spanableInfo = null;
        try {
            spanableInfo = new SpannableString(link);
            // The span covers the whole string, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge outside the clickable range.
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Ignores the tap when AppUtils.isFastClick() returns true, so quick repeated
                    // taps do not each trigger navigation.
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    Utils.navigation(FrameAboutActivity.this,
                            "备案号",
                            "https://beian.miit.gov.cn/",
                            "/frame/SimpleWebActivity");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    super.updateDrawState(paint);
                    // Replaces the default link colour with a theme colour and keeps the
                    // underline, so the text still reads as a link.
                    paint.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                    paint.setUnderlineText(true);
                }
            }, 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanableInfo;
    }

    /**
     * 文字中包含点击文字
     */
    private void setLinkText(String textItem, TextView clickTextView) {
        clickTextView.setText(createLinkSpan(textItem));
        // A transparent highlight stops a coloured background from flashing on tap.
        // LinkMovementMethod is required for a ClickableSpan to receive clicks at all.
        clickTextView.setHighlightColor(Color.TRANSPARENT);
        clickTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        backupNetworkText = findViewById(R.id.backup_network_tv);
        customLayout = findViewById(R.id.frame_about_custom);
        versionNameText = findViewById(R.id.frame_about_version_name);
        updateLayout = findViewById(R.id.frame_about_update);
        agreementLayout = findViewById(R.id.frame_about_agreement);
        privacyLayout = findViewById(R.id.frame_about_privacy);

        toolbarTitle = findViewById(R.id.public_toolbar_title);
        toolbarView = findViewById(R.id.public_toolbar_view);
        customLayout.setOnClickListener(this);
        versionNameText.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);

        backImage = findViewById(R.id.public_toolbar_img_back);
        toolbarTitle.setText(getResources().getString(R.string.frame_about));
        toolbarView.setVisibility(View.GONE);

        // Prefixes the version name string resource with a fixed label.
        versionNameText.setText("版本名：" + getResources().getString(R.string.version_name));
        logoImage = findViewById(R.id.frame_about_logo_img);
        // Must come after logoImage is found on the line above, otherwise attaching the listener
        // would fail on a null view.
        setupBackdoorTouch();
        // The current package type selects which fixed link text is shown. Any type not listed
        // hides the line entirely.
        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_LEMONSCAN) {
            setLinkText("粤ICP备2023158060号-5A", backupNetworkText);
        } else if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_SCANMASTER) {
            setLinkText("粤ICP备2023014847号-8A", backupNetworkText);
        } else if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PICTOMATO) {
            setLinkText("粤ICP备2023158060号-4A", backupNetworkText);
        } else if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_DOCMANAGER) {
            setLinkText("粤ICP备2023014847号-14A", backupNetworkText);
        } else if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PIC) {
            setLinkText("粤ICP备2023014847号-5A", backupNetworkText);
        } else if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_PICMONKEY) {
            setLinkText("粤ICP备2023014847号-6A", backupNetworkText);
        } else {
            backupNetworkText.setVisibility(View.GONE);
        }
    }

    /**
     * Created during activity construction, so it posts to the thread that builds the activity.
     */
    Handler handler = new Handler();
    /**
     * Holds the most recently posted task so that a release can cancel it. Each new press replaces
     * the reference.
     */
    Runnable backdoorRunnable = null;

    // Holding the logo for five seconds enables the member features
    private void setupBackdoorTouch() {
        logoImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press posts the task with a 5000 ms delay, and release or cancel removes it.
                // Only a press held without interruption for the full delay lets the task run.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handler.postDelayed(backdoorRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Turns on the shared logger flag, persists the member preference so
                            // it outlasts this screen, and shows a long toast.
                            Logger.BACKDOOR_LOG = true;
                            PrefsUtil.getInstance().putBoolean(CommonConstants.KEY_BACKDOOR_VIP, true);
                            ToastUtils.showLong("已为你开启会员功能");
                        }
                    }, 5000);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(backdoorRunnable);
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume, with a dark status-bar font on the configured status-bar
        // colour.
        ImmersionBar.with(this)//使用沉浸式
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_systemwindows_colors)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // For this package type only, the back icon is tinted white and the layout is drawn under
        // the status bar.
        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_MYMV) {
            backImage.setColorFilter(getResources().getColor(R.color.public_white));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frame_about_custom) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // The resolveActivity check skips the launch on devices with no dialer, which would
            // otherwise throw.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + "13000000000"));
            if (dialIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(dialIntent);
            }
        } else if (v.getId() == R.id.frame_about_update) {

        } else if (v.getId() == R.id.frame_about_agreement) {
            // Reads the agreement address from resources. It is passed under the "webView" extra,
            // with the page title under "title".
            String customerAgreement = getApplication().getString(R.string.app_user_agreement_url);

            Intent intent = new Intent(FrameAboutActivity.this, SimpleWebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("webView", customerAgreement);
            intent.putExtra("title", getResources().getString(R.string.frame_about_agreement));
            startActivity(intent);
        } else if (v.getId() == R.id.frame_about_privacy) {
            // Same launch as the agreement branch, but with the privacy policy address and title.
            String customerAgreement = getApplication().getString(R.string.user_privacy_policy_default_url);

            Intent intent = new Intent(FrameAboutActivity.this, SimpleWebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("webView", customerAgreement);
            intent.putExtra("title", getResources().getString(R.string.frame_my_privacy_policy));
            startActivity(intent);
        }
    }
}
