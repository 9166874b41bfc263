/*
 * Shows the confirmation page after a membership purchase. initData injects the switch service,
 * posts the purchase on the safe box tag, binds the views and fills the first benefit text and the
 * expiry line from the intent; isShowVip then picks the second benefit text. Injection has to come
 * before the texts are chosen, because textX0 and textX1 both read the switch service. Every close
 * control and the button just finish the page, and the event bus registration made in initView is
 * undone in onDestroy.
 */
package com.dranemex.module.vip.mvp.ui.activity;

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
import com.dranemex.module.vip.R;
import com.garmedex.armscomponent.commonsdk.core.SafeBoxVipSuccessEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

/**
 * 购买会员成功页
 */
@Route(path = "/vip/EasypayVipSuccessActivity")
public class EasypayVipSuccessActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout closeLinearLayout;
    private Button successButton;
    private TextView bottomMsgText;
    private TextView textX0;
    private TextView textX1;
    private TextView textX2;
    private TextView textX3;
    private ImageView closeImageView;

    private String vipTime = "";
    private String vipFlag = "1";
    private String repairFlag = "1";
    private String uploadFlag = "1";

    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    private String pageFunction = null;
    private String pageScene = null;
    /**
     * Starts as "default", but initData overwrites it with the intent extra, so it becomes null
     * when that extra is missing.
     */
    private String pageStyle = "default";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        EventBusManager.getInstance().register(this);
        return R.layout.easypay_vip_succsee_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This must run first: generalSwitchService stays null until injection, and both the
        // textX0 choice and isShowVip below read it.
        ARouter.getInstance().inject(this);
        // The payload value 1 is passed as given; subscribers on this tag react to the purchase.
        EventBusManager.getInstance().post(new SafeBoxVipSuccessEvent(1), "safebox_vip_success_message");

        closeLinearLayout = findViewById(R.id.easypay_vip_success_top_close_linearLayout);
        successButton = findViewById(R.id.easypay_vip_success_button);
        bottomMsgText = findViewById(R.id.easypay_vip_success_bot_msg);
        textX0 = findViewById(R.id.easypay_vip_successt_x0);
        // The text depends on the photo recovery switch; a missing service falls back to the
        // string resource.
        if (null != generalSwitchService
                && generalSwitchService.isShow_PhotoRecovery_Switch()) {//是否开启图片恢复
            // A fixed literal is shown when the photo recovery switch is on; the off branch takes
            // its text from resources instead.
            textX0.setText("保存重要照片");
        } else {
            textX0.setText(AppUtils.getString(R.string.vip_str_title_two));
        }
        textX1 = findViewById(R.id.easypay_vip_successt_x1);
        textX2 = findViewById(R.id.easypay_vip_successt_x2);
        textX3 = findViewById(R.id.easypay_vip_successt_x3);
        closeImageView = findViewById(R.id.easypay_vip_success_top_close_imageView);

        closeImageView.setOnClickListener(this);
        closeLinearLayout.setOnClickListener(this);
        successButton.setOnClickListener(this);

        if (getIntent() != null) {
            String timeStr = "";
            vipTime = getIntent().getStringExtra("vipTime");
            if (!TextUtils.isEmpty(vipTime)) {
                // The extra goes through DateUtil.geDataToYMD only when it is non-empty, so that
                // call never receives null or an empty string.
                timeStr = DateUtil.geDataToYMD(vipTime);
            }
            // There is no remaining-count suffix here, unlike the repair success page. The line is
            // the label plus the date, or only the label when vipTime is empty.
            bottomMsgText.setText("会员有效期至:" + timeStr);

            pageFunction = getIntent().getStringExtra("pageFunction");
            pageScene = getIntent().getStringExtra("pageScene");
            pageStyle = getIntent().getStringExtra("pageStyle");
        }

        // Called after textX1 is bound, since isShowVip writes to it; calling it earlier would
        // dereference a null view.
        isShowVip();
    }

    /**
     * 按包类型和保险箱会员开关设置第二项权益文案。
     */
    private void isShowVip() {

        // Clean and phone-master packages always show the same text, whatever the safe box switch
        // says.
        int type = AppUtils.getCurrentPackageType();
        if (type == AppUtils.PACKAGE_FOR_CLEAN || type == AppUtils.PACKAGE_FOR_PHONEMASTER) {
            textX1.setText(AppUtils.getString(R.string.frame_str_title_two));
        } else {
            // A missing service is treated as the switch being off on other package types.
            if (null != generalSwitchService && generalSwitchService.isOpen_SafeBox_Vip()) {
                textX1.setText(AppUtils.getString(R.string.frame_str_title_two));
            } else {
                // This literal is used when the safe box switch is off or the service was not
                // injected.
                textX1.setText("极速恢复");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each of the three controls only ends the page, with no navigation or task resumption,
        // unlike the repair success page.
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
        // Reapplied on every resume, so coming back to the page restores the translucent bar with
        // dark status text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_transparent_80)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
        // Only the PACKAGE_FOR_MYMV package type tints the close icon black; other types keep its
        // default colour.
        if (AppUtils.getCurrentPackageType() == AppUtils.PACKAGE_FOR_MYMV) {
            closeImageView.setColorFilter(getResources().getColor(R.color.public_black));
        }
    }
}
