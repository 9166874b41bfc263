/*
 * Drives a picture-repair function grid. loadFunctionItems builds six FunctionItemBean entries,
 * installs them in the injected PicRepairRcvAdapter and registers a click listener. Each tap then
 * goes to openFunction, which marks loading and, depending on the request code, either navigates
 * through ARouter or asks the view to show task status. requestVipInfo fetches VIP data through
 * PayConfigController and reports back to the view, hiding loading when the request ends. All of
 * these rely on injected fields that are set only after the constructor, so they must run after
 * injection.
 */
package com.dranemex.module.picrepair.mvp.presenter;

import timber.log.Timber;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.seldeno.adlibrary.bean.FunctionItemBean;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dranemex.mgpay.b.VipInfoCallback;
import com.dranemex.mgpay.controller.PayConfigController;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.contract.PicRepairBaseModelContract;
import com.dranemex.module.picrepair.contract.PicRepairView;
import com.dranemex.module.picrepair.mvp.ui.adapter.PicRepairRcvAdapter;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.PayCommentBean;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipInfoList;
import com.open.umeng.push.UMengAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class PicRepairFragmentPresenter extends BasePresenter<PicRepairBaseModelContract, PicRepairView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    PicRepairRcvAdapter mAdapter;
    @Inject
    ArrayList<FunctionItemBean> mainRcvItemDataList;

    /**
     * openFunction branches on these codes: 18 opens the introduction page, 19 asks the view for
     * task status, and any other code only sets loading.
     */
    public int oldPicRequestCode = 18;
    public int restoreRequestCode = 19;
    /**
     * Set to true at the start of every openFunction call, even when the request code matches
     * neither branch.
     */
    public boolean loading = false;
    public boolean pending = false;


    /**
     * loadFunctionItems reads functionIcons[i] for i from 0 to 5. The order here must therefore
     * follow the item order there, and fewer than six entries would throw
     * ArrayIndexOutOfBoundsException.
     */
    int[] functionIcons = {
            R.drawable.pic_repair_old_func_icon,
            R.drawable.pic_repair_uneffect_func_icon,
            R.drawable.pic_repair_face_func_icon,
            R.drawable.pic_repair_small_func_icon,
            R.drawable.pic_repair_blur_func_icon,
            R.drawable.pic_repair_recovery_func_icon
    };

    @Inject
    public PicRepairFragmentPresenter(PicRepairBaseModelContract model, PicRepairView rootView) {
        super(model, rootView);
    }

    /**
     * For oldPicRequestCode, builds an ARouter request to the introduction activity with
     * functionCode as pageFunction and interceptFrom as the intercept extra, then navigates from
     * the fragment's context. For restoreRequestCode, forwards path, code, scene and interceptFrom
     * to the view's showTaskStatus. Example: a tap on the blur item arrives with code 18 and
     * FUNCTION_HD_BLURRYIMAGE, so the introduction page opens with that function code.
     */
    public void openFunction(String functionPath, int requestCode, String picRepairScene, String interceptFrom, String functionCode) {
        setLoading(true);
        if (requestCode == oldPicRequestCode) {
            ARouter.getInstance()
                    .build("/pricepair/PicRepairIntroductionActivity")
                    .withString("comeFrom", "home_page")
                    .withString("uMengStr", "PicRepairPage")
                    .withString("pageFunction", functionCode)
                    .withString("toType", "vip_pop_comefraom_hd_repair")
                    .withBoolean("showVideoAds", false)
                    .withString("pageScene", "HIGH_DEFINITION_RECOVERY")
                    .withString("pageStyle", "default")
                    .withString("PICKET_INTERCEPT_FROM_FUNC", interceptFrom)
                    .navigation(mRootView.getFragment().getContext());

        } else if (requestCode == restoreRequestCode) {
            if (mRootView != null) {
                mRootView.showTaskStatus(functionPath, requestCode, picRepairScene, interceptFrom);
            }
        }
    }

    /**
     * Each index matches exactly one branch of the three if/else pairs, which sets its title,
     * subtitle, unselected state and key. isFindBack changes only the wording of index 5; its key
     * stays item_recovery_pic_key. Items are appended, so a second call on the same list leaves
     * twelve entries.
     */
    public void loadFunctionItems(boolean isFindBack) {
        for (int i = 0; i < 6; i++) {
            FunctionItemBean itemBean = new FunctionItemBean();
            if (i == 0) {
                itemBean.setTitle("老照片修复");
                itemBean.setSubTitle("上色还原模糊人脸");
                itemBean.setSelected(false);
                itemBean.setKey("item_old_pic_key");
            } else if (i == 1) {
                itemBean.setTitle("文字修复");
                itemBean.setSubTitle("合同、聊天记录等");
                itemBean.setSelected(false);
                itemBean.setKey("item_miss_pic_key");
            }

            if (i == 2) {
                itemBean.setTitle("人脸高清修复");
                itemBean.setSubTitle("证件照、单人、合照");
                itemBean.setSelected(false);
                itemBean.setKey("item_face_pic_key");
            } else if (i == 3) {
                itemBean.setTitle("小图变大图");
                itemBean.setSubTitle("无损放大2X-8X");
                itemBean.setSelected(false);
                itemBean.setKey("item_small_pic_key");
            }

            if (i == 4) {
                itemBean.setTitle("动态模糊图修复");
                itemBean.setSubTitle("监控车牌、手抖");
                itemBean.setSelected(false);
                itemBean.setKey("item_blur_pic_key");
            } else if (i == 5) {

                if (isFindBack) {
                    itemBean.setTitle("照片找回");
                    itemBean.setSubTitle("每一张都是珍贵记忆");
                } else {
                    itemBean.setTitle("照片恢复");
                    itemBean.setSubTitle("找回误删照片");
                }

                itemBean.setSelected(false);
                itemBean.setKey("item_recovery_pic_key");
            }

            // Runs for every index: for example, i = 4 takes the blur icon from functionIcons[4].
            itemBean.setIconRes(functionIcons[i]);


            // When the list is null, the bean is discarded and setNewInstance below receives null.
            if (mainRcvItemDataList != null) {
                mainRcvItemDataList.add(itemBean);
            }
        }
        mAdapter.setNewInstance(mainRcvItemDataList);


        // 添加item点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Reads the adapter's current data rather than the captured list, and ignores any
                // position past its end, such as position 6 when six items exist.
                if (!(PicRepairFragmentPresenter.this.mAdapter.getData() != null && PicRepairFragmentPresenter.this.mAdapter.getData().size() > position)) {
                    return;
                }

                FunctionItemBean item = PicRepairFragmentPresenter.this.mAdapter.getData().get(position);
                // Rapid repeat taps, as judged by AppUtils.isFastClick, are dropped before any
                // analytics event or navigation.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // This shared event fires for the five repair items but not for photo recovery,
                // which sends only its own event below.
                if (!item.getKey().equals("item_recovery_pic_key")) {
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_HDRepair6");
                }
                // The five repair keys all pass oldPicRequestCode, so they open the introduction
                // page and differ only in interceptFrom and functionCode; for example,
                // item_face_pic_key sends from_pic_face_repair and FUNCTION_HD_FACE.
                if (item.getKey().equals("item_old_pic_key")) {
                    openFunction("/imgeditor/CropImagViewActivity", oldPicRequestCode, "Cutout", "from_pic_old_repair", "FUNCTION_HD_OLDPHOTO");
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_OldPhoto_new");
                } else if (item.getKey().equals("item_miss_pic_key")) {
                    openFunction("/imgeditor/CropImagViewActivity", oldPicRequestCode, "Cutout", "from_pic_miss_repair", "FUNCTION_HD_DAMAGEDPHOTOS");
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_DamagedPhotos");
                } else if (item.getKey().equals("item_small_pic_key")) {
                    openFunction("/imgeditor/CropImagViewActivity", oldPicRequestCode, "Cutout", "from_pic_small_repair", "FUNCTION_HD_THUMBNAIL");
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_thumbnail");
                } else if (item.getKey().equals("item_blur_pic_key")) {
                    openFunction("/imgeditor/CropImagViewActivity", oldPicRequestCode, "Cutout", "from_pic_blur_repair", "FUNCTION_HD_BLURRYIMAGE");
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_blurryimage");
                } else if (item.getKey().equals("item_face_pic_key")) {
                    openFunction("/imgeditor/CropImagViewActivity", oldPicRequestCode, "Cutout", "from_pic_face_repair", "FUNCTION_HD_FACE");
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_face");
                } else if (item.getKey().equals("item_recovery_pic_key")) {
                    // restoreRequestCode routes to the view's showTaskStatus, which receives no
                    // function code, so the null here is not passed on.
                    openFunction("/restore/PicRestoreRefactorActivity", restoreRequestCode, "PhotoRecovery", "from_pic_recovery", null);
                    UMengAgent.onEvent(CommonApplication.getAppContext(), "HDHome_Click_photorecovery");
                }

            }
        });

    }


    public boolean isLoading() {
        return loading;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Requests VIP data using the fragment's context. vipRequestCode is handed back unchanged to
     * showVipInfo, and loading is hidden on both outcomes.
     */
    public void requestVipInfo(PayCommentBean commentBean, int vipRequestCode) {
        PayConfigController.getInstance()
                .requestVipMessage(mRootView.getFragment().getContext(), commentBean, new VipInfoCallback() {
                    @Override
                    public void updateFail() {
                        // On failure, only the loading indicator is hidden; no VIP info reaches
                        // the view.
                        timber.log.Timber.tag("hbq").i("=myfragment==requestNormalVipMessage==err==");
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void updateSuccess(VipInfoList vipInfoList) {

                        if (vipInfoList != null) {
                            timber.log.Timber.tag(Logger.acan).i("=myfragment=requestNormalVipMessage==success==%s", vipInfoList.toString());

                            // VIP data is shown only when the code is the string 200; any other
                            // code, or a null list, falls through to hiding the loading indicator.
                            if (vipInfoList.getCode().equals("200")) {
                                if (mRootView != null) {
                                    mRootView.showVipInfo(vipInfoList.getData(), vipRequestCode);
                                }
                            }
                        }
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    public void setLoading(boolean loadState) {
        loading = loadState;
    }

    public void setPending(boolean isPending) {
        pending = isPending;
    }
}
