/*
 * Drives the picture-restore screen. It starts scans on the injected PicScanEngine, first asking
 * for Android/data directory access on newer Android versions when a grant is needed. It feeds
 * time and size filter choices from popups into the engine and shows the detail, delete-confirm
 * and export dialogs. restoreType, set by startRestore, decides whether finish-page routes are
 * tagged as video results (4 or 5) or picture results. Deletion and export both read the engine's
 * checked list asynchronously through loadCheckedList, then change the scan store and send the
 * view to the finish page with a count. initFilters must run before applyFilters or getPopupWindow
 * can give useful results.
 */
package com.dranemex.module.picrestore.mvp.presenter;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.picrestore.DeleteConfirmDialog;
import com.dranemex.module.picrestore.FileExportDialog;
import com.dranemex.module.picrestore.PicDetailDialog;
import com.dranemex.module.picrestore.PicScanEngine;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RankingClassifyPopup;
import com.dranemex.module.picrestore.RestoreActionListener;
import com.dranemex.module.picrestore.RestoreCallback;
import com.dranemex.module.picrestore.mvp.contract.RefactorModelContract;
import com.dranemex.module.picrestore.mvp.contract.RefactorViewContract;
import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;
import com.dranemex.permissionsdk.sdk23permission.DocumentTreeUtil;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.gyf.immersionbar.ImmersionBar;
import com.open.umeng.push.UMengAgent;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PicRestoreRefactorPresenter extends BasePresenter<RefactorModelContract, RefactorViewContract> {
    // Request code passed along when asking for directory access
    public static int requestCode = 20;
    /**
     * Set by field injection through PicRestoreRefactorPresenterInjector after the constructor
     * returns, so it is still null inside the constructor.
     */
    @Inject
    PicScanEngine mPicScanEngine;
    /**
     * Scan type given to startRestore. The values 4 and 5 route finish pages as video results and
     * any other value as picture results; it stays 1 until startRestore runs.
     */
    private int restoreType = 1;
    /**
     * Order matters: applyFilters sends index + 1 to the engine, so the five labels added by
     * initFilters become time codes 1 to 5, with the entry at index 0 sent as 1.
     */
    private ArrayList<String> timeConditions = new ArrayList<>();
    /**
     * Matched by indexOf, so it must equal one of the timeConditions strings; initFilters seeds it
     * with the same resource string as entry 0.
     */
    private String selectedTimeCondition;
    /**
     * Holds the three labels added by initFilters, which are sent to the engine as size codes 1 to
     * 3.
     */
    private ArrayList<String> sizeConditions = new ArrayList<>();
    private String selectedSizeCondition;
    /**
     * Filled by showFeedbackPopup; the popup reports positions into this list.
     */
    private ArrayList<String> feedbackOptions = new ArrayList<>();
    private RankingClassifyPopup timeFilterPopup;
    private RankingClassifyPopup sizeFilterPopup;
    private RankingClassifyPopup feedbackPopup;
    private PicDetailDialog detailDialog;
    private FileExportDialog progressDialog;
    private DeleteConfirmDialog deleteConfirmDialog;
    private int deleteMode;
    /**
     * Third argument to PicScanEngine.applyFilter; setFilterEnabled re-applies the filters as soon
     * as it changes this value.
     */
    boolean filterEnabled;

    @Inject
    public PicRestoreRefactorPresenter(RefactorModelContract model, RefactorViewContract rootView) {
        super(model, rootView);
    }

    /**
     * Turns the selected labels into 1-based codes. indexOf gives 0-based positions, so picking
     * the third time entry (index 2) sends 3. A label that is not found, including null before
     * initFilters runs, gives -1 and so sends 0.
     */
    private void applyFilters() {
        int timeCondition = this.timeConditions.indexOf(this.selectedTimeCondition);
        int sizeCondition = this.sizeConditions.indexOf(this.selectedSizeCondition);
        this.mPicScanEngine.applyFilter(timeCondition + 1, sizeCondition + 1, this.filterEnabled);
    }

    /**
     * Shows an export progress dialog for the given items. When the dialog reports the finished
     * media items, they are dropped from the scan store and the view is refreshed.
     */
    private void exportPictures(final List<PicRestoreItem> picRestoreItems) {
        this.progressDialog = new FileExportDialog(this.mRootView.getActivity(), new FileExportDialog.ExportCallback() {
            @Override
            public void onFinished(final List<FileExportDialog.MediaItem> items) {
                // Does nothing once the activity is finishing, so no dialog or view call is made
                // on a window that is closing.
                if (PicRestoreRefactorPresenter.this.mRootView.getActivity().isFinishing()) {
                    return;
                }
                PicRestoreRefactorPresenter.this.progressDialog.dismiss();
                // new Handler() binds to the calling thread's Looper. The store update runs 300 ms
                // after the dismiss, and the activity is checked again because it may start
                // finishing during that delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PicRestoreRefactorPresenter.this.mRootView.getActivity().isFinishing()) {
                            return;
                        }
                        PicRestoreRefactorPresenter.this.mPicScanEngine.getScanStore().removeDeleted(items);
                        // Passes true when the engine's picture list is now empty, for example
                        // after the last remaining item has been exported.
                        PicRestoreRefactorPresenter.this.mRootView.deleteFinishFreshUI(PicRestoreRefactorPresenter.this.mPicScanEngine.getPicList().size() == 0);
                    }
                }, 300L);
            }
        });
        this.progressDialog.setDialogMode(1);
        this.progressDialog.setTitleText("\u6B63\u5728\u5BFC\u51FA\u56FE\u7247");
        this.progressDialog.setContentText("\u6B63\u5728\u5BFC\u51FA\u56FE\u7247,\u8BF7\u7A0D\u7B49...");
        this.progressDialog.setCancelVisible(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setContentText("\u6B63\u5728\u5BFC\u51FA,\u8BF7\u7A0D\u7B49...");
        // Hands the items to the dialog; onFinished above receives the resulting media items.
        this.progressDialog.showItems(picRestoreItems, true);
    }

    /**
     * Requests consumption of the "hdRestoration" VIP item for the current activity. The
     * PayCommentBean first goes through HttpCommonDataUtil, and no result callback is passed, so
     * this method gets no outcome back.
     */
    public void requestPayment() {
        PayCommentBean payCommentBean = new PayCommentBean();
        HttpCommonDataUtil.getHttpCommentBean(payCommentBean);
        PayConfigController.getInstance().requestConsumeVip(this.mRootView.getActivity(), "hdRestoration", payCommentBean, null);
    }

    /**
     * Builds the feedback popup from three string resources but does not show it; callers reach it
     * through getPopupWindow(3). Picking a row only logs an analytics event with the row position
     * and shows a toast.
     */
    public void showFeedbackPopup() {
        this.feedbackOptions.add(this.mRootView.getActivity().getString(R.string.restore_feedback_unfound_pic));
        this.feedbackOptions.add(this.mRootView.getActivity().getString(R.string.restore_feedback_scan_too_long));
        this.feedbackOptions.add(this.mRootView.getActivity().getString(R.string.restore_feedback_need_pic_on_oldphone));
        this.feedbackPopup = new RankingClassifyPopup(this.mRootView.getActivity(), this.feedbackOptions, "\u53CD\u9988", RankingClassifyPopup.STYLE_WRAP_CONTENT);
        this.feedbackPopup.setClassifyListener(new RankingClassifyPopup.RankingClassifyListener() {
            @Override
            public void onDismissed() {
            }

            @Override
            public void onItemSelected(int position) {
                HashMap<String, String> map = new HashMap<>();
                // The position is 0-based, so the first option is logged as feedback_item_0.
                map.put("feedback", "feedback_item_" + position);
                UMengAgent.onEventCount(CommonApplication.getAppContext(), "SetPassword_home_show", map);
                ToastUtils.showShort("\u5DF2\u63D0\u4EA4\u6210\u529F\uFF0C\u611F\u8C22\u60A8\u7684\u53CD\u9988\uFF01");
            }
        });
    }

    /**
     * Maps 1 to the time popup, 2 to the size popup and 3 to the feedback popup, and any other id
     * falls back to the time popup. The result is null if initFilters or showFeedbackPopup has not
     * run yet.
     */
    public PopupWindow getPopupWindow(int popId) {
        if (popId == 1) {
            return this.timeFilterPopup;
        } else if (popId == 2) {
            return this.sizeFilterPopup;
        } else {
            return popId == 3 ? this.feedbackPopup : this.timeFilterPopup;
        }
    }

    /**
     * Starts a scan of the given type, or asks for directory access first. callback.onComplete
     * runs only when the scan actually starts, never on the access-request path. When
     * AndroidDataUtil.isAboveAndroid11 is false, the scan starts at once.
     */
    public void startRestore(int type, int fromType, SimpleCallback callback) {
        this.restoreType = type;
        this.deleteMode = fromType;
        if (AndroidDataUtil.isAboveAndroid11()) {
            // On API 33 and up, access is requested for one app's Android/data folder, chosen from
            // the scan type.
            if (Build.VERSION.SDK_INT >= 33) {
                // Package whose data folder holds the pictures to scan
                String fromPkgName;
                // Types 2, 4 and 5 share one package and type 3 has its own. Any other type picks
                // a gallery package by Build.BRAND and falls back to the package used for type 2.
                switch (type) {
                    case 2:
                    case 4:
                    case 5:
                        fromPkgName = "com.tencent.mm";
                        break;
                    case 3:
                        fromPkgName = "com.tencent.mobileqq";
                        break;
                    default:
                        String brand = Build.BRAND.toLowerCase();
                        if (brand.contains("oppo")) {
                            fromPkgName = "com.coloros.gallery3d";
                        } else if (brand.contains("xiaomi")) {
                            fromPkgName = "com.miui.gallery";
                        } else if (brand.contains("vivo")) {
                            fromPkgName = "com.vivo.gallery";
                        } else if (brand.contains("honor")) {
                            fromPkgName = "com.hihonor.photos";
                        } else {
                            fromPkgName = "com.tencent.mm";
                        }
                        break;
                }
                String fromPicType;
                // fromType 1 selects the restore key and any other value selects the delete key
                // for the DateUtil check below.
                if (fromType == 1) {
                    fromPicType = "fromRestorePic";
                } else {
                    fromPicType = "fromDeletePic";
                }

                // Asks for access only when no grant is persisted, the API level is below 34 and
                // DateUtil's check for this key passes. On API 34 and up, or when the check fails,
                // the scan starts even without a grant. fromType itself is sent as the last
                // argument here.
                if (!DocumentTreeUtil.hasPersistedPermission(this.mRootView.getActivity(), fromPkgName)
                        && Build.VERSION.SDK_INT < 34 && DateUtil.getShowTimeLimitDayOverZero(fromPicType, 1)) {
                    DocumentTreeUtil.requestDirectoryAccess(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + fromPkgName, this.mRootView.getActivity(), requestCode, fromType);
                } else {
                    this.mPicScanEngine.startScan(this.mRootView.getActivity(), type);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            } else if (DocumentTreeUtil.hasPersistedPermission(this.mRootView.getActivity(), null)) {
                this.mPicScanEngine.startScan(this.mRootView.getActivity(), type);
                if (callback != null) {
                    callback.onComplete();
                }
            } else {
                String fromPicDateType;
                if (fromType == 1) {
                    fromPicDateType = "fromRestorePic";
                } else {
                    fromPicDateType = "fromDeletePic";
                }
                // On this path the last argument is 1101 for restore and 1102 for delete, unlike
                // the raw fromType sent on the API 33 path.
                int fromReqCode = fromType == 1 ? 1101 : 1102;
                // Without a grant, access to the Android/data root is requested only if DateUtil's
                // check passes; otherwise the scan starts anyway.
                if (!DocumentTreeUtil.hasPersistedPermission(this.mRootView.getActivity(), null) && DateUtil.getShowTimeLimitDayOverZero(fromPicDateType, 1)) {
                    DocumentTreeUtil.requestDirectoryAccess(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/", this.mRootView.getActivity(), requestCode, fromReqCode);
                } else {
                    this.mPicScanEngine.startScan(this.mRootView.getActivity(), type);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }
        } else {
            this.mPicScanEngine.startScan(this.mRootView.getActivity(), type);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * Fills the time and size label lists, sets both selections to their first entries and builds
     * the two filter popups with their listeners. The lists are only appended to here and never
     * cleared.
     */
    public void initFilters() {
        this.selectedTimeCondition = this.mRootView.getActivity().getString(R.string.restore_condition_time_all);
        this.selectedSizeCondition = this.mRootView.getActivity().getString(R.string.restore_condition_all);
        this.timeConditions.add(this.mRootView.getActivity().getString(R.string.restore_condition_time_all));
        this.timeConditions.add(this.mRootView.getActivity().getString(R.string.restore_condition_time_oneyear));
        this.timeConditions.add(this.mRootView.getActivity().getString(R.string.restore_condition_time_twoyear));
        this.timeConditions.add(this.mRootView.getActivity().getString(R.string.restore_condition_time_threeyear));
        this.timeConditions.add(this.mRootView.getActivity().getString(R.string.restore_condition_time_out_threeyear));
        this.sizeConditions.add(this.mRootView.getActivity().getString(R.string.restore_condition_all));
        this.sizeConditions.add(this.mRootView.getActivity().getString(R.string.restore_condition_size_in_500));
        this.sizeConditions.add(this.mRootView.getActivity().getString(R.string.restore_condition_size_out_500));
        this.timeFilterPopup = new RankingClassifyPopup(this.mRootView.getActivity(), this.timeConditions, this.timeConditions.get(0), RankingClassifyPopup.STYLE_FULL_WIDTH);
        this.timeFilterPopup.setClassifyListener(new RankingClassifyPopup.RankingClassifyListener() {
            @Override
            public void onDismissed() {
                PicRestoreRefactorPresenter.this.mRootView.popWindowDismiss(1);
            }

            @Override
            public void onItemSelected(int position) {
                // Stores the label, not the position. applyFilters turns the label back into an
                // index, so position 1 sends time code 2.
                PicRestoreRefactorPresenter.this.selectedTimeCondition = PicRestoreRefactorPresenter.this.timeConditions.get(position);
                PicRestoreRefactorPresenter.this.timeFilterPopup.filterItems(PicRestoreRefactorPresenter.this.selectedTimeCondition);
                // Id 1 tells the view which popup confirmed, using the same ids as getPopupWindow.
                PicRestoreRefactorPresenter.this.mRootView.popWindowConfirm(1, position, PicRestoreRefactorPresenter.this.selectedTimeCondition);
                PicRestoreRefactorPresenter.this.applyFilters();
            }
        });
        this.sizeFilterPopup = new RankingClassifyPopup(this.mRootView.getActivity(), this.sizeConditions, this.sizeConditions.get(0), RankingClassifyPopup.STYLE_FULL_WIDTH);
        this.sizeFilterPopup.setClassifyListener(new RankingClassifyPopup.RankingClassifyListener() {
            @Override
            public void onDismissed() {
                PicRestoreRefactorPresenter.this.mRootView.popWindowDismiss(2);
            }

            @Override
            public void onItemSelected(int position) {
                // Follows the same flow as the time popup but with id 2; position 0 sends size
                // code 1.
                PicRestoreRefactorPresenter.this.selectedSizeCondition = PicRestoreRefactorPresenter.this.sizeConditions.get(position);
                PicRestoreRefactorPresenter.this.sizeFilterPopup.filterItems(PicRestoreRefactorPresenter.this.selectedSizeCondition);
                PicRestoreRefactorPresenter.this.mRootView.popWindowConfirm(2, position, PicRestoreRefactorPresenter.this.selectedSizeCondition);
                PicRestoreRefactorPresenter.this.applyFilters();
            }
        });
    }

    /**
     * Requests VIP details for the caller's bean. The view receives data only for a non-null reply
     * with code "200". hideLoading runs after any success or failure reply, as long as the view is
     * still attached.
     */
    public void loadVipInfo(PayCommentBean payCommentBean) {
        PayConfigController.getInstance().requestVipMessage(this.mRootView.getActivity(), payCommentBean, new VipInfoCallback() {
            @Override
            public void updateSuccess(VipInfoList vipInfo) {
                Timber.tag("hbq").i("=getVipMessage==success==");
                if (vipInfo != null && (vipInfo.getCode()).equals("200") && PicRestoreRefactorPresenter.this.mRootView != null) {
                    PicRestoreRefactorPresenter.this.mRootView.updateVipData(vipInfo.getData());
                }

                if (PicRestoreRefactorPresenter.this.mRootView != null) {
                    PicRestoreRefactorPresenter.this.mRootView.hideLoading();
                }

            }

            @Override
            public void updateFail() {
                Timber.tag("hbq").i("=getVipMessage==err==");
                if (PicRestoreRefactorPresenter.this.mRootView != null) {
                    PicRestoreRefactorPresenter.this.mRootView.hideLoading();
                }

            }
        });
    }

    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
        this.applyFilters();
    }

    /**
     * Reads the checked items asynchronously; with none selected it shows a toast and stops.
     * Otherwise it shows a confirm dialog, and confirming deletes every checked item through
     * deletePictures(false, null).
     */
    public void showDeleteConfirm(final ConfirmCallback callback) {
        this.mPicScanEngine.loadCheckedList(new PicScanEngine.OnListLoadedListener() {
            @Override
            public void onListLoaded(List<PicRestoreItem> checkedList) {
                if (checkedList != null && checkedList.size() != 0) {
                    // Built once and reused, so its listeners keep the ConfirmCallback from the
                    // call that built it; callbacks passed on later calls are not used.
                    if (PicRestoreRefactorPresenter.this.deleteConfirmDialog == null) {
                        PicRestoreRefactorPresenter.this.deleteConfirmDialog = new DeleteConfirmDialog(PicRestoreRefactorPresenter.this.mRootView.getActivity(), new RestoreCallback() {
                            @Override
                            public void onSuccess(Object task) {
                                if (callback != null) {
                                    callback.onConfirm();
                                }
                                // Lowers the stored shortVideoClicked count by one for each
                                // confirmed delete; a missing value reads as 0 and is stored as
                                // -1.
                                int shortVideoClick = PrefsUtil.getInstance().getInt(CommonConstants.shortVideoClicked, 0);
                                PrefsUtil.getInstance().putInt(CommonConstants.shortVideoClicked, shortVideoClick - 1);
                                PicRestoreRefactorPresenter.this.deletePictures(false, null);
                            }

                            @Override
                            public void onFailure(Object task) {
                            }

                            @Override
                            public void onCancel(Object task) {
                                if (callback != null) {
                                    callback.cancel();
                                }
                            }
                        });
                    }

                    // Status bar styling is applied every time the dialog is shown, not only when
                    // it is first built.
                    ImmersionBar.with(PicRestoreRefactorPresenter.this.mRootView.getActivity(), PicRestoreRefactorPresenter.this.deleteConfirmDialog).statusBarColor(R.color.public_color_F8F8FF).statusBarDarkFont(true, 0.2F).init();
                    if (!PicRestoreRefactorPresenter.this.deleteConfirmDialog.isShowing()) {
                        PicRestoreRefactorPresenter.this.deleteConfirmDialog.show();
                    }

                } else {
                    ToastUtils.showShort("\u8FD8\u672A\u9009\u62E9\u7167\u7247");
                }
            }
        });
    }

    /**
     * Opens the detail viewer at index over the engine's full picture list, but only after the
     * scan has finished; otherwise it shows a toast and opens nothing.
     */
    public void showPicDetail(int index, String deletePath, String pageType) {
        if (this.mPicScanEngine.isNotFinished()) {
            Toast.makeText(this.mRootView.getActivity(), "\u626B\u63CF\u5B8C\u6210\u624D\u80FD\u67E5\u770B", Toast.LENGTH_SHORT).show();
        } else {
            if (this.detailDialog != null) {
                this.detailDialog = null;
            }

            // Holds the scan store's lock while the dialog is built and the picture list is read
            // and shown.
            synchronized (this.mPicScanEngine.getScanStore()) {
                this.detailDialog = new PicDetailDialog(this.mRootView.getActivity(), new RestoreActionListener() {
                    @Override
                    public void onConfirm(PicRestoreItem item) {
                        // Types 4 and 5 go to the finish page as a video restore and other types
                        // as a picture restore. The count sent is the number of checked items, not
                        // the single item confirmed here.
                        if (PicRestoreRefactorPresenter.this.restoreType == 4 || PicRestoreRefactorPresenter.this.restoreType == 5) {
                            ARouter.getInstance().build("/adlibrary/FinishPageForAnimationActivity").withString("finishpage_come_from", "finishpage_comefrom_restorevideo").withLong("finishpage_deal_data_num",
                                    PicRestoreRefactorPresenter.this.mPicScanEngine.scanStore.getCheckedItems().size()).navigation(PicRestoreRefactorPresenter.this.mRootView.getActivity());
                        } else {
                            ARouter.getInstance().build("/adlibrary/FinishPageForAnimationActivity").withString("finishpage_come_from", "finishpage_comefrom_restorepic").withLong("finishpage_deal_data_num",
                                    PicRestoreRefactorPresenter.this.mPicScanEngine.scanStore.getCheckedItems().size()).navigation(PicRestoreRefactorPresenter.this.mRootView.getActivity());
                        }

                        // Only a non-null item is exported, wrapped in a one-element list.
                        if (item != null) {
                            List<PicRestoreItem> data = new ArrayList<>();
                            data.add(item);
                            PicRestoreRefactorPresenter.this.exportPictures(data);
                        }
                    }

                    @Override
                    public void delete(PicRestoreItem item) {
                        // Passing true with the item removes only that item instead of every
                        // checked one.
                        PicRestoreRefactorPresenter.this.deletePictures(true, item);
                        PicRestoreRefactorPresenter.this.detailDialog.dismiss();
                    }

                    @Override
                    public void dismiss(int type) {
                        PicRestoreRefactorPresenter.this.mRootView.detailDialogDismiss(type);
                    }
                });
                this.detailDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                    }
                });
                ImmersionBar.with(this.mRootView.getActivity(), this.detailDialog).statusBarColor(R.color.public_black).statusBarDarkFont(false, 0.2F).init();
                this.detailDialog.setShowDeleteDialog(true);
                this.detailDialog.show(this.mPicScanEngine.getPicList(), index, this.mRootView.getFromPageType(), pageType);
                this.detailDialog.setScanEnd(true);
            }
        }
    }

    /**
     * Dismisses the detail viewer, then runs the deletion on a ThreadPool task once the checked
     * list has loaded. With ignorePath true and a non-null item, only that item is removed;
     * otherwise every checked item is deleted. In both cases all checks are then cleared and the
     * finish page opens.
     */
    public void deletePictures(final boolean ignorePath, final PicRestoreItem currentItem) {
        if (this.detailDialog != null && this.detailDialog.isShowing()) {
            this.detailDialog.dismiss();
        }

        this.mPicScanEngine.loadCheckedList(new PicScanEngine.OnListLoadedListener() {
            @Override
            public void onListLoaded(final List<PicRestoreItem> checkedList) {
                ThreadPool.executeNormalTask(new Runnable() {
                    @Override
                    public void run() {
                        deleteData(ignorePath, currentItem);
                    }
                });
            }

            // Its parameters shadow the outer ones but receive the same values.
            private void deleteData(boolean deleCurrentData, PicRestoreItem currentItem) {
                // Counted before the delete: deleting drops the checked items from the list.
                long dealNum = PicRestoreRefactorPresenter.this.mPicScanEngine.scanStore.getCheckedItems().size();
                if (deleCurrentData && currentItem != null) {
                    Timber.tag("deleteData").d("startDeleteWithIgnorePath  deleCurrentData : ");
                    PicRestoreRefactorPresenter.this.mPicScanEngine.getScanStore().removeItem(currentItem);
                } else {
                    Timber.tag("deleteData").d("startDeleteWithIgnorePath  deleteCheckedDatas : ");
                    PicRestoreRefactorPresenter.this.mPicScanEngine.getScanStore().deleteChecked();
                }

                // Checks are cleared after deletion; the finish page gets the count taken above.
                PicRestoreRefactorPresenter.this.mPicScanEngine.getScanStore().setAllChecked(false);
                // Checked because the view may have detached while the list loaded and the task
                // waited.
                if (PicRestoreRefactorPresenter.this.mRootView != null) {
                    PicRestoreRefactorPresenter.this.mRootView.deleteDialogFreshUI(true);
                }

                // Uses the same video/picture split as the restore routes but tags the result as a
                // delete, with the count taken before deletion.
                if (PicRestoreRefactorPresenter.this.restoreType == 4 || PicRestoreRefactorPresenter.this.restoreType == 5) {
                    ARouter.getInstance().build("/adlibrary/FinishPageForAnimationActivity").withString("finishpage_come_from", "finishpage_comefrom_deletevideo").withLong("finishpage_deal_data_num",
                            dealNum).navigation(PicRestoreRefactorPresenter.this.mRootView.getActivity());
                } else {
                    ARouter.getInstance().build("/adlibrary/FinishPageForAnimationActivity").withString("finishpage_come_from", "finishpage_comefrom_deletepic").withLong("finishpage_deal_data_num",
                            dealNum).navigation(PicRestoreRefactorPresenter.this.mRootView.getActivity());
                }

            }
        });
    }

    /**
     * Opens the finish page with the current checked count, cancels an unfinished scan, then
     * exports the checked items if the engine is no longer scanning. If isScanning() still reports
     * true after cancel, this call exports nothing.
     */
    public void showFinishPage() {
        if (this.restoreType != 4 && this.restoreType != 5) {
            ARouter.getInstance().build("/adlibrary/FinishPageForAnimationActivity").withString("finishpage_come_from", "finishpage_comefrom_restorepic").withLong("finishpage_deal_data_num", this.mPicScanEngine.scanStore.getCheckedItems().size()).navigation(this.mRootView.getActivity());
        } else {
            ARouter.getInstance().build("/adlibrary/FinishPageForAnimationActivity").withString("finishpage_come_from", "finishpage_comefrom_restorevideo").withLong("finishpage_deal_data_num", this.mPicScanEngine.scanStore.getCheckedItems().size()).navigation(this.mRootView.getActivity());
        }

        if (this.mPicScanEngine.isNotFinished()) {
            this.mPicScanEngine.cancel();
        }

        if (!this.mPicScanEngine.isScanning()) {
            this.mPicScanEngine.loadCheckedList(new PicScanEngine.OnListLoadedListener() {
                @Override
                @UiThread
                public void onListLoaded(List<PicRestoreItem> checkedList) {
                    // No export happens when the activity is finishing, and an empty checked list
                    // also exports nothing; exportPictures creates a dialog, which needs the UI
                    // thread.
                    if (PicRestoreRefactorPresenter.this.mRootView.getActivity().isFinishing()) {
                    } else {
                        if (checkedList.size() > 0) {
                            PicRestoreRefactorPresenter.this.exportPictures(checkedList);
                        }
                    }
                }
            });
        }

    }

    /**
     * Lets the caller of showDeleteConfirm hear a confirm, which arrives before deletion starts,
     * or a cancel from the dialog.
     */
    public interface ConfirmCallback {
        void onConfirm();
        void cancel();
    }

    /**
     * Called by startRestore only when a scan has actually been started.
     */
    public interface SimpleCallback {
        void onComplete();
    }
}
