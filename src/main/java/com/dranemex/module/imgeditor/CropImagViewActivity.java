/*
 * Opens a multi-select image picker for a caller and routes the chosen images on to the next
 * screen according to the caller's function key. initData injects the routed services and language
 * codes, reads the limits and mode flags from intent extras, and then calls launchPicker, which
 * configures the picker from those fields. The completion callback branches first on the app
 * package type, then on fromFunc and the repair flag, and then logs an analytics event for three
 * function keys. Every completion path ends with finish(), and so does a failed pick.
 */
package com.dranemex.module.imgeditor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.imagepicker.ImagePicker;
import com.dranemex.imagepicker.activity.multi.MultiImagePickerFragment;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.MimeType;
import com.dranemex.imagepicker.bean.PickerError;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener2;
import com.dranemex.module.imgeditor.style.RedBookPresenter;
import com.dranemex.module.imgeditor.style.WeChatPresenter;
import com.garmedex.armscomponent.commonsdk.core.UploadFileEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ARouterUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipPayService;
import com.open.umeng.push.UMengAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/imgeditor/CropImagViewActivity")
public class CropImagViewActivity extends BaseActivity {
    private MultiImagePickerFragment imagePickerFragment;
    /**
     * Passed to the picker as its page style. It is read from extras with no default, so a missing
     * key gives 0.
     */
    private int privacyMode = 0;
    /**
     * Stays 9 when the caller passes no PICKET_INTERCEPT_MAX_COUNT, because that read supplies
     * this value as its default.
     */
    private int maxCount = 9;
    /**
     * Long.MAX_VALUE is the no-limit value, and initData restores it whenever the extra yields
     * zero or less.
     */
    private long maxSize = Long.MAX_VALUE;
    private int showType = 0; //0：普通方式， 1：小红书方式

    /**
     * Function key from the caller that picks the routing branch in the completion callback. It
     * becomes null if the extra is absent, and TextUtils.isEmpty treats null like empty.
     */
    private String fromFunc = "";
    /**
     * Only consulted for the three listed package types when fromFunc matches none of the named
     * keys; true sends the image to the repair status screens instead of the filter screen.
     */
    private boolean isRepair = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    @Autowired(name = "/vip/service/ConsumableVipInfoService")
    VipPayService consumableVipInfoService;

    /**
     * Returns false when the switch service was not found, so a missing service is treated as no
     * prepayment.
     */
    private boolean isPrepaymentRequired() {
        return generalSwitchService != null && generalSwitchService.isPrepaymentRequired();
    }

    @Autowired(name = "from_language_code")
    String fromLanguageCode = "auto";

