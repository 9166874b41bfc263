/*
 * Hosts the deep-clean scan screen. It picks a status bar color by package type, reads where the
 * screen was opened from, and hands that value to the scan fragment it places in the container.
 * Back presses and the back key lead through one path that either returns to the main screen or
 * asks the fragment to show its finish dialog first. Finishing the activity also clears and
 * releases the shared garbage scanner.
 */
package com.dranemex.module.clean.deep;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.deep.garbage.GarbageScanner;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.open.umeng.push.UMengAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 深度清理扫描页面Activity
 * </pre>
 */
public class CleanDeepScanActivity extends BaseFragmentActivity {
    /**
     * Created in initData, so onBackPressed relies on initData having run before any back press.
     */
    private CleanDeepDeepScanFragment scanFragment;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the "clean_comefrom" extra. It stays null when the intent has no extras, and is ""
     * when the extras lack the key.
     */
    private String comeFrom;

    /**
     * Turns on immersive mode and sets the status bar color before the layout id is returned. A
     * package type other than the two checked keeps the default color.
     */
    @Override
    public int getLayoutId() {
        setImmersionEnabled(true);
        int packageType = AppUtils.getCurrentPackageType();
        LogUtils.d("getCurrentPackageType----" + packageType);
        if (packageType == AppUtils.PACKAGE_FOR_CLEAN) {
            setStatusBarColor(R.color.color_D6F2E5);
        } else if (packageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
            setStatusBarColor(R.color.color_D8E5FF);
        }
        return R.layout.activity_pic_cache;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void afterInit() {

    }

    /**
     * Passes the source tag to the fragment before the replace transaction, so the fragment
     * already has it when it is attached.
     */
    @Override
    public void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            comeFrom = getIntent().getExtras().getString("clean_comefrom", "");
        }

        scanFragment = new CleanDeepDeepScanFragment();
        scanFragment.setExtraTag(comeFrom);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, scanFragment).commit();

        UMengAgent.onEvent(CommonApplication.getAppContext(), "deepclean_home_show");
    }


    /**
     * Clears the scanner's callback and then releases it, so scan results stop reaching this
     * screen once it closes.
     */
    @Override
    public void finish() {
        super.finish();
        GarbageScanner.getInstance().clearCallback();
        GarbageScanner.getInstance().releaseScanner();
    }

    /**
     * Fast repeated clicks are ignored. When opened from splash or widget, it always opens the
     * main screen and finishes. Otherwise the first press shows the fragment's finish dialog, and
     * a press while that dialog is shown finishes. The main screen is started first only if it is
     * not already visible.
     */
    @Override
    public void onBackPressed() {
        if (AppUtils.isFastClick()) return;
        if ("clean_comefrom_splash".equals(comeFrom) || "clean_comefrom_widget".equals(comeFrom)) {
            startActivity(new Intent(this, FragmentViewPagerMainActivity.class));
            finish();
        } else {
            if (scanFragment.isDialogShown()) {
                if (!FragmentViewPagerMainActivity.visible) {
                    Intent intent = new Intent();
                    intent.setClass(this, FragmentViewPagerMainActivity.class);
                    startActivity(intent);
                }
                finish();
            } else {
                scanFragment.showFinishDialog();
            }
        }
        Logger.exi(Logger.acan, "CleanPicCacheActivity-onBackPressed--", "CleanPicCacheActivity finish");
    }

    /**
     * Sends the back key to onBackPressed and returns true, so the default key handling never runs
     * for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//设置监听返回键
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
