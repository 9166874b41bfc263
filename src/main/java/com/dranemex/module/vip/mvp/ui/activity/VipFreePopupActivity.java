/*
 * Shows a VIP free-offer popup whose title and info text come from the layout unless preferences
 * hold overrides. initView registers with the event bus and returns the layout, and initData then
 * binds the views, makes this activity the click listener and applies the overrides. Tapping the
 * close icon clears a stored close time and finishes. Tapping the main layout clears the same
 * time, routes to the preferential page with fixed extras and finishes. onResume sets up the
 * status bar each time, before the usual resume.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.dranemex.module.vip.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A popup whose title and info text can be overridden from stored preferences; tapping the body
 * opens the preferential page.
 */
public class VipFreePopupActivity extends BaseActivity implements View.OnClickListener {

    private ImageView closeButton;
    private LinearLayout mainLayout;
    private TextView titleView, infoView;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each id must exist in vip_free_dialog, the layout returned by initView; a missing id
        // leaves the field null, and the setOnClickListener calls below then throw.
        closeButton = findViewById(R.id.vip_freepopup_top_close);
        titleView =  findViewById(R.id.vip_freepopup_title_tv);
        infoView = findViewById(R.id.vip_freepopup_info_tv);
        mainLayout = findViewById(R.id.vip_freepopup_main_linearLayout);


        // Both click targets go to onClick, which tells them apart by view id.
        mainLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // A null from either key keeps the text defined in the layout; an empty stored string
        // still replaces it.
        String microTitle = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitle", null);
        String microInfo = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitInfo", null);

        if (microTitle != null) {
            titleView.setText(microTitle);
        }
        if (microInfo != null) {
            infoView.setText(microInfo);
        }
    }



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Registration paired with the unregister in onDestroy.
        EventBusManager.getInstance().register(this);
        return R.layout.vip_free_dialog;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Unregisters after the superclass teardown, pairing with the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    // 当应用程序失去或重新获得鼠标捕获焦点时调用  当失去焦点时 指针捕获发生变化
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Views other than the close icon and the main layout are ignored by this method.
        if (id == R.id.vip_freepopup_top_close) {
            // Both close and open reset this stored time to 0 before finishing.
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0);
            finish();
        } else if (id == R.id.vip_freepopup_main_linearLayout) {
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0);

            // Navigates with the application context rather than this activity, which finishes
            // right after.
            ARouter.getInstance().build("/vip/EasypayPreferentialActivity")
                    .withString("uMengStr", "coupon")
                    .withString("pageFunction", "FUNCTION_PREFERETIA_MESSAGE")
                    .withString("toType", "vip_pop_comefrom_coupon_popup")
                    .withBoolean("showVideoAds", false)
                    .withString("pageScene", "FUNCTIONINFOTYPE_PREFERETIA")
                    .withString("pageStyle", "coupon").navigation(CommonApplication.getInstance());

            // Finish runs after the navigation call returns, so the popup closes only once the
            // route has been requested.
            finish();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume and before super.onResume: transparent status bar color, dark
        // status bar font, and 0.2f passed with it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();


    }
}
