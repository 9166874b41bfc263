/*
 * Registers a screen under the ARouter path /star/MainActivity and shows star_main_activity. When
 * its layout is requested it records a "home_page_Activity" event through UMengAgent. It injects
 * nothing and loads no data itself.
 */
package com.garmedex.star.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.star.R;
import com.open.umeng.push.UMengAgent;

@Route(path = "/star/MainActivity")
public class StarMainActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // The event is logged before the layout id is returned, using the application-wide context
        // rather than this activity.
        UMengAgent.onEvent(CommonApplication.getContext(), "home_page_Activity");

        return R.layout.star_main_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


}
