/*
 * Runs an optimize scan screen that lists installed non-system apps in a horizontal two-row grid
 * while three icons and a dotted status line animate, then hands the result to
 * CleanOptimizeResultActivity. initViews needs beforeInit to have found the views and initData to
 * have built appList, the adapter and the grid. The scan task picks apps and adds each to appList
 * on the UI thread. Its onResult passes on the joined package names and the count, then calls
 * finish, which stops the animators and the timer. Back is refused while scanning is true.
 */
package com.dranemex.module.clean.optimize;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.scan.CleanEasyReporter;
import com.dranemex.module.clean.unchecked.UserUnCheckedStore;
import com.dranemex.module.clean.async.ScanTaskCallback;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.common.entity.CleanAutoSpeedAppInfo;
import com.dranemex.module.clean.common.utils.AppIconUtils;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.CleanFinishRouter;
import com.dranemex.module.clean.common.utils.ActivityStateUtils;
import com.dranemex.module.clean.optimize.adapter.OptimizeAdapter;
import com.seldeno.adlibrary.view.CustomTextView;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.GetInstallAppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;

public class CleanOptimizeActivity extends BaseFragmentActivity implements View.OnClickListener {


    private LinearLayout headerLayout;
    private ImageView backIcon;
    private RelativeLayout backLayout;
    private CustomTextView titleText;
    private TextView countText;
    private RecyclerView resultList;


    /**
     * Stays true until onResult clears it. While it is true, both the header back button and the
     * back key show a wait toast instead of leaving.
     */
    private boolean scanning = true;
    private long garbageSize;
    private String comeFrom;
    private long startTime;
    private String cleanComeFrom = "";
    private String cleanContent = "";
    private String cleanAction = "";

    private OptimizeAdapter adapter;
    private List<CleanAutoSpeedAppInfo> appList;
    private GridLayoutManager layoutManager;

    /**
     * Package count from the intent, 0 if absent. Above 50 it widens the random sampling step from
     * 2 to a choice of 2 to 5.
     */
    private int installPackageCount;
    /**
     * Collects the chosen package names, one per line, for the result screen's "extraData" extra.
     */
    private StringBuilder resultBuilder;
    private TextView statusText;
    private CountDownTimer countDownTimer;
    private int tickCount;

    private ImageView sightIcon;
    private ObjectAnimator sightAnimator;

    private ImageView progressIcon;
    private ObjectAnimator progressAnimator;

    private ImageView rocketIcon;
    private ObjectAnimator rocketAnimator;

    /**
     * Reads the caller's source tag, which is forwarded to the result screen, and the package
     * count that sizes the sampling step.
     */
    @Override
    public void initParams() {
        comeFrom = getIntent().getStringExtra("clean_comefrom");
        installPackageCount = getIntent().getIntExtra("installPackages", 0);
    }

