/*
 * Shows one promoted app on a page. A package list from the switch service goes through the ad
 * helper, the result fills the header and the jump button, and a tap on the button opens the app
 * market for that package and reports the click. initData finds the views, runs ARouter injection
 * and sets the listeners. onResume starts the Lottie and button animations, and onPause stops
 * both. pkgName and animUrl are shared by the ad callback, the click listener and the lifecycle
 * methods, and stay null until the callback sets them.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.bean.AdStyleInfo;
import com.seldeno.adlibrary.callback.AdBeanCallback;
import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.utils.AppRecommendHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.anim.LottieAnimUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.market.AppJumpUtils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.frame.app.R;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/frame/AppInstallFragment")
public class AppInstallFragment extends BaseFragment {
    /**
     * Set in initView and read in initData, so initView has to run first.
     */
    private View rootView;
    private TextView jumpButton;
    private TextView headTitle;
    private ImageView headImage;
    private TextView headContent;
    /**
     * Package of the promoted app, set by the ad callback. While it is null or empty, a tap on the
     * button only logs the click event.
     */
    private String pkgName;
    /**
     * Animation asset of the promoted app. While it is empty, nothing is played in onResume or
     * after an animation ends.
     */
    private String animUrl;
    private LottieAnimationView animationView;
    /**
     * Started on the jump button in onResume and stopped in onPause.
     */
    private AnimController animHelper;

    /**
     * Filled by the ARouter injection in initData under the same route path the companion injector
     * uses. The code treats null as no promoted app.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frame_app_install, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Status bar styling is set again on start, on resume and when the page becomes
        // menu-visible.
        initImmersionBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        jumpButton = rootView.findViewById(R.id.jump_button);
        headTitle = rootView.findViewById(R.id.app_head_title);
        headContent = rootView.findViewById(R.id.app_head_content);
        headImage = rootView.findViewById(R.id.app_head_image);

        // Injection has to come before the null check below. Without it generalSwitchService stays
        // null and no app is loaded.
        ARouter.getInstance().inject(this);
        // A missing service or an empty package string skips loading. The layout's own texts then
        // stay, and the button only logs its tap.
        if (generalSwitchService != null && !TextUtils.isEmpty(generalSwitchService.isShow_Tab_SelfAd_Pkg())) {
            AppRecommendHelper adHelper = new AppRecommendHelper();
            // 获取广告
            adHelper.loadAppInfo(adHelper.firstUninstalledPackage(adHelper.splitPackageList(generalSwitchService.isShow_Tab_SelfAd_Pkg())), new AdBeanCallback() {
                @Override
                public void onBeanReady(AdStyleInfo adStyleInfo) {
                    // The AdStyleInfo fields are reused for other data here: title carries the
                    // package, tag the button text; the animation is the promoted app's asset.
                    animUrl = adStyleInfo.getAnimationFile();
                    // Debug log of the animation asset under the tag qj123.
                    timber.log.Timber.tag("qj123").d("AppInstallFragment  adShowSelfData   : " + animUrl);
                    pkgName = adStyleInfo.getTitle();
                    jumpButton.setText(adStyleInfo.getTag());
                    // getRating holds a color state list resource id here, and getBanner holds a
                    // background drawable.
                    jumpButton.setTextColor(getContext().getResources().getColorStateList(adStyleInfo.getRating()));
                    jumpButton.setBackground(adStyleInfo.getBanner());
                    // The header uses the same reuse: imageUrl fills the title and packageName
                    // fills the text.
                    headTitle.setText(adStyleInfo.getImageUrl());
                    headContent.setText(adStyleInfo.getPackageName());
                    headImage.setImageDrawable(adStyleInfo.getIcon());
                }
            });

        }
        // Created here so that onResume and onPause have a controller to start and stop.
        animHelper = new AnimController();
        animationView = rootView.findViewById(R.id.app_content_anim);
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap is counted, whether or not an app has been loaded.
                UMengAgent.onEvent(CommonApplication.getAppContext(),"frame_goto_clean_click");
                // For this one package, AppUtils.copyText is given the PDF VIP key and a long
                // toast is shown. The common path below still runs afterwards.
                if ("com.mgmobile.docmanager".equals(pkgName)){
                    AppUtils.copyText(getActivity(),AppUtils.PDF_FREE_USE_VIP_KEY);
                    ToastUtils.showLong("\u5df2\u83b7\u53d6\u8d60\u9001\u673a\u4f1a");
                }
                // Example: with pkgName "a.b", the count event gets type=a.b, the market opens for
                // a.b, and the report passes whether a.b is already installed.
                if (!TextUtils.isEmpty(pkgName)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", pkgName);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "diversion_tab_button_click", params);
                    AppJumpUtils.getInstance().goToApplicationMarket(getActivity(), pkgName);
                    FunctionReportUtils.getInstance().
                            reportInfusionInfo("table", "separate_page", pkgName, AppUtils.isAppInstalled(CommonApplication.getAppContext(), pkgName));
                }
            }
        });
        // Each time the animation ends it starts again with the same asset, so playback repeats
        // while animUrl is set until onPause stops it.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!TextUtils.isEmpty(animUrl)){
                    LottieAnimUtils.playAnimation(getActivity(), animationView, animUrl);
                }
                super.onAnimationEnd(animation);

            }
        });

    }

    /**
     * Nothing is injected through the app component; the only dependency arrives through ARouter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Stops the Lottie playback started in onResume. With no asset, only the button animation
        // is stopped.
        if (!TextUtils.isEmpty(animUrl)){
            LottieAnimUtils.stopAnimation(getActivity(), animationView, animUrl);
        }
        animHelper.stopAnim();
        super.onPause();

    }

    @Override
    public void onResume() {
        initImmersionBar();
        if (!TextUtils.isEmpty(animUrl)){
            LottieAnimUtils.playAnimation(getActivity(), animationView, animUrl);
        }
        animHelper.startAnim(jumpButton);

        super.onResume();
        // For the MYMV package type, content is laid out behind the status bar, on top of the
        // ImmersionBar settings.
        int i = AppUtils.getCurrentPackageType();
        if (i == AppUtils.PACKAGE_FOR_MYMV && getActivity() != null){
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        // Only becoming visible reapplies the bar; hiding leaves it as it is.
        if (menuVisibility){
            initImmersionBar();
        }
    }

    /**
     * fitsSystemWindows needs a status bar color, so both are set together, along with a dark
     * font.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.public_color_systemwindows_colors)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
