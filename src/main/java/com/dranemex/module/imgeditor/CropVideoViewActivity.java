/*
 * Opens a multi-select video picker for up to nine videos and closes once the user finishes or the
 * pick fails; the picked items are not handed on. initData reads only the privacy mode from the
 * intent extras and then launches the picker, which reuses the image activity's layout.
 */
package com.dranemex.module.imgeditor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.imagepicker.ImagePicker;
import com.dranemex.imagepicker.activity.multi.MultiImagePickerFragment;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.MimeType;
import com.dranemex.imagepicker.bean.PickerError;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener2;
import com.dranemex.module.imgeditor.style.WeChatPresenter;

import java.util.ArrayList;

@Route(path = "/imgeditor/CropVideoViewActivity")
public class CropVideoViewActivity extends BaseActivity {
    private MultiImagePickerFragment imagePickerFragment;
    /**
     * Page style for the picker. It stays 0 when the extra is missing, since getInt is read
     * without a default.
     */
    private int privacyMode = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.imgeditor_activity_cropimg;
    }


    private void launchVideoPicker(int privacyMode) {
        // Uses a fixed configuration: WeChatPresenter style, four columns, no camera, video types
        // only and up to nine items. Unlike the image picker, nothing here comes from the caller
        // except the page style.
        ImagePicker.createFragmentPicker(new WeChatPresenter())
                .setMaxCount(9)
                .setCropStyle(0)
                .setColumnCount(4)
                .setShowCamera(false)
                .mimeTypes(MimeType.ofVideo())
                .setPageStyle(privacyMode)
                .setSelectMode(1)
                .setSinglePick(false)
                .setPreview(true)
                .setVideoSinglePick(false)
                .setOriginal(false)
                .setShowDuration(true)
                .setShowFavorite(false)
                .setPickCover(false)
                .setHideGif(false)
                .setReEdit(true)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> images) {
                        // The picked videos are ignored here, and the activity only closes.
                        finish();
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        finish();
                    }
                });

    }



    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // No ARouter injection happens first, since this class declares no injected fields.
        if (getIntent() != null && getIntent().getExtras() != null) {
            privacyMode = getIntent().getExtras().getInt("PICKET_INTERCEPT_PRIVACY_MODE");
        }
        else {
            privacyMode = 0;
        }

        launchVideoPicker(privacyMode);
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
