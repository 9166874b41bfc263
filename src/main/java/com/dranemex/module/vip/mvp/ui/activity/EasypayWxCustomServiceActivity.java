/*
 * Serves as a routable entry that opens WeChat customer service. It reads the integer type extra,
 * which defaults to 1 when the extra or the intent is missing, and passes it to
 * WxCustomerService.openCustomerService. It then finishes at once.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.dranemex.module.vip.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.module.vip.popup.WxCustomerService;

@Route(path = "/vip/EasypayWxCustomServiceActivity")
public class EasypayWxCustomServiceActivity extends BaseActivity {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        int type = 1;
        if(getIntent() != null)
        {
            type = getIntent().getIntExtra("type", 1);
        }
        WxCustomerService.openCustomerService(this, type );
        // Finishing inside initData closes this activity right after the open call.
        finish();

    }



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.easypay_wx_custom_service_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}
