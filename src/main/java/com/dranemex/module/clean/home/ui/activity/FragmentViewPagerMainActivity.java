/*
 * Supplies the base activity with its content layout and leaves view and data setup empty, so the
 * screen is just that layout plus a back action that finishes the activity.
 */
package com.dranemex.module.clean.home.ui.activity;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;

/**
 * @Description: 微信专清 聊天项目 页面
 */
public class FragmentViewPagerMainActivity extends BaseFragmentActivity {
    /**
     * Static, so one value is shared by every instance and outlives any single activity.
     */
    public static boolean foreground;
    public static boolean visible;

    public static void setForeground(boolean foreground) {
        FragmentViewPagerMainActivity.foreground = foreground;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_content_page;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    
    public void onBackClick() {
        finish();
    }


}
