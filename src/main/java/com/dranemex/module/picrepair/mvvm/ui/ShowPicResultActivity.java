/*
 * Shows an original image and its enhanced version in one comparison view and lets the user save
 * the enhanced copy through a button in the toolbar. Both file paths arrive as intent extras.
 * initData styles the toolbar, wires the save button and then reads the paths. A click on the
 * button passes the stored enhanced path to ImageSaver, whose callback only shows a success or
 * failure toast. onResume sets a black status bar each time the screen comes back.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dranemex.basemvvmlibrary.BaseActivity;
import com.dranemex.module.picrepair.BR;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.databinding.ShowPicReslutActivityBinding;
import com.dranemex.module.picrepair.mvvm.model.ShowPicResultViewModel;
import com.dranemex.module.picrepair.util.ImageSaver;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/pricepair/ShowPicResultActivity")
public class ShowPicResultActivity extends BaseActivity<ShowPicReslutActivityBinding, ShowPicResultViewModel> {
    /**
     * Path of the enhanced image, read from the intent; the save button writes this file out, and
     * it stays null if that extra was missing.
     */
    private String enhancedImagePath;

    //设置标题栏
    private void setupToolbar() {
        ((ImageView) findViewById(R.id.public_toolbar_img_back)).setImageResource(R.drawable.icon_photo_edit_return);


        TextView saveButton = findViewById(R.id.public_tootbar_right);
        saveButton.setVisibility(View.VISIBLE);

        saveButton.setText(R.string.save_pic_msg);
        saveButton.setBackground(getDrawable(R.drawable.speed_botton_blue_bg));
        saveButton.setTypeface(Typeface.DEFAULT_BOLD);

        // 设置右边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) saveButton.getLayoutParams();
        int rightMarginDp = 16; // 设置右边距的dp值
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. at density 1.35 the
        // result is 16 × 1.35 = 21.6 + 0.5 = 22.1 → 22.
        int rightMarginPx = (int) (rightMarginDp * getResources().getDisplayMetrics().density + 0.5f); // 将dp值转换为像素
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, rightMarginPx, layoutParams.bottomMargin);
        saveButton.setLayoutParams(layoutParams);

        saveButton.setTextColor(getResources().getColor(R.color.public_white));
        saveButton.setOnClickListener(this::onSaveClick);

        View divider = findViewById(R.id.public_toolbar_view);
        divider.setVisibility(View.GONE);
    }

    /**
     * If loading stopped early because only the original path was missing, the enhanced path is
     * still set and saving goes ahead; if the enhanced path itself is missing, saveImage shows the
     * failure toast.
     */
    private void onSaveClick(View view) {
        saveImage(enhancedImagePath);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.show_pic_reslut_activity; //设置 activity 视图
    }


    @Override
    public void initParam() {
        super.initParam();
    }



    @Override
    public int initVariableId() {
        return BR.showPicResultViewModel;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // The toolbar is set up before the paths are read, so the button exists even when loading
        // fails below.
        setupToolbar();
        loadImagePaths();
    }

    private void loadImagePaths() {
        Intent intent = getIntent();
        enhancedImagePath = intent.getStringExtra("KEY_IMAGE_ENTRY_ENHANCED");
        String imageOrigPath = intent.getStringExtra("KEY_IMAGE_ENTRY_ORIG");

        // Check if paths are valid
        if (imageOrigPath == null || enhancedImagePath == null) {
            // Handle the case where the paths are not provided correctly
            LogUtils.d("ShowPicResultActivity", "Paths are null");
            ToastUtils.showShort(R.string.show_failure_reviewing_msg);
            return;
        }

        enhancedImagePath = enhancedImagePath;

        // The original image is the foreground layer and the enhanced one is the background layer
        // of the comparison view.
        binding.compareImageView.setForegroundImage(imageOrigPath);
        binding.compareImageView.setBackgroundImage(enhancedImagePath);
    }

    /**
     * 保存图片
     */
    public void saveImage(String imagePath) {

        // A null path shows the same toast as a failed save and never calls ImageSaver.
        if (imagePath == null) {
            // 提示用户保存失败或没有图片
            ToastUtils.showShort(R.string.save_failure_msg);
            return;
        }
        // ImageSaver reports the outcome through this callback; each branch only shows a toast and
        // changes no activity state.
        ImageSaver.saveImage(this, imagePath, new ImageSaver.SaveCallback() {
            @Override
            public void onSuccess(Uri uri) {
                // 图片保存成功后提示用户
                ToastUtils.showShort(R.string.save_success_msg);
            }

            @Override
            public void onFailure(Exception e) {
                // 图片保存失败后提示用户
                ToastUtils.showShort(R.string.save_failure_msg);
            }
        });


    }

    @Override
    protected void onResume() {
        // The black status bar with light text is applied again on every resume, before the
        // superclass handling.
        ImmersionBar.with(this)
                .statusBarColor(R.color.public_black)
                .statusBarDarkFont(false, 0.2f)
                .init();
        super.onResume();
    }

}
