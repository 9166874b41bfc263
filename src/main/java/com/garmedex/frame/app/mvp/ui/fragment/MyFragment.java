/*
 * Drives the personal "My" page: it binds the page's views, shows or hides the member rows, and
 * sends each tap to a web page, a routed payment or service screen, or a local action. ARouter
 * injection in initData fills the two service fields. initView binds every view field. onResume
 * then asks the presenter for VIP data, refreshes the page from the injected services and starts
 * the pay-button animation. When a VIP record reaches updateVipData, it stores a few values,
 * rereads the switches through updateVipState and may load the self-promotion app list. The flags
 * openVip and normalVip and the vipInfo snapshot are written by updateVipState and read by the
 * layout, status-bar, ad and click code, so they describe the last refresh.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.adlibrary.bean.AdStyleInfo;
import com.seldeno.adlibrary.callback.AdBeanListCallback;
import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.utils.AppRecommendHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.garmedex.armscomponent.commonres.anim.AnimController;
import com.garmedex.armscomponent.commonres.dialog.PromptDialog;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ImageLoaderUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LoginInfoUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.NetWorkUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.WxUserInfoResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.market.AppJumpUtils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vip.bean.VipInfo;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.contract.MyFragmentRecoveryCallback;
import com.garmedex.frame.app.contract.MyFragmentView;
import com.garmedex.frame.app.component.DaggerMyFragmentComponent;
import com.garmedex.frame.app.mvp.presenter.MyFragmentPresenter;
import com.garmedex.frame.app.mvp.ui.activity.FrameAboutActivity;
import com.garmedex.frame.app.mvp.ui.activity.FrameLoginDetailActivity;
import com.garmedex.frame.app.mvp.ui.activity.FrameSettingActivity;
import com.garmedex.frame.app.mvp.ui.adapter.MyFragmentAdapter;
import com.garmedex.frame.app.webview.SimpleWebActivity;
import com.garmedex.frame.app.widget.DividerItemDecoration;
import com.open.umeng.push.UMengAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Registered under this route path so the router can build the page from that string; the class is
 * also the click listener for every bound view and the callback handed to the presenter.
 */
@Route(path = "/frame/MyFragment")
public class MyFragment extends BaseFragment<MyFragmentPresenter> implements View.OnClickListener, MyFragmentView , MyFragmentRecoveryCallback {


    /**
     * The four feature titles are rewritten on each updateVipState call, and the text chosen
     * depends on repair mode and the package type.
     */
    private TextView titleText1;
    private TextView titleText2;
    private TextView titleText3;
    private TextView titleText0;
    /**
     * The four feature icons are replaced only in repair mode; in every other case they keep
     * whatever image they already show.
     */
    private ImageView icon0;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;

    /**
     * Copied from the switch service on each updateVipState call; it stays false while the service
     * is not yet injected, which hides the member rows.
     */
    private boolean openVip;
    /**
     * Only chooses the string for titleText1 when the package type is not one of the three that
     * share a fixed title.
     */
    private boolean openSafeBoxVip;

    /**
     * Filled by ARouter.inject in initData; it is null until then, which is why every use below
     * checks it first.
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    /**
     * Source of every remote switch read on this page; each read is guarded so that a missing
     * service counts as switched off.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Snapshot from vipInfoService taken in updateVipState; it keeps its previous value when the
     * service is null, and while it is null updateVipLayout leaves the user section untouched.
     */
    private VipInfo vipInfo;

    private TextView toolbarTitle;
    private RelativeLayout toolbarBack;
    private View toolbarView;

    /**
     * The member rows and their dividers are all shown or hidden together by updateVipLayout,
     * based on openVip and normalVip.
     */
    private RelativeLayout vipProblemLayout;
    private RelativeLayout myVipLayout;
    private RelativeLayout automaticVipLayout;
    private View automaticVipView;
    private RelativeLayout complaintLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout onlineServiceLayout;
    private View onlineServiceView;
    /**
     * Its background colour and visibility are set by updateStatusBar, not by updateVipLayout.
     */
    private LinearLayout loginTitleLayout;
    private LinearLayout loginLayout;
    private LinearLayout vipLoginLayout;

