/*
 * Shows the screen after a successful VIP purchase. On creation it injects routed services, posts
 * a tagged back-home event, and fills its titles from the package type, feature switches and
 * intent extras, along with the membership expiry date. EventBus registration happens when the
 * layout id is supplied and is undone in onDestroy. Any click on the close area, the close icon or
 * the confirm button just finishes the activity.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.dranemex.module.vip.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

@Route(path = "/vip/EasypayVipNormalSuccessActivity")
public class EasypayVipNormalSuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 顶部关闭布局
     */
    private LinearLayout closeLayout;
    /**
     * 顶部关闭按钮
     */
    private ImageView closeImage;
    private Button confirmButton;
    private TextView bottomMessage;

    private TextView restoreTitle;
    private TextView vipTitle;
    private TextView secondTitle;
    private TextView thirdTitle;

    /**
     * 获取到的时间
     */
    private String vipTime = "";
    private String showMode = "1";

    private  String source = "1";
    private String channel = "1";

    /**
     * 页面功能
     */
    private String pageFunction = null;
    /**
     * 页面场景
     */
    private String pageScene = null;

    /**
     * 弹窗风格类型
     */
    private  String pageStyle = "default";

    /**
     * Assigned by ARouter.inject in initData and null before that call; both the restore title and
     * isShowVip read it.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Clean and phone-master packages always get the second frame title string. Other packages get
     * that string only when the SafeBox VIP switch is open, and the literal label otherwise.
     */
    private void isShowVip() {
        int type = AppUtils.getCurrentPackageType();
        if (type == AppUtils.PACKAGE_FOR_CLEAN || type == AppUtils.PACKAGE_FOR_PHONEMASTER) {
            vipTitle.setText(AppUtils.getString(R.string.frame_str_title_two));

        } else {
            if (generalSwitchService.isOpen_SafeBox_Vip()) {
                vipTitle.setText(AppUtils.getString(R.string.frame_str_title_two));

            } else {
                vipTitle.setText("极速恢复");

            }

        }


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before any use of generalSwitchService, because this call is where that field
        // is assigned.
        ARouter.getInstance().inject(this);
        // Posted with code 1 under the safebox_vip_success_message tag each time this screen is
        // created, so subscribers to that tag are notified.
        EventBusManager.getInstance().post(new BackHomeEvent(1), "safebox_vip_success_message");

        closeLayout = findViewById(R.id.easypay_vip_success_top_close_linearLayout);
        confirmButton = findViewById(R.id.easypay_vip_success_button);
        bottomMessage = findViewById(R.id.easypay_vip_success_bot_msg);

        restoreTitle = findViewById(R.id.easypay_vip_successt_x0);
        // The restore title is overwritten only in apps with the restore function; elsewhere it
        // keeps the layout's text. A null or closed photo-recovery switch selects the first frame
        // title string instead of the photo literal.
        if (AppUtils.isHaveRestoreFuncApp()) {
            String rTitle = "保存重要照片";
            if(generalSwitchService == null || !generalSwitchService.isShow_PhotoRecovery_Switch())
            {
                rTitle = AppUtils.getString(R.string.frame_str_title_one);
            }
            restoreTitle.setText(rTitle);
        }
        vipTitle = findViewById(R.id.easypay_vip_successt_x1);

        secondTitle = findViewById(R.id.easypay_vip_successt_x2);
        thirdTitle = findViewById(R.id.easypay_vip_successt_x3);

        closeImage = findViewById(R.id.easypay_vip_success_top_close_imageView);

        closeImage.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if(getIntent() != null) {

            vipTime = getIntent().getStringExtra("vipTime");

            // A missing or empty vipTime extra gives an empty date, so the label ends right after
            // the colon. Otherwise DateUtil reformats the value to year-month-day.
            String vipDate = !TextUtils.isEmpty(vipTime) ? DateUtil.geDataToYMD(vipTime) : "";

            bottomMessage.setText("会员有效期至:"+vipDate);

            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            // getStringExtra returns null for an absent extra, so pageStyle then loses its
            // "default" value.
            pageStyle = getIntent().getStringExtra("pageStyle");
        }

        // Called last because it needs vipTitle to be found and generalSwitchService to be
        // injected.
        isShowVip();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBusManager.getInstance().register(this);
        return R.layout.easypay_vip_succsee_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both branches only call finish; the confirm button has no action beyond closing.
        if (id == R.id.easypay_vip_success_top_close_linearLayout || id == R.id.easypay_vip_success_top_close_imageView) {
            finish();
        } else if (id == R.id.easypay_vip_success_button) {

            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        // The status bar is reconfigured on every resume, before super.onResume runs.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
        int type = AppUtils.getCurrentPackageType();
        // Only the MYMV package tints the close icon black; all other packages leave its colors
        // unchanged.
        if (type == AppUtils.PACKAGE_FOR_MYMV) {
            closeImage.setColorFilter(getResources().getColor(R.color.public_black));
        }
    }

}
