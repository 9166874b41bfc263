/*
 * Opens a video picker that imports into a protected storage folder. It can first copy files
 * handed over from a previous screen. After ARouter injection, initData computes the VIP flag and
 * reads the "pickerResult" extra. A non-empty list goes through the import dialog, which copies
 * the files, then opens the picker and the finish page. Otherwise the picker opens at once. When
 * the picker returns, its result goes into PickResultHolder and the activity finishes, so the
 * holder is how the result leaves this screen.
 */
package com.dranemex.module.imgeditor;

import timber.log.Timber;
import android.app.Dialog;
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
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.MimeType;
import com.dranemex.imagepicker.bean.PickerError;
import com.dranemex.imagepicker.config.CryptoConfig;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener2;
import com.dranemex.imagepicker.scanner.MediaScanHelper;
import com.dranemex.module.imgeditor.data.PickResultHolder;
import com.dranemex.module.imgeditor.style.EditorVideoPickerPresenter;
import com.garmedex.armscomponent.commonres.dialog.ActionListener;
import com.garmedex.armscomponent.commonres.dialog.MessageDialog;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/imgeditor/EditorVideoViewActivity")
public class EditorVideoViewActivity extends BaseActivity {

    @Autowired(name = "/vip/service/VipInfoService")
    VipService vipInfoService;

    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    private ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private boolean isNormalVip = false;
    private boolean vipRequired = false;

    /**
     * Built once when the field is initialized, by joining the external storage root and
     * CryptoConfig.SAFE_BOX_DIR as plain strings; the same SAFE_BOX_DIR is passed to the picker as
     * its save directory.
     */
    String outputDir = Environment.getExternalStorageDirectory() + CryptoConfig.SAFE_BOX_DIR;

    /**
     * Copies every item in selectedImages into outputDir. The target name adds the current
     * millisecond time to the file name, so two copies of the same source get different targets.
     */
    private void copySelectedFiles() {
        // Creates the target folder before the loop, so each copy below writes into an existing
        // directory.
        FileUtil.mKdirFile(outputDir);

        for (int i = 0; i < selectedImages.size(); i++) {
            String imageName = FileUtil.getPicNameFromPath(selectedImages.get(i).getPath());
            Timber.tag("dev").d("SafeBoxVideoActivity  imageName ==  : " + imageName);
            Timber.tag("dev").d("SafeBoxVideoActivity  filePath ==  : " + outputDir);
            // The source is the item's own path, and the target name is built from the same path's
            // file name, so both refer to the same item.
            File copyFrom = new File(selectedImages.get(i).getPath());

            //不需要复制时过滤
            File copyTo = new File(outputDir + imageName + System.currentTimeMillis());
            // Items that FileUtil.hasCopyed reports as already copied are skipped, so the loop
            // goes on with the next item instead of stopping.
            if (FileUtil.hasCopyed(copyFrom, copyTo)) {
                continue;
            }
            FileUtil.copyfile(copyFrom, copyTo, true);
        }
    }

    /**
     * Whichever callback fires, the activity finishes, so it never stays open after the picker
     * returns.
     */
    private void startPicker() {
        // Configures a video-only picker with no camera tile and no count limit
        // (Integer.MAX_VALUE). Each video can be up to 120000 ms, which is two minutes. The VIP
        // state passed in is vipRequired as computed by isShowVip.
        ImagePicker.createPicker(new EditorVideoPickerPresenter())
                .setMaxCount(Integer.MAX_VALUE)
                .setSelectMode(3)
                .setColumnCount(4)
                .setCropStyle(2)
                .setPreviewStyle(2)
                .setSaveDir(CryptoConfig.SAFE_BOX_DIR)
                .setPageStyle(3)
                .setShowCamera(false)
                .mimeTypes(MimeType.ofVideo())
                .setSinglePick(false)
                .setVideoSinglePick(true)
                .setPreview(true)
                .setVipState(vipRequired)
                .setShowVipDialog(false)
                .setNextEitherOr((this.generalSwitchService != null && this.generalSwitchService.isOpen_Next_Either_Or()))
                .setPickCover(false)
                .setShowDuration(false)
                .setBeauty(true)
                .setShowAdjust(false)
                .setShowBackground(false)
                .setHideGif(false)
                .setMaxVideoDuration(120000)
                .setMinVideoDuration(0)
                .setSinglePage(true)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> images) {
                // images.size() is read here before any check, so the callback relies on receiving
                // a non-null list.
                Timber.tag(Logger.acan).d("EditorVideoViewActivity  onImagePickComplete 视频 数据回调回来了 : " + images.size());
                // An empty result leaves PickResultHolder unchanged, and only the first item's
                // path is kept.
                if (images.size() > 0) {

                    // With three picked videos, the count becomes 3 and the path is that of
                    // images[0].
                    PickResultHolder.setCount(images.size());
                    PickResultHolder.setPath(images.get(0).path);
                }
                // Runs for both empty and non-empty results, so this screen closes as soon as the
                // picker completes.
                finish();
            }