    /**
     * Its text switches between renew and activate in updateVipLayout, and helper animates it from
     * onResume until onPause.
     */
    private Button payButton;
    private Button loginRightButton;
    /**
     * Purchase prompt; updateVipLayout shows either it or vipLoginLayout, never both.
     */
    private FrameLayout vipFrame;

    /**
     * The avatar loads the login picture only when the pay-login switch is on and a user record
     * exists; otherwise a member or non-member icon is used.
     */
    private ImageView userImage;
    private TextView userNameText;
    private TextView userInfoText;

    private View vipDivider;
    private View automaticVipDivider;
    /**
     * True when the VIP service reports VIP for "normal_func"; besides the layout, it decides
     * where the online-service row leads.
     */
    private boolean normalVip = false;

    /**
     * Created in initView; onResume and onPause dereference it, so those callbacks depend on the
     * view being built first.
     */
    private AnimController helper;

    /**
     * Made visible only after a non-empty self-promotion list arrives in initSelfAd.
     */
    private RecyclerView recyclerView;
    /**
     * Replaced with a new instance on each successful self-promotion load; the click listener
     * holds on to the list it was built with.
     */
    MyFragmentAdapter adapter;

    //free popup
    private ImageView freePopupClose;
    private TextView freePopupTitle;
    private TextView freePopupInfo;
    private LinearLayout freePopupMainLayout;
    private RelativeLayout freePopupMain;
    /**
     * The container that the free-VIP event shows; the close tap and a ten-second timer hide it
     * again.
     */
    private LinearLayout freePopupLayout;

    //复制用户昵称到剪切板
    private void copyNickname(String nickname){
        // getContext() must be non-null here, which holds while the fragment is attached and
        // receiving clicks.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only descriptive metadata on the clip; the pasted text is the nickname
        // alone.
        ClipData clip = ClipData.newPlainText("Label", nickname);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showLong("已复制用户昵称");
    }

    /**
     * Binds the free-offer popup and routes its taps to onClick. Text saved in preferences
     * replaces the layout text only when it exists, because a null default keeps the inflated
     * text.
     */
    private void initFreePopup(View rootView) {

        freePopupClose = rootView.findViewById(R.id.public_freepopup_top_close);
        freePopupTitle = rootView.findViewById(R.id.public_freepopup_title_tv);
        freePopupInfo = rootView.findViewById(R.id.public_freepopup_info_tv);
        freePopupMainLayout = rootView.findViewById(R.id.public_freepopup_main_linearLayout);
        freePopupMainLayout.setOnClickListener(this);
        freePopupClose.setOnClickListener(this);
        freePopupMain = rootView.findViewById(R.id.public_freepopup_main);
        freePopupMain.setOnClickListener(this);
        // This container sits in the page layout, not among the popup's own ids, and it is what
        // the close and event handlers toggle.
        freePopupLayout = rootView.findViewById(R.id.myframe_new_main_top_free_linearLayout);
        String title = PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitle", null);
        String info =  PrefsUtil.getInstance().getString("vip_showVipFreePopupActivityTitInfo", null);
        if(title != null){
            freePopupTitle.setText(title);
        }
        if(info != null){
            freePopupInfo.setText(info);
        }
    }