    /**
     * Uses views found in beforeInit and appList, layoutManager and adapter built in initData, so
     * both must have run first or this throws NullPointerException.
     */
    @Override
    public void initViews() {

        // Raises the header above overlapping siblings in its parent so they do not hide it.
        headerLayout.bringToFront();

        backIcon.setImageResource(R.drawable.cleanapp_icon_white);
        titleText.setTextColor(getResources().getColor(R.color.common_white));
        titleText.setText(R.string.clean_home_optimize_title_tips);

        backLayout.setOnClickListener(this);
        // appList is still empty here, so this text shows 0 until updateProgress replaces it with
        // the scanning count string.
        countText.setText(String.format(getString(R.string.clean_antivirus_scanner_result_tips), appList.size()));

        resultList.setLayoutManager(layoutManager);
        resultList.setAdapter(adapter);

        startAnimations();
        startScanTask();

        // Ticks every 300 ms for up to 150 seconds, about 500 ticks, which outlasts the scan.
        // finish cancels it early.
        countDownTimer = new CountDownTimer(150 * 1000, 300) {

            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                String statusDot = ".";
                // tickCount modulo 3 picks the dots: tick 1 gives "..", tick 2 gives "...", tick 3
                // gives ".", and the cycle repeats.
                switch (tickCount % 3) {
                    case 1:
                        statusDot = "..";
                        break;
                    case 2:
                        statusDot = "...";
                        break;
                }
                String statusTips = getString(R.string.optimize_scanner_status_tips);
                statusText.setText(String.format("%s %s", statusTips, statusDot));
            }

            @Override
            public void onFinish() {
                Logger.exi(Logger.acan,"CleanAntivirusActivity-onFinish-163-","计时器结束啦");
            }
        };
        countDownTimer.start();
    }

    /**
     * Runs the scan through ThreadPool.executeScanTask. doInBackground chooses and paces the apps,
     * and onResult receives its Boolean return and opens the result screen.
     */
    private void startScanTask() {
        startTime = System.currentTimeMillis();
        ThreadPool.executeScanTask(new ScanTaskCallback<Boolean>() {
            @Override
            protected Boolean doInBackground() {

                // The step saved by the previous run, used below to try not to repeat it.
                int prevRandom  = CleanPrefs.getInstance().getLastRandom();

                PackageManager packageManager =CommonApplication.getAppContext().getPackageManager();
                List<PackageInfo> packageInfos =GetInstallAppUtils.getInstalledPackages(PackageManager.GET_META_DATA);
                List<String> whiteList = UserUnCheckedStore.getInstance().getUncheckedData().getList();

                Logger.exi(Logger.acan,"CleanOptimizeActivity-runnableLogic-212-","白名单",whiteList);

                Random random = new Random();
                // Draws the sampling step with bound 5 when more than 50 packages were reported,
                // else bound 2, then adds one. Example with 80 packages: nextInt(5) gives 0..4, so
                // the step is 1..5.
                int realRandom = random.nextInt(installPackageCount > 50 ? 5 : 2) + 1;
                // On a repeat of the last step, draws once more with the same bound. The new draw
                // can still match.
                if (prevRandom == realRandom) {
                    realRandom = random.nextInt(installPackageCount <= 50 ? 2 : 5) + 1;
                }
                // Step 1 would keep every index, so it becomes 2. The final step is therefore 2..5
                // for over 50 packages, with 2 twice as likely, and always 2 otherwise.
                if (realRandom == 1) {
                    realRandom = realRandom + 1;
                }

                Logger.exi(Logger.acan,"CleanOptimizeActivity-runnableLogic-224-","realRandom -> ",realRandom);
                List<CleanAutoSpeedAppInfo> scannedList = new ArrayList<>();
                // index runs over every installed package, system apps included, which affects the
                // sampling test below.
                for (int index = 0; index < packageInfos.size(); index++) {
                    PackageInfo packageInfo = packageInfos.get(index);
                    int flag = packageInfo.applicationInfo.flags;
                    // Only packages whose FLAG_SYSTEM bit is clear get past this test.
                    if ((flag & ApplicationInfo.FLAG_SYSTEM) != 1 && (flag & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 1) {

                        // Skips one fixed package name and any package on the user's unchecked
                        // list. A null list skips nothing.
                        if (packageInfo.packageName.equals("com.dorlavia.pictomato") ||
                                (whiteList != null && whiteList.contains(packageInfo.packageName))) {
                            continue;
                        }

                        // With more than 16 installed packages, keeps only indexes that are
                        // multiples of the step. Example: step 3 keeps indexes 0, 3, 6 and so on.
                        // With 16 or fewer, every remaining app is kept.
                        if (packageInfos.size() > 16 && index % realRandom != 0) {
                            continue;
                        }

                        CleanAutoSpeedAppInfo entity = new CleanAutoSpeedAppInfo();
                        entity.packageName = packageInfo.packageName;

                        entity.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                        entity.appIcon = AppIconUtils.getAppIcon(packageInfo.applicationInfo, packageManager);
                        scannedList.add(entity);
                        // Waits 15 to 44 ms per kept app so the entries appear one at a time.
                        long sleepTime = 15 + random.nextInt(30);
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        // appList is read by the adapter on the UI thread, so it and the count text
                        // change only there.
                        runOnUiThread(() -> {
                            appList.add(entity);
                            updateProgress();
                        });
                    }
                }

                // Joins the names with newlines and no trailing one, so two apps give "a\nb". An
                // empty list leaves an empty string.
                for (int index = 0; index < scannedList.size(); index++) {
                    resultBuilder.append(scannedList.get(index).packageName);
                    if (index != scannedList.size() - 1) {
                        resultBuilder.append("\n");
                    }
                }
                long endTime = System.currentTimeMillis();
                long useTime = endTime - startTime;
                // Pads the scan to at least 3000 ms. Example: a loop that took 1200 ms sleeps
                // another 1800.
                if (useTime < 3000) {
                    //显示时间至少需要3秒
                    try {
                        Thread.sleep(3000 - useTime);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }

                // Saved only after a full run, so the next scan checks its first draw against this
                // step.
                CleanPrefs.getInstance().setLastRandom(realRandom);

                return true;
            }

            @Override
            public void onResult(@NonNull Boolean mRescanned) {
                // doInBackground always returns true, so this clears scanning.
                scanning = !mRescanned;
                Intent intent = new Intent(getActivity(), CleanOptimizeResultActivity.class);
                intent.putExtra("extraData", resultBuilder.toString());
                intent.putExtra("clean_comefrom", comeFrom);
                intent.putExtra("clean_content", cleanContent);
                intent.putExtra("clean_action", cleanAction);
                intent.putExtra("garbageSize", garbageSize);
                intent.putExtra("listSize", appList.size());
                startActivity(intent);
                // The overridden finish also stops the animators and the timer.
                finish();
            }

            // Updates the count on each added app. On every even count it smooth-scrolls to the
            // newest entry, and on odd counts it notifies the adapter instead. Example: the first
            // app notifies, and the second scrolls to position 1.
            private void updateProgress() {
                countText.setText(String.format(getString(R.string.optimize_scanner_count_tips), appList.size()));
                if (appList.size() > 0 && appList.size() % 2 == 0) {
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity());
                    smoothScroller.setTargetPosition(appList.size() - 1);
                    layoutManager.startSmoothScroll(smoothScroller);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Starts three endless linear loops. The sight turns from 359 to 0 degrees every 1.5 s, the
     * progress ring turns from 0 to 359 every 2 s, and the rocket bobs each second. They are kept
     * in fields so stopAnimations can cancel them.
     */
    private void startAnimations() {
        PropertyValuesHolder sightHolder = PropertyValuesHolder.ofFloat("rotation", 359, 0);
        sightAnimator = ObjectAnimator.ofPropertyValuesHolder(sightIcon, sightHolder);
        sightAnimator.setDuration(1500);
        sightAnimator.setRepeatMode(ObjectAnimator.RESTART);
        sightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        sightAnimator.setInterpolator(new LinearInterpolator());

        PropertyValuesHolder progressHolder = PropertyValuesHolder.ofFloat("rotation", 0, 359);
        progressAnimator = ObjectAnimator.ofPropertyValuesHolder(progressIcon, progressHolder);
        progressAnimator.setDuration(2000);
        progressAnimator.setRepeatMode(ObjectAnimator.RESTART);
        progressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        progressAnimator.setInterpolator(new LinearInterpolator());

        // Ending on the start value of -26 lets each restart continue without a jump.
        PropertyValuesHolder rocketHolder = PropertyValuesHolder.ofFloat("translationY", -26, 26, -26);
        rocketAnimator = ObjectAnimator.ofPropertyValuesHolder(rocketIcon, rocketHolder);
        rocketAnimator.setDuration(1000);
        rocketAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rocketAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rocketAnimator.setInterpolator(new LinearInterpolator());

        sightAnimator.start();
        progressAnimator.start();
        rocketAnimator.start();
    }

    @Override
    public void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_optimize;
    }

    /**
     * Builds the empty list, grid and adapter that initViews and the scan use, and copies the
     * cleanup extras from the intent. It then passes those extras to
     * CleanFinishRouter.dealPageData through ThreadTaskUtil.
     */
    @Override
    public void initData() {
        resultBuilder = new StringBuilder();
        appList = new ArrayList<>();
        // Two spans in a horizontal grid give two rows that scroll sideways.
        layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.HORIZONTAL, false);
        adapter = new OptimizeAdapter(R.layout.item_app_icon, appList);

        // getStringExtra returns null for a missing key, so the empty-string defaults of these
        // fields are replaced by null, and the result intent then carries null.
        if(getIntent()!=null){
            garbageSize= getIntent().getLongExtra("garbageSize", 0);
            cleanComeFrom= getIntent().getStringExtra("clean_comefrom");
            cleanContent= getIntent().getStringExtra("clean_content");
            cleanAction= getIntent().getStringExtra("clean_action");
        }

        ThreadTaskUtil.executeNormalTask("-CleanOptimizeActivity-initViewAndData-208--", new Runnable() {
            @Override
            public void run() {
                CleanFinishRouter.dealPageData(CleanOptimizeActivity.this,
                        cleanComeFrom,cleanContent,garbageSize );
            }
        });
    }

    /**
     * Registers on EventBus, which onDestroy undoes. It also clears the optimize flag, finds every
     * view the other hooks use and hides the header back button.
     */
    @Override
    public void beforeInit() {
        EventBus.getDefault().register(this);
        CleanPrefs.getInstance().setOptimizeFlag(false);
        CleanEasyReporter.getInstance().advanceHint(6);
        backIcon = findViewById(R.id.common_header_back_iv);
        titleText = findViewById(R.id.common_header_title_tv);
        countText = findViewById(R.id.optimize_scanner_count);
        resultList = findViewById(R.id.optimize_result_list);
        sightIcon = findViewById(R.id.optimize_scanner_sight);
        progressIcon = findViewById(R.id.optimize_scanner_progress);
        rocketIcon = findViewById(R.id.optimize_scanner_rocket);
        headerLayout = findViewById(R.id.common_header_root_layout);
        backLayout = findViewById(R.id.common_header_back_layout);
        backLayout.setVisibility(View.GONE);
        statusText = findViewById(R.id.optimize_scanner_status);

        // 广告位背景渐变色
        int packageType = AppUtils.getCurrentPackageType();
        // Picks the ad area gradient by package type. Any other type keeps the layout's own
        // background.
        if (packageType == AppUtils.PACKAGE_FOR_CLEAN) {
            findViewById(R.id.ad_root_view).setBackgroundResource(R.drawable.clean_shape_antivirus_rectangle_gradient);
        } else if (packageType == AppUtils.PACKAGE_FOR_PHONEMASTER) {
            findViewById(R.id.ad_root_view).setBackgroundResource(R.drawable.phont_master_shape_antivirus_rectangle_gradient);
        }
    }

    /**
     * Cancels and clears each animator and the timer. The null checks make a second call do
     * nothing.
     */
    private void stopAnimations() {
        if (ActivityStateUtils.isNotNull(sightAnimator)) {
            sightAnimator.cancel();
            sightAnimator = null;
        }
        if (ActivityStateUtils.isNotNull(progressAnimator)) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (ActivityStateUtils.isNotNull(rocketAnimator)) {
            rocketAnimator.cancel();
            rocketAnimator = null;
        }
        if (ActivityStateUtils.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Every exit through finish, including the one in onResult, stops the animators and the timer.
     */
    @Override
    public void finish() {
        super.finish();
        stopAnimations();
    }

    /**
     * Ignores rapid repeat clicks. The header back button leaves only once the scan is done.
     */
    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.common_header_back_layout) {
            if (scanning) {
                ToastUtils.showShort(AppUtils.getString(R.string.is_scanning_wait));
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A fast repeat consumes any key. Back during a scan shows the wait toast and is consumed.
     * After the scan, finish runs and the event still goes on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (AppUtils.isFastClick()) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scanning) {
                ToastUtils.showShort(AppUtils.getString(R.string.is_scanning_wait));
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Colours the status bar with dark text for the two package types, leaves other types alone,
     * then calls super.onResume.
     */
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
