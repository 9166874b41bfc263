/*
 * Encrypt-copies passed-in images into a private folder and opens a single-page image picker and
 * editor. initData injects two services, derives the VIP prompt flag, and then reads the privacy
 * mode and a serialized pickerResult list from the intent. A non-empty list brings up a confirm
 * dialog whose two buttons both encrypt-copy the list, reopen the picker and show a finish page;
 * without a list the picker opens directly. When the picker completes, the count and first path go
 * to ImportRecord and the activity closes.
 */
package com.dranemex.module.imgeditor;

import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.imagepicker.ImagePicker;
import com.dranemex.imagepicker.activity.multi.MultiImagePickerFragment;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.config.CryptoConfig;
import com.dranemex.imagepicker.bean.MimeType;
import com.dranemex.imagepicker.bean.PickerError;
import com.dranemex.imagepicker.scanner.MediaScanHelper;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener2;
import com.dranemex.module.imgeditor.data.ImportRecord;
import com.dranemex.module.imgeditor.style.EditorImgPickerPresenter;
import com.garmedex.armscomponent.commonres.dialog.ActionListener;
import com.garmedex.armscomponent.commonres.dialog.MessageDialog;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileEncryptionUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/imgeditor/EditorImgViewActivity")
public class EditorImgViewActivity extends BaseActivity {
    private MultiImagePickerFragment imagePickerFragment;
    private int privacyMode;
    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Holds the images passed in as pickerResult. initData replaces it with that extra, so it
     * becomes null when the extra is absent.
     */
    private ArrayList<ImageItem> pickedImages = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Set from the normal_func VIP check in isShowVip. The picker is given showVipPrompt, not this
     * flag.
     */
    private boolean isNormalFuncVip = false;
    private boolean showVipPrompt = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.imgeditor_activity_cropimg;
    }


    /**
     * Built once at construction from the external storage root plus CryptoConfig.IMAGE_PATH, the
     * same relative path the picker gets as its save dir.
     */
    String externalDir = Environment.getExternalStorageDirectory() + CryptoConfig.IMAGE_PATH;

    /**
     * For each passed image, builds a target name from the file name plus the current time in
     * milliseconds. It AES-encrypts the source to that target with CryptoConfig.AES_KEY unless
     * FileUtil.hasCopyed reports the copy as done.
     */
    private void copyAndEncryptImages() {
        // The directory has to exist before any encrypted file is written into it.
        FileUtil.mKdirFile(externalDir);  //创建加密目录
        for (int i = 0; i < pickedImages.size(); i++) {
            String fileName = FileUtil.getPicNameFromPath(pickedImages.get(i).getPath());
            //如果加密文件夹下已拷贝此文件，则跳过，否则就进行加密拷贝
            if (!FileUtil.hasCopyed(new File(pickedImages.get(i).getPath()), new File(externalDir + fileName + System.currentTimeMillis()))) {
                FileEncryptionUtil.aesEncrypt(pickedImages.get(i).getPath(), externalDir + fileName + System.currentTimeMillis(), CryptoConfig.AES_KEY);
            }
        }
    }

    private void launchImagePicker(int privacyMode) {
        ImagePicker.createPicker(new EditorImgPickerPresenter())
                .setMaxCount(Integer.MAX_VALUE)
                .setSelectMode(3)
                .setMaxCount(1)
                .setShowCamera(false)
                .mimeTypes(MimeType.ofImage())
                .setColumnCount(4)
                .setCropStyle(2)
                .setPreviewStyle(2)
                .setSaveDir(CryptoConfig.IMAGE_PATH)
                .setPageStyle(privacyMode)
                .setSinglePick(false)
                .setVideoSinglePick(true)
                .setVipState(showVipPrompt)
                .setNextEitherOr((null != generalSwitchService) && generalSwitchService.isOpen_Next_Either_Or() ? true : false)
                .setShowVipDialog(false).setPreview(true)
                .setPickCover(false)
                .setShowDuration(false)
                .setBeauty(true)
                .setShowAdjust(true)
                .setShowBackground(false)
                .setHideGif(false)
                .setMaxVideoDuration(120000L)
                .setMinVideoDuration(5000L)
                .setSinglePage(true)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> images) {
                        // An empty result leaves ImportRecord as it was.
                        if (images.size() > 0) {
                            ImportRecord.setImportCount(images.size());  //导入图片的个数
                            ImportRecord.setFirstImagePath(images.get(0).getPath());
                        }
                        finish();
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        finish();
                    }
                });

    }


    /**
     * Shows the import dialog for the images passed in with the intent.
     */
    private void showImportDialog() {
        // Confirm and cancel both encrypt-copy the passed images, reopen the picker and show the
        // finish page. Only confirm also hands the list to MediaScanHelper.
        MessageDialog dialog = new MessageDialog(this, 1,
                getResources().getString(R.string.picker_import_ok_dialog),
                getResources().getString(R.string.picker_import_cancel_dialog),
                getResources().getString(R.string.picker_import_dialog_title),
                getResources().getString(R.string.picker_import_dialog_info),
                pickedImages.size(), new ActionListener() {

            @Override
            public void onConfirm(Object data) {
                copyAndEncryptImages();
                MediaScanHelper.getInstance(EditorImgViewActivity.this).handleItems(pickedImages);
                launchImagePicker(privacyMode);

                // The finish page receives the number of imported images, which is at least one
                // here, since the dialog opens only for a non-empty list.
                ARouter.getInstance()
                        .build("/adlibrary/FinishPageForAnimationActivity")
                        .withString("finishpage_come_from", "finishpage_comefrom_safebox_for_pic") //导入私密图片
                        .withLong("finishpage_deal_data_num", (pickedImages != null && pickedImages.size() > 0) ?  pickedImages.size() : 0)  //长度表示获取到的数据个数
                        .navigation(EditorImgViewActivity.this);
            }

            @Override
            public void onCancel(Object data) {
                copyAndEncryptImages();
                launchImagePicker(privacyMode);

                ARouter.getInstance()
                        .build("/adlibrary/FinishPageForAnimationActivity")
                        .withString("finishpage_come_from", "finishpage_comefrom_safebox_for_pic") //导入私密图片
                        .withLong("finishpage_deal_data_num", (pickedImages != null && pickedImages.size() > 0) ?  pickedImages.size() : 0)
                        .navigation(EditorImgViewActivity.this);
            }

            @Override
            public void onReset(Object data) {

            }
        });

        // Tints the status bar while the dialog is shown and switches it to dark text.
        ImmersionBar.with(EditorImgViewActivity.this, dialog)
                .statusBarColor(com.dranemex.imagepicker.R.color.public_color_F8F8FF).statusBarDarkFont(true, (float) 0.2).init();

        // Guards against showing the same dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come before isShowVip, which reads both service fields.
        ARouter.getInstance().inject(this);

        // Must run before either path below launches the picker, since the picker reads
        // showVipPrompt.
        isShowVip();

        if (getIntent() != null && getIntent().getExtras() != null) {
            privacyMode = getIntent().getExtras().getInt("PICKET_INTERCEPT_PRIVACY_MODE");

            // An absent extra gives null, which falls through to launching the picker directly.
            pickedImages = (ArrayList<ImageItem>) getIntent().getSerializableExtra("pickerResult");
            if (pickedImages != null && pickedImages.size() > 0) {
                showImportDialog();
            } else {
                launchImagePicker(privacyMode);
            }
        }
        else {
            // Without extras, neither the picker nor the dialog is started.
            privacyMode = 0;
        }

    }


    // Reads the VIP switches and the user's VIP state for the picker
    private void isShowVip() {
        // Missing services count as switches closed and as not VIP.
        boolean isOpenVip = (null != generalSwitchService) && generalSwitchService.isOpenVip();
        boolean isSafeboxVip = (null!= generalSwitchService) && generalSwitchService.isOpen_SafeBox_Vip();
        boolean isOwnNFuncVip = (null != vipInfoService) && vipInfoService.isVip("normal_func");

        isNormalFuncVip = isOwnNFuncVip;
        // The prompt flag is false only when both VIP switches are open and the user lacks
        // normal_func VIP. Example: the switch service is missing, so isOpenVip is false and
        // showVipPrompt becomes true.
        if(isOpenVip && isSafeboxVip && !isOwnNFuncVip)  {
            showVipPrompt = false;
        } else {
            showVipPrompt = true;
        }

    }

    // Lets the picker fragment consume the back press first
    @Override
    public void onBackPressed() {
        if(imagePickerFragment != null && imagePickerFragment.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }
}