    private void updateVipState() {
        // Both switch reads come out false when the service is missing, so the page falls back to
        // its non-member layout.
        openVip = generalSwitchService != null && generalSwitchService.isOpenVip();
        openSafeBoxVip = generalSwitchService != null && generalSwitchService.isOpen_SafeBox_Vip();
        int packageType = AppUtils.getCurrentPackageType();
        // The "normal_func" check decides normalVip, which both updateVipLayout and the
        // online-service click depend on.
        normalVip = vipInfoService != null && vipInfoService.isVip("normal_func");

        // Without a service the old vipInfo stays, so the layout can show data from an earlier
        // refresh.
        if (vipInfoService != null) {
            vipInfo = vipInfoService.getVipInfo();
        }
        // Repair mode replaces all four icons and all four titles together; the else branch
        // changes titles only.
        if (AppUtils.isRepairVipSelect()) {
            icon0.setImageResource(R.drawable.public_my_hd_repair_icon);
            icon1.setImageResource(R.drawable.public_my_old_repair_icon);
            icon2.setImageResource(R.drawable.public_my_uneffect_repair_icon);
            icon3.setImageResource(R.drawable.public_my_small_repair_icon);
            titleText0.setText(AppUtils.getString(R.string.vip_str_repair_one));
            titleText1.setText(AppUtils.getString(R.string.vip_str_repair_two));
            titleText2.setText(AppUtils.getString(R.string.vip_str_repair_three));
            titleText3.setText(AppUtils.getString(R.string.vip_str_repair_four));
        } else {
            // Only apps that have the restore function retitle the first item. In all other apps
            // titleText0 keeps the text it already shows.
            if (AppUtils.isHaveRestoreFuncApp()) {
                titleText0.setText(generalSwitchService != null && generalSwitchService.isShow_PhotoRecovery_Switch()
                        ? "保存重要照片" : AppUtils.getString(R.string.frame_str_title_one));
            }

            // These three package types share one fixed title; every other type picks between two
            // strings with openSafeBoxVip.
            if (packageType == AppUtils.PACKAGE_FOR_CLEAN
                    || packageType == AppUtils.PACKAGE_FOR_PHONEMASTER
                    || packageType == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                titleText1.setText(AppUtils.getString(R.string.frame_str_title_two));
            } else {
                titleText1.setText(AppUtils.getString(openSafeBoxVip ? R.string.vip_str_title_one : R.string.vip_str_title_two));
            }

            titleText2.setText(AppUtils.getString(R.string.frame_str_title_three));
            titleText3.setText(AppUtils.getString(R.string.frame_str_title_four));
        }

        // Runs last so that the layout reads the flags and vipInfo that were just refreshed above.
        updateVipLayout();
    }

    /**
     * Builds the request bean, lets HttpCommonDataUtil fill the shared request fields, then hands
     * it to the presenter with this fragment as the recovery callback. fromClick goes along so the
     * reply can tell a manual refresh from one caused by resuming.
     */
    private void requestVipInfo(boolean fromClick) {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        if(fromClick){
            // Only a manual refresh sets forceFlush to 1; a resume-triggered request keeps
            // whatever value the common fill left.
            payCommentBean.setForceFlush(1);
        }
        mPresenter.requestRecoveryVipMessage(payCommentBean, fromClick, this);
    }


    /**
     * Loads the promotion list only when membership is on, the item-ad switch is on and the
     * package-list string is non-empty. The string is split into package names, and the callback
     * fills the list once the app info is ready.
     */
    private void initSelfAd() {
        if (openVip && null != generalSwitchService && generalSwitchService.isOpen_Func_Item_SelfAd()
                && !TextUtils.isEmpty(generalSwitchService.isShow_FuncItem_SelfAd_Pkg())) {
            AppRecommendHelper galleryAdHelper = new AppRecommendHelper();
            galleryAdHelper.loadAppInfoList(
                    galleryAdHelper.splitPackageList(generalSwitchService.isShow_FuncItem_SelfAd_Pkg()),
                    new AdBeanListCallback() {
                        @Override
                        public void onBeanListReady(List<AdStyleInfo> adStyleInfoList) {
                            // An empty result returns early, so the list keeps any adapter and
                            // visibility from an earlier load.
                            if (adStyleInfoList.size() == 0)
                                return;
                            recyclerView.setVisibility(View.VISIBLE);
                            // A new layout manager is set on each successful load, together with
                            // the new adapter below.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                            adapter = new MyFragmentAdapter(adStyleInfoList, new MyFragmentAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // An entry's title is treated as a package name: it is passed
                                    // to the market jump and the install check. Entries with an
                                    // empty title ignore taps.
                                    if (!TextUtils.isEmpty(adStyleInfoList.get(position).getTitle())) {

                                        // One specific package also copies a fixed key to the
                                        // clipboard and shows a toast before the market jump.
                                        if ("com.mgmobile.docmanager".equals(adStyleInfoList.get(position).getTitle())) {
                                            AppUtils.copyText(getActivity(), AppUtils.PDF_FREE_USE_VIP_KEY);
                                            ToastUtils.showLong("已获取赠送机会");
                                        }

                                        // Counts an analytics event whose "type" value is the
                                        // tapped package name.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("type", adStyleInfoList.get(position).getTitle());
                                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "my_click_diversio", map);

                                        AppJumpUtils.getInstance().goToApplicationMarket(getActivity(), adStyleInfoList.get(position).getTitle());
                                        // Reports the tap with the page and slot names and whether
                                        // that package is already installed, checked just after
                                        // the market jump was started.
                                        FunctionReportUtils.getInstance().reportInfusionInfo("my_page", "chip", adStyleInfoList.get(position).getTitle(), AppUtils.isAppInstalled(CommonApplication.getAppContext(),adStyleInfoList.get(position).getTitle()));
                                    }
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                    });
        }
    }

