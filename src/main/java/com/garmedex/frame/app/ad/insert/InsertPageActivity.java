/*
 * Transparent activity, reached through ARouter path "/frame/InsertPageActivity", that shows an
 * insert ad for an ad code taken from the intent and then closes itself. initData reads the intent
 * extras, starts a timeout that closes the page, and asks the presenter to load the ad, skipping
 * the load when cached config says the slot may not show. Results arrive through
 * failToFetchConfigInfo and showConfigInfo; showConfigInfo stops the timeout and hands the slot to
 * AdRequestDispatcher, whose callbacks decide when the page closes. Each close in this class goes
 * through finishWithSource, which can also set a success result for the caller first.
 */
package com.garmedex.frame.app.ad.insert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.AdRequestDispatcher;
import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.callback.AdConfigCallback;
import com.seldeno.adlibrary.callback.AdControllerCallback;
import com.seldeno.adlibrary.utils.AdConfigCache;
import com.seldeno.adlibrary.utils.AdDismissHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonres.widget.cornerview.RCShimmerLayout;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.xrouter.bean.SelectInfo;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.frame.app.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/frame/InsertPageActivity")
public class InsertPageActivity extends BaseActivity<InsertPagePresenter> implements InsertPageView, AdConfigCallback {

    /**
     * Filled by ARouter injection in initData and passed to AdDismissHelper when the ad is
     * dismissed.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    private RelativeLayout pageLayout;
    private TextView adButton, adTitle, adDesc;
    private ImageView adLogo, adPic;
    private RCShimmerLayout shimmerLayout;
    private MediaView mediaView;
    private FrameLayout recommendVideoLayout;
    private LinearLayout headLayout, centerLayout;
    private NativeAdContainer nativeAdContainer;

    /**
     * Makes AdDismissHelper.onAdDismissed run at most once, even if onAdConfigLoaded fires again.
     */
    private boolean adDismissed;
    /**
     * Null before the timer starts and after cancelTimeOutCount; a timer that has completed leaves
     * its disposed handle here.
     */
    private Disposable timeoutDisposable;
    /**
     * Read from the key_for_insert_code extra; it stays null when the extra is missing and is
     * passed on unchanged to the cache and the presenter.
     */
    String adCode;
    /**
     * Defaults to true, can be overridden by the insert_ad_requestconfig extra, and is forwarded
     * to loadInsertAd.
     */
    boolean requestConfig = true;
    /**
     * When true, finishWithSource sets result code 37 with a SelectInfo marked successful before
     * finishing.
     */
    boolean useXRoute = false;


    /**
     * Released in onDestroy when it is non-null.
     */
    TTNativeExpressAd ttNativeAd;
    /**
     * Wired to the page root in initData, so a tap anywhere on the page closes it.
     */
    private void onBackClick(View view) {
        finishWithSource( "back btn");
    }

    /**
     * Runs when the timeout Flowable completes.
     */
    private void onTimeCountDone() throws Exception {
        finishWithSource( "timecount done");
    }

    /**
     * fromSide only labels the log line. With useXRoute set, the caller receives result 37 and a
     * successful SelectInfo under "selectInfo" whichever path closed the page.
     */
    private void finishWithSource( String fromSide) {
        Logger.d("MainAd","MainAd"," InsertPageActivity sendForce fromSide: " + fromSide + " adCodeExtra : " + adCode);
        if (useXRoute) {
            Logger.e("MainAd","MainAd"," InsertPageActivity setResult callback: ");
            Intent intent = new Intent();
            SelectInfo info = new SelectInfo();
            info.setSuccess(true);
            intent.putExtra("selectInfo", info);
            setResult(37, intent);
        }
        finish();
    }

