/*
 * Builds a settings page whose rows open permission settings, web pages, an about page and an
 * online service screen, plus one optional promoted-app row. initView sets up all views and
 * listeners and uses the switches to choose between the promoted-app row and the online service
 * row; initData does nothing. One onClick method handles every row by comparing view ids. The
 * promoted row uses adPkg, which only the ad callback fills. The comeFrom argument, passed through
 * newInstance, decides whether the back button stays visible.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldeno.adlibrary.bean.AdStyleInfo;
import com.seldeno.adlibrary.callback.AdBeanCallback;
import com.seldeno.adlibrary.utils.AppRecommendHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.market.AppJumpUtils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.mvp.ui.activity.FrameAboutActivity;
import com.garmedex.frame.app.mvp.ui.activity.FramePermissionsSettingActivity;
import com.garmedex.frame.app.webview.SimpleWebActivity;

@Route(path = "/frame/SettingFragment")
public class SettingFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout preLayout;
    private RelativeLayout otherLayout;
    private RelativeLayout privacyLayout;
    private RelativeLayout personalInfoLayout;
    private RelativeLayout abstractLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout adLayout;
    private ImageView adLeftImage;
    private TextView adTitle;
    private TextView adContent;
    /**
     * Package of the promoted app. It stays null until the callback sets it, and until then a tap
     * on the ad row does nothing.
     */
    private String adPkg;
    //通用公用toolbar
    private TextView toolbarTitle;
    private ImageView toolbarBackImage;
    private View toolbarView;
    private RelativeLayout toolbarBack;
    /**
     * False unless the arguments carry true. False hides the toolbar back button.
     */
    private boolean comeFrom;
    private RelativeLayout onlineServiceLayout;

    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Example: newInstance(true) stores comeFrom=true, so initView leaves the back button visible
     * and a tap on it finishes the host activity. The argument must not be null, since it is
     * unboxed.
     */
    public static SettingFragment newInstance(Boolean comeFrom) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putBoolean("comeFrom", comeFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frame_fragment_setting, container, false);
        // Without arguments, as when created with the plain constructor, comeFrom stays false.
        if (getArguments() != null) {
            comeFrom = getArguments().getBoolean("comeFrom");
        }
        // Must run before the switch checks below, which read the injected service.
        ARouter.getInstance().inject(this);
        onlineServiceLayout = inflate.findViewById(R.id.frame_my_onlineservice);
        onlineServiceLayout.setOnClickListener(this);
        adLayout = inflate.findViewById(R.id.frame_setting_ad);
        adLeftImage = inflate.findViewById(R.id.frame_setting_ad_left_img);
        adTitle = inflate.findViewById(R.id.frame_setting_ad_title);
        adContent = inflate.findViewById(R.id.frame_setting_ad_content);
        // The listener is set even though this code makes the row visible only from the callback.
        adLayout.setOnClickListener(this);
        // The promoted row needs the self-ad switch open and a non-empty package list; otherwise
        // the online service row may be shown instead. This method never turns both rows on.
        if (generalSwitchService != null && generalSwitchService.isOpen_Func_Item_SelfAd() && !TextUtils.isEmpty(generalSwitchService.isShow_FuncItem_SelfAd_Pkg())) {
            AppRecommendHelper adHelper = new AppRecommendHelper();
            // 获取广告
            adHelper.loadAppInfo(adHelper.firstUninstalledPackage(adHelper.splitPackageList(generalSwitchService.isShow_FuncItem_SelfAd_Pkg())), new AdBeanCallback() {
                @Override
                public void onBeanReady(AdStyleInfo adStyleInfo) {
                    // An empty tag counts as no app: the row is not made visible and adPkg stays
                    // unset.
                    if (TextUtils.isEmpty(adStyleInfo.getTag())) {
                        return;
                    }
                    adLayout.setVisibility(View.VISIBLE);
                    adPkg = adStyleInfo.getTitle();
                    // The fields carry other data here: description is the row title, logoUrl is
                    // its text, and title is the package.
                    adTitle.setText(adStyleInfo.getDescription());
                    adContent.setText(adStyleInfo.getLogoUrl());
                    adLeftImage.setBackground(adStyleInfo.getIcon());
                }
            });

        } else if(generalSwitchService != null && generalSwitchService.isOpen_Online_Customers()){
                int i = AppUtils.getCurrentPackageType();
                //这些包类型不显示在线客服
                if (i != AppUtils.PACKAGE_FOR_PIC && i != AppUtils.PACKAGE_FOR_PICMONKEY&&i != AppUtils.PACKAGE_FOR_PICTOMATO&&i != AppUtils.PACKAGE_FOR_PICLEMON){
                    onlineServiceLayout.setVisibility(View.VISIBLE);
                }

        }



        //初始化通用toolbar
        toolbarTitle = (TextView) inflate.findViewById(R.id.public_toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.frame_setting_setting));
        //处理MY MV情况
        toolbarBackImage = inflate.findViewById(R.id.public_toolbar_img_back);
        toolbarView = inflate.findViewById(R.id.public_toolbar_view);
        // The toolbar's extra view is always hidden on this page.
        toolbarView.setVisibility(View.GONE);
        toolbarBack = (RelativeLayout) inflate.findViewById(R.id.public_toolbar_back);
        toolbarBack.setOnClickListener(this);
        // With comeFrom false, the back button is hidden and its click branch cannot be reached.
        if (!comeFrom) {
            toolbarBack.setVisibility(View.GONE);
        }
        //以下是处理关于我们部分
        preLayout = inflate.findViewById(R.id.frame_setting_pre);
        otherLayout = inflate.findViewById(R.id.frame_setting_other);
        privacyLayout = inflate.findViewById(R.id.frame_setting_privacy);
        personalInfoLayout = inflate.findViewById(R.id.frame_setting_personal_information);
        abstractLayout = inflate.findViewById(R.id.frame_my_abstract);
        preLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        personalInfoLayout.setOnClickListener(this);
        abstractLayout.setOnClickListener(this);
        aboutLayout = inflate.findViewById(R.id.frame_my_about);
        aboutLayout.setOnClickListener(this);

        return inflate;
    }

    /**
     * Empty because initView already finds the views, injects the service and loads the promoted
     * app.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        // Each branch matches one row id set up in initView; any other id does nothing.
        int id = v.getId();
        if (id == R.id.public_toolbar_back) {
            getActivity().finish();

        } else if (id == R.id.frame_setting_ad) {
            // Ignored until the callback has set a package.
            if (!TextUtils.isEmpty(adPkg)) {
                AppJumpUtils.getInstance().goToApplicationMarket(getActivity(), adPkg);
            }

        } else if (id == R.id.frame_setting_pre) {
            Intent intent = new Intent(getContext(), FramePermissionsSettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.frame_setting_other) {
            // The web rows share one pattern. A URL string resource goes in the "webView" extra
            // and the row label goes in "title" for SimpleWebActivity, which is started with
            // FLAG_ACTIVITY_NEW_TASK.
            String webView = CommonApplication.getAppContext().getString(R.string.other_info_share_list_url);
            Intent intent = new Intent(getContext(), SimpleWebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("webView", webView);
            intent.putExtra("title", getResources().getString(R.string.frame_setting_other));
            startActivity(intent);
        } else if (id == R.id.frame_setting_privacy) {
            String webView = CommonApplication.getAppContext().getString(R.string.user_privacy_policy_default_url);
            Intent privacyIntent = new Intent(getContext(), SimpleWebActivity.class);
            privacyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            privacyIntent.putExtra("webView", webView);
            privacyIntent.putExtra("title", getResources().getString(R.string.frame_my_privacy_policy));
            startActivity(privacyIntent);
        } else if (id == R.id.frame_setting_personal_information) {
            String webView = CommonApplication.getAppContext().getString(R.string.personal_info_display_list_url);
            Intent privacyIntent = new Intent(getContext(), SimpleWebActivity.class);
            privacyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            privacyIntent.putExtra("webView", webView);
            privacyIntent.putExtra("title", getResources().getString(R.string.frame_setting_personal_information));
            startActivity(privacyIntent);
        } else if (id == R.id.frame_my_abstract) {
            String webView = CommonApplication.getAppContext().getString(R.string.mobile_abstract_agreement_url);
            Intent privacyIntent = new Intent(getContext(), SimpleWebActivity.class);
            privacyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            privacyIntent.putExtra("webView", webView);
            privacyIntent.putExtra("title", getResources().getString(R.string.frame_my_abstract));
            startActivity(privacyIntent);
        } else if (id == R.id.frame_my_about) {
            timber.log.Timber.tag("hbq").i("click about");
            Intent intent = new Intent(getContext(), FrameAboutActivity.class);
            startActivity(intent);
        } else if (id==R.id.frame_my_onlineservice){
            // A tap is ignored when AppUtils.isFastClick() reports true; otherwise the service
            // screen opens with type 1.
            if (!AppUtils.isFastClick()){
            ARouter.getInstance().build("/vip/EasypayWxCustomServiceActivity")
                    .withInt("type", 1)
                    .navigation(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int i = AppUtils.getCurrentPackageType();
        // Status bar styling is reapplied on every resume.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.public_color_systemwindows_colors)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // For the MYMV package type, the back arrow is tinted white and content is laid out behind
        // the status bar.
        if (i == AppUtils.PACKAGE_FOR_MYMV) {
            toolbarBackImage.setColorFilter(getResources().getColor(R.color.public_white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

}
