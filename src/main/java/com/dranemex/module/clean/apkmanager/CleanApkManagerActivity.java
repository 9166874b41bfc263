/*
 * Sets up a screen that hosts one CleanUnusedPackageFragment in its container. It places the
 * status bar view, sets the title and makes the back button act like the system back key. While
 * setting up views it sends an analytics event recording whether a positive garbage APK size is
 * stored. Each time it is paused it posts a refresh event, so the data is reloaded even if the
 * user does not finish the screen.
 */
package com.dranemex.module.clean.apkmanager;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载管家
 */
public class CleanApkManagerActivity extends BaseFragmentActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_apk_manager;
    }

    @Override
    public void afterInit() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The status bar placeholder view is registered only when the inherited immersionBar field
        // is non-null.
        if (immersionBar != null) {
            ImmersionBar.setStatusBarView(this, findViewById(R.id.v_status_bar));
        }
        int param1 = 0;
        if (getIntent() != null) {
            // If the extra is absent, param1 stays 0, the same default as when there is no intent.
            param1 = getIntent().getIntExtra("KEY_PARAM1", 0);
        }
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (param1 == 0) {
            title.setText("下载管家");
        } else {
            title.setText("下载管家");
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The fragment is added only when the container is empty, so a restored activity reuses
        // the fragment it already has instead of stacking a second one. commitAllowingStateLoss
        // lets the add go through even after the state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            CleanUnusedPackageFragment cleanGarbageFragment = new CleanUnusedPackageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container,
                    cleanGarbageFragment).commitAllowingStateLoss();
        }

        Map<String,String> hasclick = new HashMap<>();
        // A missing preference reads as 0, so "no" is sent both when nothing was saved and when
        // the saved size is zero or negative.
        long valve = CleanPrefs.getInstance().getLong("clean_garbage_apk_size_disk", 0L);
        if(valve>0){
            hasclick.put("result","yes");
        }else{
            hasclick.put("result","no");
        }
        UMengAgent.onEventCount(CommonApplication.getContext(),"download_home_show",hasclick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // This is posted before super.onPause, on every pause and not only when the screen
        // finishes.
        EventBusManager.getInstance().post("refreshGarbageData", "clean_cleaninggarbage_refresh");
        super.onPause();
    }
}