    @SuppressLint("AutoDispose")
    private void startTimeOutCount() {
        // intervalRange(0, 5, 0, 1, SECONDS) emits 0 through 4, the first value at once and then
        // one per second, and completes right after the last one, about four seconds in. The log
        // counts down 5, 4, 3, 2, 1 as 5 - aLong, and completion on the main thread calls
        // onTimeCountDone, which closes the page.
        timeoutDisposable =
                Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                LogUtils.i("MainAd", "startTimeOutCount: " + (5 - aLong));

                            }
                        })
                        .doOnComplete(() -> onTimeCountDone())
                        .subscribe();
    }

    private void cancelTimeOutCount() {
        // Does nothing when no timer is held or it is already disposed, so the several call sites
        // can overlap without harm.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
            timeoutDisposable = null;
        }
    }

    @Override
    public void failToFetchConfigInfo(String code) {
        // The timeout stops first so it cannot fire a second close after this one.
        cancelTimeOutCount();
        finishWithSource( "failToFetchConfigInfo");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before generalSwitchService is used, since this call is what sets it.
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            adCode = getIntent().getStringExtra("key_for_insert_code");
            LogUtils.i("MainAd", "InsertPageActivity initData adCodeExtra " + adCode);
            // Both flags are read only when extras exist; otherwise the defaults stay, which means
            // a config request and no XRoute result.
            if (getIntent().getExtras() != null) {
                requestConfig = getIntent().getExtras().getBoolean("insert_ad_requestconfig", true);
                useXRoute = getIntent().getExtras().getBoolean("insert_ad_to_use_xroute", false);
            }
        }
        // Of these views, only pageLayout is used later in this class: tapping it closes the page,
        // and it is the container handed to AdRequestDispatcher.
        pageLayout = findViewById(R.id.rl_page_all);
        pageLayout.setOnClickListener(v -> onBackClick(v));
        recommendVideoLayout = (FrameLayout) findViewById(R.id.clean_recommend_tt_video_frly);
        adButton = findViewById(R.id.tv_ad_btn);
        adTitle = findViewById(R.id.tv_ad_title);
        adDesc = findViewById(R.id.tv_ad_desc);
        adLogo = findViewById(R.id.iv_ad_logo);
        adPic = findViewById(R.id.iv_ad_pic);
        shimmerLayout = findViewById(R.id.sl_anim);
        mediaView = findViewById(R.id.gdt_media_view);
        headLayout = findViewById(R.id.head_layout);
        centerLayout = findViewById(R.id.center_layout);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // The timeout starts before any load, so a config or ad request that stalls still closes
        // the page after about four seconds.
        startTimeOutCount();
        // Cached config that has data gates the load through isAdShowable, and a slot that may not
        // show closes at once without a request. With no cached data, the load always goes ahead.
        AdControllerInfo cachedConfig = AdConfigCache.getInstance().getAdControllerInfo(adCode, false);
        if (cachedConfig!= null && cachedConfig.getData() != null) {
            if(AdConfigCache.getInstance().isAdShowable(adCode)){
                mPresenter.loadInsertAd(adCode, requestConfig ,this); //显示次数限制，控制是否请求广告配置
            }else {
                cancelTimeOutCount();
                finishWithSource( "unconfig isTime2AdShowCount");
            }

        } else {
            mPresenter.loadInsertAd(adCode,requestConfig, this);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Content layout for this page.
        return R.layout.frame_activity_insert_page_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is transparent from its first frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Status bar styling is applied again on every resume: fits system windows, uses a
        // transparent bar and dark icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();

    }
    @Override
    protected void onStop(){
        super.onStop();
        // Once the page leaves the foreground the timeout stops and does not restart on return, so
        // from then on only a tap or an ad callback closes the page.
        cancelTimeOutCount();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects this
        // activity.
        DaggerInsertPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showConfigInfo(AdControllerInfo adControllerInfo, String code) {
        // The timeout stops even when the config is unusable; a null config or one without data
        // returns early without closing the page, which then waits for a tap.
        cancelTimeOutCount();
        if (adControllerInfo == null || adControllerInfo.getData() == null) {
            return;
        }

        // Copies the configured source, ids, seat code, advert number, type and request limit into
        // the slot given to the dispatcher.
        AdSlotInfo adSlotInfo = AdSlotInfo.create(adControllerInfo.getData().getAdvertSource(), 4,
                adControllerInfo.getData().getId(),
                adControllerInfo.getData().getAppId(),
                adControllerInfo.getData().getAdvertId(), adControllerInfo.getData().getAdvertSeatCode(),
                adControllerInfo.getData().getAdvertNumber(), adControllerInfo.getData().getAdvertType(),
                adControllerInfo.getData().getRequestLimitNum());
        Logger.d("MainAd", "MainAd",
                "InsertPageActivity-showConfigInfo--获取网络广告配置---info-" + adSlotInfo + "  adCode " + code);

        // The ad is requested into pageLayout; the callbacks below run against this activity and
        // decide whether and how it closes.
        AdRequestDispatcher.getInstance().requestMainAd(adSlotInfo, adControllerInfo, pageLayout, new AdControllerCallback() {
            @Override
            public void onAdConfigLoaded(AdControllerInfo adInfo) {
                Logger.d("MainAd", "MainAd", "InsertPageActivity-adDismissHideView--adCodeExtra = " + adCode);
                // The dismiss helper runs once, but the page closes on every call.
                if (!adDismissed) {
                    AdDismissHelper.getInstance().onAdDismissed(InsertPageActivity.this, adCode, generalSwitchService);
                    adDismissed = true;
                }
                finishWithSource( "showConfigInfo_adDismissHideView");
            }

            @Override
            public void onAdConfigUpdated(AdControllerInfo adInfo) {
                Logger.d("MainAd", "MainAd", "InsertPageActivity-adFailToView--adCodeExtra = " + adCode);
                finishWithSource( "showConfigInfo_adFailToView");
            }

            @Override
            public void onAdShown(AdControllerInfo adInfo, Object ad) {
                Logger.d("MainAd", "MainAd", "InsertPageActivity-adLoaded--adCodeExtra = " + adCode);
            }

            @Override
            public void onAdClicked(AdControllerInfo adInfo, Object ad) {
                Logger.d("MainAd", "MainAd", "InsertPageActivity-adPreload--adCodeExtra = " + adCode);
            }

            @Override
            public void onAdClosed(AdControllerInfo adInfo, Object ad) {
                Logger.d("MainAd", "MainAd", "InsertPageActivity-adShowToView--adCodeExtra = " + adCode);
                // Moved onto the UI thread because this branch may start another activity and
                // finish this one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Advert type 2 with source 1 opens SelfInsertAdActivity with the
                        // configured package list and closes this page. Type 2 from any other
                        // source only records a show for its seat code and advert id and leaves
                        // the page open. Any other type closes the page.
                        if (adInfo.getData().getAdvertType() == 2) {
                            if(adInfo.getData().getAdvertSource()==1){
                                ARouter.getInstance().build("/frame/SelfInsertAdActivity")
                                        .withString("key_for_insert_self_ad_pkg", adInfo.getData().getAdvertSelfAdPkgs()).navigation(InsertPageActivity.this);
                                finishWithSource( "showConfigInfo_selfAd_insert_type");
                            }else {
                                AdConfigCache.getInstance().updateAdShowCount(adInfo.getData().getAdvertSeatCode(), adInfo.getData().getAdvertId());
                            }
                        } else {
                            finishWithSource( "showConfigInfo_not_insert_type");
                        }
                    }
                });
            }

            @Override
            public void onAdError(String code) {
                Logger.d("MainAd", "MainAd", "InsertPageActivity-adPrivacyClick--adCodeExtra = " + adCode);
            }

            // Closes the page, as onAdConfigLoaded and onAdConfigUpdated do; onAdShown,
            // onAdClicked and onAdError only log.
            @Override
            public void onAdReady(AdControllerInfo adInfo) {
                Logger.d("MainAd", "MainAd", "InsertPageActivity-adClick--adCodeExtra = " + adCode);
                finishWithSource( "showConfigInfo_adClick");
            }
        });
    }


    @Override
    public Activity getActivity() {
        return this;
    }

}