    /**
     * Chooses one of three looks for the status bar and the top title bar. A member hides the
     * title bar; a non-member gets one colour scheme in the MYMV package and another elsewhere.
     * Called when the page becomes visible and on each resume.
     */
    private void updateStatusBar() {
        int packageType = AppUtils.getCurrentPackageType();
        if (openVip || normalVip) {
            loginTitleLayout.setBackgroundColor(getResources().getColor(com.seldeno.adlibrary.R.color.public_color_myframe_top));
            // The status bar is tinted to match the page top and uses dark icons so they stay
            // readable on the light colour.
            ImmersionBar.with(MyFragment.this).fitsSystemWindows(true).statusBarColor(R.color.public_color_scanocr_myframe_top_bg).statusBarDarkFont(true, 0.2f).init();
            loginTitleLayout.setVisibility(View.GONE);
        } else {
            if (packageType == AppUtils.PACKAGE_FOR_MYMV) {
                loginTitleLayout.setBackgroundColor(getResources().getColor(com.seldeno.adlibrary.R.color.public_color_myframe_top));
                ImmersionBar.with(MyFragment.this).fitsSystemWindows(true).statusBarColor(R.color.public_color_myframe_top).statusBarDarkFont(true, 0.2f).init();
            } else {
                loginTitleLayout.setBackgroundColor(getResources().getColor(com.seldeno.adlibrary.R.color.public_color_myframe_top_bottom));
                ImmersionBar.with(MyFragment.this).fitsSystemWindows(true).statusBarColor(R.color.public_color_F8F8FF).statusBarDarkFont(true, 0.2f).init();
            }

            loginTitleLayout.setVisibility(View.VISIBLE);
            if (packageType == AppUtils.PACKAGE_FOR_MYMV) {
                // Only MYMV non-members lay the content out under the status bar; getActivity()
                // must be non-null, which holds while the fragment is added.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * 是否为vip，显示应用其他布局
     */
    private void updateVipLayout() {
        // With neither flag set, every member row and divider is hidden and the method returns
        // before the user section, so the avatar, name and button text stay as they were.
        if (!openVip && !normalVip) {
            vipDivider.setVisibility(View.GONE);
            automaticVipDivider.setVisibility(View.GONE);
            // The toolbar title is set only here. initView cleared it, so members see an empty
            // title.
            toolbarTitle.setText(AppUtils.getString(R.string.frame_my_title));
            vipProblemLayout.setVisibility(View.GONE);
            myVipLayout.setVisibility(View.GONE);
            automaticVipLayout.setVisibility(View.GONE);
            automaticVipView.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
            onlineServiceLayout.setVisibility(View.GONE);
            onlineServiceView.setVisibility(View.GONE);
            return;
        } else {
            vipProblemLayout.setVisibility(View.VISIBLE);
            myVipLayout.setVisibility(View.VISIBLE);
            automaticVipLayout.setVisibility(View.VISIBLE);
            automaticVipView.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);

            vipDivider.setVisibility(View.VISIBLE);
            automaticVipDivider.setVisibility(View.VISIBLE);
        }

        if (vipInfo != null) {
            // The name line shows the value of vipInfo.getPrice(), and a tap on it copies whatever
            // text is currently shown.
            userNameText.setText(vipInfo.getPrice());

            // Type one is handled as an active member: member avatar, renew button and an expiry
            // line.
            if (vipInfo.isTypeOne()) {
                WxUserInfoResponse userInfo = LoginInfoUtil.getUserInfo();
                if (userInfo != null && generalSwitchService != null && generalSwitchService.Open_Pay_Login_Page()) {
                    ImageLoaderUtils.displayCircleImg(getActivity(), userImage, userInfo.headimgurl, R.drawable.frame_vip_user_icon);
                } else {
                    userImage.setImageResource(R.drawable.frame_vip_user_icon);
                }
                payButton.setText(AppUtils.getString(R.string.frame_my_renew));

                // The code value is formatted to a year-month-day date only when it is non-empty;
                // an empty value stays empty and the line ends right after the prefix.
                String endTime = vipInfo.getCode();
                if (!TextUtils.isEmpty(endTime)) {
                    endTime = DateUtil.geDataToYMD(vipInfo.getCode());
                }

                // In repair mode the remaining count decides the layout: for example, a count of 3
                // shows vipLoginLayout and appends the date and "3" to the info line, while 0
                // shows the purchase frame instead.
                if (AppUtils.isRepairVipSelect()) {
                    if (vipInfo.getCount() > 0) {
                        vipLoginLayout.setVisibility(View.VISIBLE);
                        vipFrame.setVisibility(View.GONE);
                    } else {
                        vipLoginLayout.setVisibility(View.GONE);
                        vipFrame.setVisibility(View.VISIBLE);
                    }
                    userInfoText.setText(AppUtils.getString(R.string.frame_my_member_to) + endTime + "," + "剩余 " + vipInfo.getCount() + "次");
                } else {
                    vipLoginLayout.setVisibility(View.VISIBLE);
                    vipFrame.setVisibility(View.GONE);
                    userInfoText.setText(AppUtils.getString(R.string.frame_my_member_to) + endTime);
                }
                // The online-service row is shown in both branches whenever vipInfo is present.
                onlineServiceLayout.setVisibility(View.VISIBLE);
                onlineServiceView.setVisibility(View.VISIBLE);

            } else {
                onlineServiceLayout.setVisibility(View.VISIBLE);
                onlineServiceView.setVisibility(View.VISIBLE);

                // Removes the copy icon that initView attached to the name line.
                userNameText.setCompoundDrawables(null, null, null, null);
                WxUserInfoResponse userInfo = LoginInfoUtil.getUserInfo();
                if (userInfo != null && generalSwitchService != null && generalSwitchService.Open_Pay_Login_Page()) {
                    ImageLoaderUtils.displayCircleImg(getActivity(), userImage, userInfo.headimgurl, R.drawable.frame_no_vip_user_icon);
                } else {
                    userImage.setImageResource(R.drawable.frame_no_vip_user_icon);
                }

                // Type two keeps the renew wording but shows the expired info string; any other
                // type offers activation with the default info text.
                if (vipInfo.isTypeTwo()) {
                    payButton.setText(AppUtils.getString(R.string.frame_my_renew));
                    userInfoText.setText(getResources().getString(R.string.frame_my_vip_over_userInfo));
                } else {
                    payButton.setText(AppUtils.getString(R.string.frame_my_activate_now));
                    userInfoText.setText(getResources().getString(R.string.frame_my_userInfo));
                }

                // Every non-type-one state shows the purchase frame and hides the member layout.
                vipFrame.setVisibility(View.VISIBLE);
                vipLoginLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the base class places the returned view.
        View mainView = inflater.inflate(R.layout.fragment_my, container, false);
        toolbarTitle = mainView.findViewById(R.id.public_toolbar_title);
        // Cleared here so that only the non-member path in updateVipLayout gives the toolbar a
        // title.
        toolbarTitle.setText("");
        toolbarBack = mainView.findViewById(R.id.public_toolbar_back);
        // The shared toolbar's back button and extra view are hidden because this page is shown
        // without a back action.
        toolbarBack.setVisibility(View.GONE);
        toolbarView = mainView.findViewById(R.id.public_toolbar_view);
        toolbarView.setVisibility(View.GONE);
        recyclerView = mainView.findViewById(R.id.frame_setting_a_recyclerview);
        // Added once with the view; each VIP reply only replaces the adapter.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.frame_divider));

        // These rows start as inflated; from the first updateVipLayout call on, their visibility
        // follows the VIP flags.
        vipProblemLayout = mainView.findViewById(R.id.fragment_my_vip_problem);
        myVipLayout = mainView.findViewById(R.id.frame_my_vip);
        automaticVipLayout = mainView.findViewById(R.id.frame_automatic_vip);
        automaticVipView = mainView.findViewById(R.id.frame_automatic_vip_view);
        complaintLayout = mainView.findViewById(R.id.frame_my_complaint);
        settingLayout = mainView.findViewById(R.id.frame_my_setting);
        aboutLayout = mainView.findViewById(R.id.frame_my_about);

        loginTitleLayout = mainView.findViewById(R.id.frame_my_loin_title_linearLayout);

        vipLoginLayout = mainView.findViewById(R.id.frame_isvip_linearLayout);
        // Tapping the member layout only shows a toast.
        vipLoginLayout.setOnClickListener(this);

        vipProblemLayout.setOnClickListener(this);
        automaticVipLayout.setOnClickListener(this);
        myVipLayout.setOnClickListener(this);
        complaintLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);

        payButton = mainView.findViewById(R.id.frame_pay_button);
        payButton.setOnClickListener(this);

        userImage = mainView.findViewById(R.id.frame_my_user_image);
        userNameText = mainView.findViewById(R.id.frame_my_userName);
        // The avatar and the name line get separate handlers: the avatar leads to login or account
        // details, and the name is copied to the clipboard.
        userImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        userInfoText = mainView.findViewById(R.id.frame_my_userInfo);

        loginLayout = mainView.findViewById(R.id.frame_my_loin_linearLayout);

        titleText0 = mainView.findViewById(R.id.frame_my_vip_tx0);
        titleText1 = mainView.findViewById(R.id.frame_my_vip_tx1);
        titleText2 = mainView.findViewById(R.id.frame_my_vip_tx2);
        titleText3 = mainView.findViewById(R.id.frame_my_vip_tx3);

        icon0 = mainView.findViewById(R.id.frame_my_vip_iv0);
        icon1 = mainView.findViewById(R.id.frame_my_vip_iv1);
        icon2 = mainView.findViewById(R.id.frame_my_vip_iv2);
        icon3 = mainView.findViewById(R.id.frame_my_vip_iv3);
        vipDivider = mainView.findViewById(R.id.frame_view_my_vip);
        automaticVipDivider = mainView.findViewById(R.id.frame_view_automatic_vip);

        vipFrame = mainView.findViewById(R.id.frame_vip_frameLayout);
        vipFrame.setOnClickListener(this);

        onlineServiceLayout = mainView.findViewById(R.id.frame_my_onlineservice);
        onlineServiceLayout.setOnClickListener(this);
        onlineServiceView = mainView.findViewById(R.id.frame_my_onlineservice_View);

        // Must exist before onResume and onPause, which start and stop the pay-button animation.
        helper = new AnimController();

        loginRightButton = mainView.findViewById(R.id.frame_my_loin_right_button);
        loginRightButton.setOnClickListener(this);

        // Binds the popup views that onClick and the free-VIP event handler use.
        initFreePopup(mainView);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.public_myframe_copy_name);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight()); //设置边界
        // The padding is in pixels and separates the copy icon from the name text on its right
        // side.
        userNameText.setCompoundDrawablePadding(10);
        userNameText.setCompoundDrawables(null, null, drawable ,null);

        return mainView;
    }

    /**
     * Sends each tap to a branch by view id. Most branches first return when
     * AppUtils.isFastClick() reports a repeated tap; the member-layout, popup-close, popup-open
     * and avatar branches have no such guard.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.frame_my_vip) {
            if (AppUtils.isFastClick()) return;
            Timber.tag("hbq").i("click vip");

            // Each web-page branch reads its URL from a string resource and passes it to
            // SimpleWebActivity in the "webView" extra, with the page title in "title".
            String vipUrl = CommonApplication.getAppContext().getString(R.string.mobile_vip_agreement_url);
            Intent i = new Intent(getContext(), SimpleWebActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("webView", vipUrl);
            i.putExtra("title", getResources().getString(R.string.frame_my_vip));
            startActivity(i);
        }else if (viewId == R.id.frame_automatic_vip) {
            if (AppUtils.isFastClick()) return;
            String vipUrl = CommonApplication.getAppContext().getString(R.string.mobile_automatic_vip_agreement_url);
            Intent i = new Intent(getContext(), SimpleWebActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("webView", vipUrl);
            i.putExtra("title", getResources().getString(R.string.frame_automatic_vip));
            startActivity(i);
        } else if (viewId == R.id.frame_my_about) {
            if (AppUtils.isFastClick()) return;
            Timber.tag("hbq").i("click about");
            Intent intent = new Intent(getActivity(), FrameAboutActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.frame_my_setting) {
            if (AppUtils.isFastClick()) return;
            Timber.tag("hbq").i("click setting");
            Intent intent = new Intent(getActivity(), FrameSettingActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.frame_my_complaint) {
            if (AppUtils.isFastClick()) return;
        } else if (viewId == R.id.fragment_my_vip_problem) {
            if (AppUtils.isFastClick()) return;
            String vipUrl = CommonApplication.getAppContext().getString(R.string.mobile_vip_agreement_pro_url);
            Intent i = new Intent(getContext(), SimpleWebActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("webView", vipUrl);
            i.putExtra("title", getResources().getString(R.string.frame_my_vip_pro));
            startActivity(i);
        } else if (viewId == R.id.frame_pay_button) {
            if (AppUtils.isFastClick()) return;
            // The payment screen opens only when a network is available; otherwise a toast asks
            // the user to connect.
            if (NetWorkUtils.hasNetWork()) {
                ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "My")
                        .withString("pageFunction", "FUNCTION_GRZX")
                        .withString("pageScene", "FUNCTIONINFOTYPE_GRZX_LJKT")
                        .withString("pageStyle", "default")
                        .withString("toType", "vip_pop_comefrome_myframe")
                        .withBoolean("showVideoAds", false)
                        .navigation(v.getContext());
            } else {
                ToastUtils.showLong("网络连接失败,请连接网络!");
            }
        } else if (viewId == R.id.frame_vip_frameLayout) {
            if (AppUtils.isFastClick()) return;
            if (NetWorkUtils.hasNetWork()) {
                // Same route and extras as the pay button except pageScene, which tells the
                // payment screen that the purchase frame was the entry point.
                ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "My")
                        .withString("pageFunction", "FUNCTION_GRZX")
                        .withString("pageScene", "FUNCTIONINFOTYPE_GRZX_HYTQ")
                        .withString("pageStyle", "default")
                        .withString("toType", "vip_pop_comefrome_myframe")
                        .withBoolean("showVideoAds", false)
                        .navigation(v.getContext());
            } else {
                ToastUtils.showLong("网络连接失败,请连接网络!");
            }
        } else if (viewId == R.id.frame_my_onlineservice) {
            if (AppUtils.isFastClick()) return;
            // A normalVip member goes to the customer-service screen with type 1; anyone else goes
            // to the payment screen with the pay button's extras.
            if (normalVip) {
                ARouter.getInstance()
                        .build("/vip/EasypayWxCustomServiceActivity")
                        .withInt("type", 1)
                        .navigation(getActivity());
            } else {
                ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                        .withString("uMengStr", "My")
                        .withString("pageFunction", "FUNCTION_GRZX")
                        .withString("pageScene", "FUNCTIONINFOTYPE_GRZX_LJKT")
                        .withString("pageStyle", "default")
                        .withString("toType", "vip_pop_comefrome_myframe")
                        .withBoolean("showVideoAds", false)
                        .navigation(v.getContext());
            }
        } else if (viewId == R.id.frame_my_userName) {
            if (AppUtils.isFastClick()) return;
            // Copies the text currently shown in the name line; an empty name does nothing.
            String nickname = userNameText.getText().toString();
            if(!TextUtils.isEmpty(nickname)){
                copyNickname(nickname);
            }
        } else if (viewId == R.id.frame_my_loin_right_button) {
            if (AppUtils.isFastClick()) return;
            // A forced refresh: if the reply still shows no "normal_func" VIP, updateVipData shows
            // the explanation dialog.
            requestVipInfo(true);
            ToastUtils.showLong("正在获取会员信息");
        } else if (viewId == R.id.frame_isvip_linearLayout) {
            ToastUtils.showLong("请前往首页使用功能");
        } else if (viewId == R.id.public_freepopup_top_close) {
            freePopupLayout.setVisibility(View.GONE);
            // Writes 0 to the stored close time; the popup-open branch below writes the same
            // value.
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);
        } else if (viewId == R.id.public_freepopup_main_linearLayout) {
            //跳转到优惠券界面
            PrefsUtil.getInstance().putLong("vip_closeEasypayPreferentialActivityTime", 0L);
            // Navigates with the application context, so no activity from this page is needed to
            // start the coupon screen.
            ARouter.getInstance().build("/vip/EasypayPreferentialActivity")
                    .withString("uMengStr", "coupon")
                    .withString("pageFunction", "FUNCTION_PREFERETIA_MESSAGE")
                    .withString("toType", "vip_pop_comefrom_coupon_popup")
                    .withBoolean("showVideoAds", false)
                    .withString("pageScene", "FUNCTIONINFOTYPE_PREFERETIA")
                    .withString("pageStyle", "coupon")
                    .navigation(CommonApplication.getAppContext());
        }else if(viewId == R.id.frame_my_user_image){
            // Does nothing unless the pay-login switch is on. Without an access token it opens the
            // login route; with one it opens account details and passes the current name value as
            // "mgName" when vipInfo is present.
            if (generalSwitchService != null && generalSwitchService.Open_Pay_Login_Page()) {
                if (TextUtils.isEmpty(LoginInfoUtil.getAccessToken())) {
                    ARouter.getInstance().build("/frame/FrameLoginActivity").navigation(getActivity());
                } else {
                    //点击登录跳转到详情页面
                    Intent intent = new Intent(getActivity(), FrameLoginDetailActivity.class);
                    //登录成功
                    if(vipInfo != null) {
                        intent.putExtra("mgName", vipInfo.getPrice());
                    }
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with this fragment as its view and injects the fragment's
        // dependencies, including the presenter that requestVipInfo uses.
        DaggerMyFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {   //可见时回调
        // Used as the "page became visible" signal; the isAdded check keeps updateStatusBar, which
        // needs resources and the activity, from running on a detached fragment.
        if (isVisibleToUser && isAdded()) {
            updateStatusBar();
        }
    }

//    fragment所属activity start时
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the pay-button animation that onResume started, so it runs only while the page is
        // in the foreground.
        helper.stopAnim();
    }

//    正在展示与用户交互
    @Override
    public void onResume() {
        super.onResume();
        // Sends a request without forceFlush, then refreshes right away from the services' current
        // state, so the page does not wait for the reply; updateVipData refreshes again when the
        // reply comes.
        requestVipInfo(false);
        updateVipState();
        // Paired with helper.stopAnim() in onPause. helper is created in initView, so this relies on
        // the view being built before the fragment resumes.
        helper.startAnim(payButton);
        updateStatusBar();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills the two @Autowired service fields; until this runs, the null checks make every
        // switch read false.
        ARouter.getInstance().inject(this);  //注册arouter自动注入
    }

    @Override
    public void updateVipData(VipInfoList.VipInfoListBean bean, boolean fromClick) {
        // A null bean skips the stored values and the dialog, but the page state and the promotion
        // list are still refreshed below.
        if (bean != null) {
            Timber.tag("mgpay").d("MyFragment  updateVipData vipInfoListBean : " + bean.toString());

            // A non-null id overwrites the stored phone id on every reply.
            if (bean.getId() != null) {
                PrefsUtil.getInstance().putString("key_phoneId", bean.getId());
            }

            // The channel is saved only while none is stored, so the first non-null value received
            // is kept.
            if (TextUtils.isEmpty(AppUtils.getAttrChannel()) && bean.getAttrChannel() != null) {
                AppUtils.saveAttrChannel(bean.getAttrChannel());
            }

            // For example, a user who paid and taps refresh while the service still reports no
            // "normal_func" VIP sees a dialog explaining who to contact; resume-triggered replies
            // never show it.
            if(fromClick && vipInfoService != null && !vipInfoService.isVip("normal_func")){
                PromptDialog promptDialog = new PromptDialog(getContext(), "会员未生效说明",
                        "如果您付费后，会员未生效，可点击【我的】-【关于应用】-【客服】与我们联系");
                promptDialog.show();
            }
        }
        updateVipState();//更新状态
        // Runs on every VIP reply, so it can be called again on each resume or refresh click. Each
        // successful load replaces the adapter; the DividerItemDecoration is added only once.
        initSelfAd();
    }

    /**
     * Receives the tagged event on the main thread, shows the free-offer container and schedules
     * it to hide after 10000 ms, which is ten seconds.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "free_vip_message")
    public void onVipSuccessEvent(BackHomeEvent backHomeEvent){
        freePopupLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check in the delayed task guards the field, which can no longer be
                // touched safely if the view has gone before the ten seconds pass.
                if(freePopupLayout != null){
                    freePopupLayout.setVisibility(View.GONE);
                }

            }
        }, 10000);
    }

}