    @Autowired(name = "to_language_code")
    String toLanguageCode = "zh";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.imgeditor_activity_cropimg;
    }


    private void launchPicker(int privacyMode, final String fromFunc) {
        // A showType of 0 uses WeChatPresenter, and any other value, not just 1, uses
        // RedBookPresenter.
        ImagePicker.createFragmentPicker(showType == 0 ? new WeChatPresenter() : new RedBookPresenter())
                .setMaxCount(maxCount)
                .setMaxSize(maxSize) // 支持选择最大图片的大小
                .setCropStyle(0)
                .setColumnCount(4)
                .setShowCamera(false)
                .mimeTypes(MimeType.ofImage())
                .setPageStyle(privacyMode)
                .setSelectMode(1)
                .setSinglePick(false)
                .setPreview(true)
                .setVideoSinglePick("from_pdf_to_pic_add".equals(fromFunc))
                .setOriginal(false)
                .setShowDuration(true)
                .setShowFavorite(true)
                .setPickCover(false)
                .setHideGif(false)
                .setMaxVideoDuration(120000L)
                .setMinVideoDuration(5000L)
                .setReEdit(true)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> images) {
                        // With an empty or null fromFunc no routing happens, and the activity just
                        // finishes below.
                        if (!TextUtils.isEmpty(fromFunc)) {
                            int type = AppUtils.getCurrentPackageType();
                            // Three package types share the fromFunc dispatch below. Every other
                            // package type goes straight to the repair routing in the outer else
                            // branch, whatever fromFunc is.
                            if(type == AppUtils.PACKAGE_FOR_LEMONSCAN || type == AppUtils.PACKAGE_FOR_SCANMASTER || type == AppUtils.PACKAGE_FOR_DOCMANAGER) {
                                if("from_pic_trans".equals(fromFunc)) {
                                    // Only the first picked image is forwarded, together with both
                                    // language codes. DOCMANAGER builds use the pdfocr filter
                                    // route and the others use the scanocr one.
                                    ARouter.getInstance()
                                            .build(type == AppUtils.PACKAGE_FOR_DOCMANAGER ? "/pdfocr/FilterActivity" : "/scanocr/FilterActivity")
                                            .withString("ImageItem_path", images.get(0).getPath())
                                            .withString("form_page_Key", fromFunc)
                                            .withString("from_language_code", fromLanguageCode)
                                            .withString("to_language_code", toLanguageCode)
                                            .navigation(CropImagViewActivity.this);
                                } else if("from_chat_to_document".equals(fromFunc)) {
                                    // Posts the first image path on the chat_upload_file_status
                                    // tag instead of starting a screen, so a subscriber on that
                                    // tag receives it.
                                    EventBusManager.getInstance().post(new UploadFileEvent(images.get(0).getPath()), "chat_upload_file_status");
                                    finish();
                                } else if("from_convert_pic_to_pdf".equals(fromFunc)) {
                                    // Unlike the single-image branches, this branch forwards every
                                    // picked path in pick order.
                                    ArrayList<String> mImageList = new ArrayList<String>();
                                    for(ImageItem item: images) {
                                        mImageList.add(item.getPath());
                                    }
                                    // DOCMANAGER builds go to ImgConvertFilterActivity with the
                                    // list, and the others reuse the scanocr FilterActivity.
                                    ARouter.getInstance()
                                            .build(type == AppUtils.PACKAGE_FOR_DOCMANAGER ? "/pdfocr/ImgConvertFilterActivity" : "/scanocr/FilterActivity")
                                            .withStringArrayList("ImageItem_list", mImageList)
                                            .withString("form_page_Key", fromFunc)
                                            .navigation(CropImagViewActivity.this);

                                } else if("from_pdf_to_pic_add".equals(fromFunc)) {
                                    ArrayList<String> pics = new ArrayList<String>();
                                    for(ImageItem item: images) {
                                        pics.add(item.getPath());
                                    }

                                    // Returns the paths to the calling activity instead of
                                    // navigating; the result is delivered when finish() runs at
                                    // the end of the callback.
                                    Intent intent = new Intent();
                                    intent.putExtra("ImageItem_list", pics);
                                    setResult(ARouterUtil.PICK_IMG_RESULT_CODE, intent);

                                } else {
                                    // Repair decision: if prepayment is required, the image goes
                                    // to SubmitStatusActivity. Otherwise a present service with a
                                    // remaining hdRestoration count also goes to
                                    // SubmitStatusActivity, while a missing service or no count
                                    // goes to UploadStatusActivity. Example: prepayment off and
                                    // service null gives UploadStatusActivity.
                                    if(isRepair) {
                                        if(!isPrepaymentRequired()) {
                                            if (null == consumableVipInfoService || !consumableVipInfoService.hasConsumableCount("hdRestoration")) {
                                                ARouter.getInstance()
                                                        .build("/pricepair/UploadStatusActivity")
                                                        .withString("ImageItem_path", images.get(0).getPath())
                                                        .withString("accelerate_repair_func_from", fromFunc)
                                                        .navigation(CropImagViewActivity.this);
                                            } else {
                                                ARouter.getInstance()
                                                        .build("/pricepair/SubmitStatusActivity")
                                                        .withString("ImageItem_path", images.get(0).getPath())
                                                        .withString("accelerate_repair_func_from", fromFunc)
                                                        .navigation(CropImagViewActivity.this);
                                            }
                                        } else {
                                            ARouter.getInstance()
                                                    .build("/pricepair/SubmitStatusActivity")
                                                    .withString("ImageItem_path", images.get(0).getPath())
                                                    .withString("accelerate_repair_func_from", fromFunc)
                                                    .navigation(CropImagViewActivity.this);
                                        }
                                    } else {
                                        // Any other fromFunc without repair, such as
                                        // from_scan_paper or from_convert_pic_to_word, sends the
                                        // first image to the filter screen.
                                        ARouter.getInstance()
                                                .build(type == AppUtils.PACKAGE_FOR_DOCMANAGER ? "/pdfocr/FilterActivity" : "/scanocr/FilterActivity")
                                                .withString("ImageItem_path", images.get(0).getPath())
                                                .withString("form_page_Key", fromFunc)
                                                .navigation(CropImagViewActivity.this);
                                    }
                                }

                                // Analytics runs after routing and only inside the package-type
                                // branch. Each event carries type=ImportAlbum, and any other key
                                // logs nothing.
                                if("from_scan_paper".equals(fromFunc)) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("type", "ImportAlbum");
                                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "ExamToHandwriting_PhotoPage_PortSuccess", map);
                                } else if("from_pic_trans".equals(fromFunc)) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("type", "ImportAlbum");
                                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "PhotoTranslate_PhotoPage_PortSuccess", map);
                                } else if("from_convert_pic_to_word".equals(fromFunc)) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("type", "ImportAlbum");
                                    UMengAgent.onEventCount(CommonApplication.getAppContext(), "PicWord_PhotoPage_PortSuccess", map);
                                }
                            } else {
                                // Applies the same repair decision as the isRepair branch above,
                                // here regardless of fromFunc and isRepair.
                                if(!isPrepaymentRequired()) {
                                    if (null == consumableVipInfoService || !consumableVipInfoService.hasConsumableCount("hdRestoration")) {
                                        ARouter.getInstance()
                                                .build("/pricepair/UploadStatusActivity")
                                                .withString("ImageItem_path", images.get(0).getPath())
                                                .withString("accelerate_repair_func_from", fromFunc)
                                                .navigation(CropImagViewActivity.this);
                                    } else {
                                        ARouter.getInstance()
                                                .build("/pricepair/SubmitStatusActivity")
                                                .withString("ImageItem_path", images.get(0).getPath())
                                                .withString("accelerate_repair_func_from", fromFunc)
                                                .navigation(CropImagViewActivity.this);
                                    }
                                } else {
                                    ARouter.getInstance()
                                            .build("/pricepair/SubmitStatusActivity")
                                            .withString("ImageItem_path", images.get(0).getPath())
                                            .withString("accelerate_repair_func_from", fromFunc)
                                            .navigation(CropImagViewActivity.this);
                                }
                            }
                        }
                        // Closes this activity after each completion path. For the
                        // from_pdf_to_pic_add branch it also delivers the result set above.
                        finish();
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        // A failed pick closes the activity without setting a result or
                        // navigating.
                        finish();
                    }
                });

    }


    // Lets the picker fragment consume the back press first
    @Override
    public void onBackPressed() {
        if(imagePickerFragment != null && imagePickerFragment.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }
    

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because it fills the service fields and language codes that launchPicker
        // and its callback read.
        ARouter.getInstance().inject(this);

        if(null != getIntent() && getIntent().getExtras() != null) {
            // Reads that pass no default fall back to 0, null or false when a key is missing. Only
            // maxCount keeps its field value.
            privacyMode = getIntent().getExtras().getInt("PICKET_INTERCEPT_PRIVACY_MODE");
            maxCount = getIntent().getExtras().getInt("PICKET_INTERCEPT_MAX_COUNT", maxCount);

            // A missing key reads as 0 here, and the check below turns that, or any negative
            // value, back into Long.MAX_VALUE.
            maxSize = getIntent().getExtras().getLong("PICKET_INTERCEPT_MAX_SIZE");

            fromFunc = getIntent().getExtras().getString("PICKET_INTERCEPT_FROM_FUNC");
            isRepair = getIntent().getExtras().getBoolean("PICKET_INTERCEPT_IS_REPAIR");
            showType = getIntent().getExtras().getInt("PICKET_SHOW_TYPE");

        }
        else {
            // Without extras the other fields keep their initializers and fromFunc stays empty, so
            // the picker opens but its result routes nowhere.
            privacyMode = 0;
        }

        // Example: the caller passes no size, getLong gives 0, and maxSize becomes Long.MAX_VALUE
        // before it reaches the picker.
        if(maxSize <= 0) {
            maxSize = Long.MAX_VALUE;
        }
        launchPicker(privacyMode, fromFunc);
    }
}
