/*
 * Backs the picture home page for data binding: it builds the grid of menu entries, exposes its
 * layout managers and adapters through ObservableFields, and turns grid taps into analytics events
 * and screen navigation. onCreate must run first, because it injects the ARouter services, derives
 * the VIP and change-icon flags from them, and builds the menu from those flags. Entries that need
 * storage go through requestStoragePermission, which shows permission screens, records one-time
 * preference flags, and navigates from the permission callback with extras chosen by a mode code.
 * That path uses the activity field, so the owning screen has to set it before any such tap.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldeno.adlibrary.finishpage.ad.FunctionReportUtils;
import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.basemvvmlibrary.BaseViewModel;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.home.picmainpage.scroll.ScollLinearLayoutManager;
import com.dranemex.module.picrestore.mvp.model.bean.PicRestoreItem;
import com.dranemex.module.picrestore.mvp.model.bean.PicRestoreRefactorItem;
import com.dranemex.permissionsdk.sdk23permission.IntWrapper;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker;
import com.dranemex.permissionsdk.sdk23permission.PermissionChecker2;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionMessageActivity;
import com.dranemex.permissionsdk.sdk23permission.permission.PermissionRepairGuideActivity;
import com.garmedex.armscomponent.commonservice.userinfo.service.SecretInfoService;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.utils.PublicPermissionUtil;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.open.umeng.push.UMengAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PicMainViewModel extends BaseViewModel {
    public List<PicRestoreItem> bannerItems = new ArrayList<>();
    /*图片相关页面入口列表*/
    public List<PicRestoreRefactorItem> menuItems = new ArrayList<>();
    /**
     * Mode codes passed to requestStoragePermission and compared in its success callback to pick
     * the route extras; modeSafeBox (0) matches none of the explicit branches there, so it takes
     * the plain Utils.navigation path.
     */
    private int modeSafeBox = 0;
    private int modePhotoRecovery = 1;
    private int modeCutout = 2;
    private int modeDelete = 3;

    /**
     * Set by refreshFlags and false when the switch service was not injected. It decides whether
     * buildItems adds a fourth, change-icon entry, and what grid positions 2 and 3 open.
     */
    private boolean isOpenChangeIcon;
    /**
     * Filled by ARouter.getInstance().inject(this) in onCreate and null before that call;
     * refreshFlags treats a null service as "not VIP".
     */
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    /*是否vip*/
    private boolean isVip = false;

    /*通用配置信息*/
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /*自选秘钥信息*/
    @Autowired(name = "/calculator/service/SecretInfoService")
    SecretInfoService secretInfoService;

    /**
     * Horizontal list manager, created at construction with the application context.
     */
    public ObservableField<ScollLinearLayoutManager> layoutManager = new ObservableField<>(new ScollLinearLayoutManager(getApplication(), RecyclerView.HORIZONTAL, false));
    public ObservableField<PicScrollViewAdapter> scrollAdapter = new ObservableField<>(new PicScrollViewAdapter(getApplication()));
    /**
     * Read through activity.get() for every Intent and navigation in the permission flow; a null
     * value there is dereferenced directly, so it must be set before a storage entry is tapped.
     */
    public ObservableField<Activity> activity = new ObservableField<>();


    /**
     * Two-column grid for the menu entries held by mainAdapter.
     */
    public ObservableField<GridLayoutManager> gridLayoutManager = new ObservableField<>(new GridLayoutManager(getApplication(), 2));
    /**
     * The adapter receives this ViewModel; its items are supplied later by buildItems, and its
     * click listener is installed in onCreate.
     */
    public ObservableField<PicMainAdapter> mainAdapter = new ObservableField<>(new PicMainAdapter(R.layout.restore_pic_main_rcv_itemview, this));



    public PicMainViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to come before refreshFlags, which reads the injected services, and
        // refreshFlags before buildItems, which branches on isOpenChangeIcon.
        ARouter.getInstance().inject(this);
        refreshFlags();
        buildItems();
        // Dispatches by position in the list built by buildItems. With the switch on, the list is
        // [safe box, delete, change icon, password], so position 2 opens the change-icon screen
        // and 3 opens password settings. With it off, the list is [safe box, delete, password], so
        // position 2 opens password settings.
        mainAdapter.get().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that AppUtils.isFastClick flags are dropped before any report, event or
                // navigation.
                if (AppUtils.isFastClick()) {
                    return;
                }

                if (position == 0) {
                    // The function report is sent before the permission request, so it is recorded
                    // even if storage access is then refused.
                    reportFunctionClick("VipMenusellpupClick", "FUNCTION_BXX", "FUNCTIONINFOTYPE_BXX_HOME");

                    if (isVip) {
                        UMengAgent.onEvent(CommonApplication.getAppContext(), "home_vip_click_Privacybox");
                    } else {
                        UMengAgent.onEvent(CommonApplication.getAppContext(), "home_normal_click_Privacybox");
                    }

                    // Safe-box mode has no dedicated branch in the success callback, so the route
                    // is opened with Utils.navigation and no extras.
                    requestStoragePermission("/safebox/SafeBoxActivity", modeSafeBox, "Privacybox");


                } else if (position == 1) {
                    reportFunctionClick("VipMenusellpupClick", "FUNCTION_CDSC", "FUNCTIONINFOTYPE_CDSC_HOME");
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_delete");

                    // The delete entry reuses the restore screen; modeDelete makes the success
                    // callback add pic_scan_mode 1 and pic_restore_page_mode 2. Its permission
                    // events carry showType "PhotoRecovery".
                    requestStoragePermission("/restore/PicRestoreRefactorActivity", modeDelete, "PhotoRecovery");


                } else if (position == 3) {
                    if (isOpenChangeIcon) {
                        UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_SetPassword");
                        Timber.tag(Logger.acan).d("PicMainViewModel  onItemClick  mSecretInfoService : " + secretInfoService);
                        // A non-empty stored password means one is already set, which opens the
                        // settings screen with change type 2 and event type "home2". An empty
                        // password or a null service takes the else branch with type 1 and
                        // "home1".
                        if (secretInfoService != null && !TextUtils.isEmpty(secretInfoService.getUserData().getPassword())) {

                            Map<String, String> map = new HashMap<>();
                            map.put("type", "home2");
                            UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);

                            ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                                    .withInt("cal_secret_change_type", 2)
                                    .navigation(view.getContext());
                        } else {

                            Map<String, String> map = new HashMap<>();
                            map.put("type", "home1");
                            UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);

                            ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                                    .withInt("cal_secret_change_type", 1)
                                    .navigation(view.getContext());
                        }
                    } else {
                        //图片剪裁
                        requestStoragePermission("/imgeditor/CropImagViewActivity",
                                modeCutout, "Cutout");
                    }
                } else if (position == 2) {
                    if (isOpenChangeIcon) {
                        UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_frameChangeIconActivity");
                        // Opened directly, with no storage permission check.
                        Utils.navigation(view.getContext(), "/frame/FrameChangeIconActivity");
                    } else {
                        UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_SetPassword");
                        Timber.tag(Logger.acan).d("PicMainViewModel  onItemClick  mSecretInfoService : " + secretInfoService);
                        // Same password check and routing as position 3 when the switch is on;
                        // with the switch off, this position holds the password entry.
                        if (secretInfoService != null && !TextUtils.isEmpty(secretInfoService.getUserData().getPassword())) {

                            Map<String, String> map = new HashMap<>();
                            map.put("type", "home2");
                            UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);

                            ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                                    .withInt("cal_secret_change_type", 2)
                                    .navigation(view.getContext());
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "home1");
                            UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);

                            ARouter.getInstance().build("/calculator/CalSecretSettingActivity")
                                    .withInt("cal_secret_change_type", 1)
                                    .navigation(view.getContext());
                        }
                    }
                }
            }
        });

    }

    /**
     * Both flags are read once here and fall back to false when injection left the matching
     * service null.
     */
    private void refreshFlags() {
        isOpenChangeIcon = generalSwitchService != null && generalSwitchService.isOpen_ChangeIcon();
        isVip = vipInfoService != null && vipInfoService.isVip("pic_restore");
    }

    /*图标的布局部分*/
    int[] iconResIdsFull = {R.drawable.pic_safe_box_icon, R.drawable.pic_send_pictures, R.drawable.pic_change_icon, R.drawable.pic_psw_icon};
    /**
     * Indexed by the same counter as the menu entries in buildItems, so each array's length must
     * cover its loop bound (4 and 3). The basic set leaves out the change-icon drawable so that
     * the password icon stays on the password entry at index 2.
     */
    int[] iconResIdsBasic = {R.drawable.pic_safe_box_icon, R.drawable.pic_send_pictures, R.drawable.pic_psw_icon};

    /**
     * Each entry stores its title, info and description strings in title, imagePath and
     * resultPath, and its drawable id in type. menuItems is never cleared here, so a second call
     * would append a duplicate set of entries.
     */
    private void buildItems() {
        PicRestoreRefactorItem menuItem = null;
        if (isOpenChangeIcon) {
            // Four entries when the change-icon switch is on; the else branch builds three and
            // leaves out the change-icon entry.
            for (int i = 0; i < 4; i++) {
                menuItem = new PicRestoreRefactorItem();
                if (i == 0) {
                    String picRestoreTitle = getApplication().getResources().getString(R.string.restore_pic_main_boxsafe_title);
                    String picRestoreInfo = getApplication().getResources().getString(R.string.restore_pic_main_boxsafe_info);
                    String picRestoreresulfInfo = getApplication().getResources().getString(R.string.restore_pic_main_boxsafe_desc_info);
                    menuItem.setTitle(picRestoreTitle);
                    menuItem.setImagePath(picRestoreInfo);
                    menuItem.setResultPath(picRestoreresulfInfo);
                } else if (i == 1) {
                    menuItem.setTitle(getApplication().getResources().getString(R.string.restore_pic_main_delete_title));
                    menuItem.setImagePath(getApplication().getResources().getString(R.string.restore_pic_main_delete_info));
                    menuItem.setResultPath(getApplication().getResources().getString(R.string.restore_pic_main_delete_desc_info));
                } else if (i == 2) {
                    //图标更换
                    menuItem.setTitle(getApplication().getResources().getString(R.string.restore_pic_main_changeicon_title));
                    menuItem.setImagePath(getApplication().getResources().getString(R.string.restore_pic_main_changeicon_info));
                    menuItem.setResultPath(getApplication().getResources().getString(R.string.restore_pic_main_changeicon_desc_info));
                } else if (i == 3) {
                    menuItem.setTitle(getApplication().getResources().getString(R.string.restore_pic_main_psd_title));
                    menuItem.setImagePath(getApplication().getResources().getString(R.string.restore_pic_main_psd_info));
                    menuItem.setResultPath(getApplication().getResources().getString(R.string.restore_pic_main_psd_desc_info));
                }
                menuItem.setType(iconResIdsFull[i]);
                if (menuItems != null) {
                    menuItems.add(menuItem);
                }
            }
        } else {
            for (int i = 0; i < 3; i++) {
                menuItem = new PicRestoreRefactorItem();
                if (i == 0) {
                    String picRestoreTitle = getApplication().getResources().getString(R.string.restore_pic_main_boxsafe_title);
                    String picRestoreInfo = getApplication().getResources().getString(R.string.restore_pic_main_boxsafe_info);
                    String picRestoreresulfInfo = getApplication().getResources().getString(R.string.restore_pic_main_boxsafe_desc_info);
                    menuItem.setTitle(picRestoreTitle);
                    menuItem.setImagePath(picRestoreInfo);
                    menuItem.setResultPath(picRestoreresulfInfo);
                } else if (i == 1) {
                    menuItem.setTitle(getApplication().getResources().getString(R.string.restore_pic_main_delete_title));
                    menuItem.setImagePath(getApplication().getResources().getString(R.string.restore_pic_main_delete_info));
                    menuItem.setResultPath(getApplication().getResources().getString(R.string.restore_pic_main_delete_desc_info));
                } else if (i == 2) {
                    menuItem.setTitle(getApplication().getResources().getString(R.string.restore_pic_main_psd_title));
                    menuItem.setImagePath(getApplication().getResources().getString(R.string.restore_pic_main_psd_info));
                    menuItem.setResultPath(getApplication().getResources().getString(R.string.restore_pic_main_psd_desc_info));
                }
                menuItem.setType(iconResIdsBasic[i]);
                if (menuItems != null) {
                    menuItems.add(menuItem);
                }
            }
        }
        // The adapter is given the list only after the loop has filled it, so the grid gets all
        // entries at once.
        mainAdapter.get().setNewInstance(menuItems);
    }

    /**
     * Builds one report with a fixed page code and the VIP flag as "1" or "0". It passes the
     * report through HttpCommonDataUtil.getHttpCommentBean before FunctionReportUtils sends it.
     */
    private void reportFunctionClick(String strBehavior, String strPageFunction, String strPageScene) {

        FunctionReportInfo functionReportInfo = new FunctionReportInfo();
        functionReportInfo.setPageFunction(strPageFunction);
        functionReportInfo.setPageScene(strPageScene);
        functionReportInfo.setUserVip(isVip ? "1" : "0");
        functionReportInfo.setBehavior(strBehavior);
        functionReportInfo.setPageCode("PicMainViewModel");
        HttpCommonDataUtil.getHttpCommentBean(functionReportInfo);
        FunctionReportUtils.getInstance().reportFunctionRequest(functionReportInfo);
    }

    /**
     * Runs in two stages. First, if the PERMISSION_DENIED preference is false and storage is not
     * granted, it opens PermissionMessageActivity and counts storage_ApplyFor1_show; if the
     * preference is true, it counts click_no2 once. Then it always calls
     * PermissionChecker.checkPermissions, whose callbacks navigate on success, open the repair
     * guide, or report the result. A null showType skips every event that needs it but still
     * navigates.
     */
    private void requestStoragePermission(final String path, final int mode, final String showType) {

        if (!PrefsUtil.getInstance().getBoolean("PERMISSION_DENIED", false)) {
            if (!PermissionChecker2.hasStoragePermission()) {
                Intent intent = new Intent(activity.get(), PermissionMessageActivity.class);
                // NEW_TASK lets the Intent be started from whatever context the activity field
                // holds.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.get().startActivity(intent);
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_show", map);
                }
            }
        } else {
            if (showType != null) {
                // PIC_PERMISSION_NO is set before the event is sent, so click_no2 is counted at
                // most once while the preference persists.
                if (!PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_NO", false)) {
                    Map<String, String> map = new HashMap<>();
                    PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_NO", true);
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no2", map);
                }
            }
        }

        PermissionChecker.checkPermissions(new PermissionChecker.PermissionCallback() {
            @Override
            public void requestSuccess() {
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    // IS_PERMISSION_YES works the same way, so the ok event is counted only on the
                    // first success.
                    boolean okReported = PrefsUtil.getInstance().getBoolean("IS_PERMISSION_YES", false);
                    if (!okReported) {
                        PrefsUtil.getInstance().putBoolean("IS_PERMISSION_YES", true);
                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_ok", map);
                    }
                }
                // Example: onPhotoRecoveryClick passes modePhotoRecovery (1), which opens the
                // route with pic_scan_mode 2 and pic_restore_page_mode 1; delete (3) swaps them to
                // 1 and 2; cutout (2) sends only PICKET_INTERCEPT_PRIVACY_MODE 1.
                if (mode == modePhotoRecovery) {
                    ARouter.getInstance().build(path)
                            .withInt("pic_scan_mode", 2)
                            .withInt("pic_restore_page_mode", 1)
                            .navigation(activity.get());
                } else if (mode == modeCutout) {
                    ARouter.getInstance().build(path)
                            .withInt("PICKET_INTERCEPT_PRIVACY_MODE", 1)
                            .navigation(activity.get());
                } else if (mode == modeDelete) {
                    ARouter.getInstance().build(path)
                            .withInt("pic_scan_mode", 1)
                            .withInt("pic_restore_page_mode", 2)
                            .navigation(activity.get());
                } else {
                    Utils.navigation(activity.get(), path);
                    if (PrefsUtil.getInstance().getBoolean("PIC_PERMISSION_OK", false)) {

                        PrefsUtil.getInstance().putBoolean("PIC_PERMISSION_OK", true);
                    }
                }

                // Every successful grant posts value 1 on this tag, whichever route was opened.
                EventBusManager.getInstance().post(new IntWrapper(1), "pic_picmainviewmodel_message");
            }

            @Override
            public void jumpPermissionDeniedActivity() {
                if (showType != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_page_show", map);
                }

                // The background-open permission step is started before the repair guide is shown.
                PublicPermissionUtil.toSetOpenInBackgroundPermission(activity.get(), 0);
                Intent intent = new Intent(activity.get(), PermissionRepairGuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The guide Intent built above is started through PublicPermissionUtil rather than
                // with startActivity.
                PublicPermissionUtil.startGuideActivity(activity.get(), intent, 0, false, false);
            }

            @Override
            public void reportPermission(List<String> permissions, boolean granted) {
                if (showType != null) {

                    Map<String, String> map = new HashMap<>();
                    map.put("showType", showType);
                    // Only refusals are counted here; grants are counted once in requestSuccess.
                    if (!granted) {

                        UMengAgent.onEventCount(CommonApplication.getAppContext(), "storage_ApplyFor1_click_no1", map);
                    }
                }
                // Posted with value 2 after every report, granted or not, so listeners on this tag
                // can tell it apart from the value 1 posted on success.
                EventBusManager.getInstance().post(new IntWrapper(2), "pic_picmainviewmodel_message");
            }
        });
    }

    /**
     * Photo-recovery entry outside the menu grid, with the same fast-click guard and function
     * report as the grid taps. The VIP or normal event is sent on every accepted tap, separately
     * from the permission result.
     */
    public void onPhotoRecoveryClick() {
        if (AppUtils.isFastClick()) {
            return;
        }

        reportFunctionClick("VipMenusellpupClick", "FUNCTION_ZPHF", "FUNCTIONINFOTYPE_ZPHF_HOME");

        requestStoragePermission("/restore/PicRestoreRefactorActivity", modePhotoRecovery, "PhotoRecovery");
        if (isVip) {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_vip_click_PhotoRecovery");
        } else {
            UMengAgent.onEvent(CommonApplication.getAppContext(), "home_click_PhotoRecovery");
        }
    }


    public void accept(Object o) {

    }
}
