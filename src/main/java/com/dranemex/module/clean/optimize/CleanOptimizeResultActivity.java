/*
 * Briefly shows the optimize result, then leaves on its own. One second after initViews it posts a
 * "finishedOptimized" EventBus message, records the optimize click time, updates the package
 * optimize state, routes on through CleanFinishRouter and finishes. beforeInit must run before
 * initViews, since initViews uses the header views it finds. The header back button, icon and
 * title are hidden.
 */
package com.dranemex.module.clean.optimize;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.common.entity.EventMessage;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.PackageUtils;
import com.dranemex.module.clean.common.utils.CleanFinishRouter;
import com.seldeno.adlibrary.view.CustomTextView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.simple.eventbus.EventBus;

public class CleanOptimizeResultActivity extends BaseFragmentActivity implements View.OnClickListener {

    private boolean done;
    
    private ImageView backIcon;
    private CustomTextView titleText;
    private RelativeLayout backLayout;

    private String comeFrom;
    private long cacheSize;
    private String extraData;
    private int listSize;

    /**
     * Unlike the scan screen, this takes cacheSize from a stored preference, 0 if none was saved,
     * not from the intent. The other values come from extras set by CleanOptimizeActivity.
     */
    @Override
    public void initParams() {
        comeFrom = getIntent().getStringExtra("clean_comefrom");
        extraData = getIntent().getStringExtra("extraData");
        listSize = getIntent().getIntExtra("listSize", 0);
        cacheSize = CleanPrefs.getInstance().getLong("clean_float_click_memory_size_disk", 0L);
    }

    @Override
    public void initViews() {


        backIcon.setImageResource(R.drawable.cleanapp_icon_white);
        titleText.setTextColor(getResources().getColor(R.color.common_white));
        titleText.setText(R.string.clean_home_optimize_title_tips);

        backLayout.setOnClickListener(this);
        done = true;
        // Posts to the main looper 1000 ms later, so the result layout stays visible for about a
        // second before notifyAndClean runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            notifyAndClean();
        }, 1000);
    }

    @Override
    public void afterInit() {
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_optimize_result;
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void beforeInit() {
        backIcon = findViewById(R.id.common_header_back_iv);
        titleText = findViewById(R.id.common_header_title_tv);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        backLayout = findViewById(R.id.common_header_back_layout);
        backLayout.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);

        // 广告位背景渐变色
        int packageType = AppUtils.getCurrentPackageType();
        if (packageType == AppUtils.PACKAGE_FOR_CLEAN) {
            findViewById(R.id.ad_root_view).setBackgroundResource(R.drawable.clean_shape_antivirus_rectangle_gradient);
        } else if (packageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
            findViewById(R.id.ad_root_view).setBackgroundResource(R.drawable.phont_master_shape_antivirus_rectangle_gradient);
        }
    }

    /**
     * Posts the event before cleanup, so subscribers hear of the finished optimize before this
     * screen calls finish.
     */
    private void notifyAndClean() {
        EventBus.getDefault().post(new EventMessage("finishedOptimized"));
        cleanAndReturn();
    }
    
    /**
     * Saves the current time under "optimizeClickTime" and marks and refreshes the optimize state.
     * It then hands the source tag and cache size to the finish router before calling finish.
     */
    private void cleanAndReturn() {
        done = false;
        CleanPrefs.getInstance().saveCurrentTime("optimizeClickTime");
        PackageUtils.markOptimizeDone();
        PackageUtils.refreshOptimizeState();
        CleanFinishRouter.dealDumpPageAction(getActivity(), "clean_content_optimize", comeFrom, cacheSize);
        finish();
    }

    /**
     * Only the header back layout closes the screen, and beforeInit hides it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_header_back_layout) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike the scan screen, there is no scanning guard here, so every key goes straight to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // 设置状态栏黑色字体
        int packageType = AppUtils.getCurrentPackageType();
        if (packageType == AppUtils.PACKAGE_FOR_CLEAN) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_D6F2E5)        //修改状态栏颜色
                    .statusBarDarkFont(true, 0.2f)       //修改状态栏字体颜色为黑色
                    .init();
        } else if (packageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_D8E5FF)        //修改状态栏颜色
                    .statusBarDarkFont(true, 0.2f)       //修改状态栏字体颜色为黑色
                    .init();
        }
        super.onResume();
    }
}