            @Override
            public void onPickFailed(PickerError error) {
                finish();
            }
        });
    }

    /**
     * Both confirm and cancel copy the files and open the picker. Only confirm also hands the
     * items to MediaScanHelper.
     */
    private void showImportDialog() {
        // The dialog is given selectedImages.size(), which is always at least 1 here because
        // initData only calls this method for a non-empty list.
        Dialog dialog = new MessageDialog(this,
                1,
                getResources().getString(R.string.picker_import_ok_dialog),
                getResources().getString(R.string.picker_import_cancel_dialog),
                getResources().getString(R.string.picker_import_dialog_title),
                getResources().getString(R.string.picker_import_dialog_info),
                selectedImages.size(),
                new ActionListener() {
                    @Override
                    public void onConfirm(Object params) {
                        copySelectedFiles();

                        MediaScanHelper.getInstance(EditorVideoViewActivity.this).handleItems(selectedImages);

                        // The picker is launched before the finish page is routed, so both are
                        // started from this activity; only the picker callbacks finish it.
                        startPicker();

                        ARouter.getInstance().build("/adlibrary/FinishPageForAnimationActivity")
                                .withString("finishpage_come_from", "finishpage_comefrom_safebox_for_video")
                                .withLong("finishpage_deal_data_num", (selectedImages != null) && (selectedImages.size() > 0) ? selectedImages.size() : 0)
                                .navigation(EditorVideoViewActivity.this);

                    }

                    @Override
                    public void onCancel(Object params) {
                        copySelectedFiles();

                        startPicker();


                        ARouter.getInstance().build("/adlibrary/FinishPageForAnimationActivity")
                                .withString("finishpage_come_from", "finishpage_comefrom_safebox_for_video")
                                .withLong("finishpage_deal_data_num", (selectedImages != null) && (selectedImages.size() > 0) ? selectedImages.size() : 0)
                                .navigation(EditorVideoViewActivity.this);

                    }

                    @Override
                    public void onReset(Object params) {

                    }
                }
        );

        // Applies the status bar color and dark font to the dialog's window before it is shown.
        ImmersionBar.with(this, dialog).statusBarColor(com.dranemex.imagepicker.R.color.public_color_F8F8FF).statusBarDarkFont(true, 0.2f).init();

        // Guards against calling show on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Must run after ARouter injection. If injection leaves either service null, its checks read
     * as false.
     */
    private void isShowVip() {
        boolean openVip = this.generalSwitchService != null && this.generalSwitchService.isOpenVip();

        boolean openSafeBoxVip = this.generalSwitchService != null && this.generalSwitchService.isOpen_SafeBox_Vip();

        boolean isVip = this.vipInfoService != null && this.vipInfoService.isVip("normal_func");

        // Keeps the raw VIP check apart from vipRequired, which the switches can also set.
        this.isNormalVip = isVip;

        // set when either VIP switch is off or the user already is VIP
        if (!openVip || !openSafeBoxVip || isVip) {
            // vipRequired starts false and is only ever set to true, so one call per activity
            // instance decides it.
            this.vipRequired = true;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Injection has to come first because isShowVip and startPicker read the injected
        // services.
        ARouter.getInstance().inject(this);
        isShowVip();
        // Without an intent or extras, there is nothing to import, and the code falls through to
        // the picker.
        if (getIntent() != null && getIntent().getExtras() != null) {
            //获取上一页选中的图片
            selectedImages = (ArrayList<ImageItem>) getIntent().getSerializableExtra("pickerResult");
            if (selectedImages != null && selectedImages.size() > 0) {
                showImportDialog();
            } else {
                startPicker();
            }
        } else {
            //如果没有，则直接进入gallery
            startPicker();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id that BaseActivity uses for this screen's content view.
        return R.layout.imgeditor_activity_cropimg;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onBackPressed() {
        // Delegates unchanged, so back behaves like the default activity back press.
        super.onBackPressed();
    }
}
