package com.dranemex.module.imgeditor.style;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dranemex.imagepicker.adapter.PickerItemAdapter;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.dranemex.imagepicker.config.PickerUiConfig;
import com.dranemex.imagepicker.data.CameraExecutor;
import com.dranemex.imagepicker.data.ItemClickListener;
import com.dranemex.imagepicker.data.ProgressSceneEnum;
import com.dranemex.imagepicker.presenter.IPickerPresenter;
import com.dranemex.imagepicker.utils.SizeUtils;
import com.dranemex.imagepicker.views.base.PickerControllerView;
import com.dranemex.imagepicker.views.base.PickerItemView;
import com.dranemex.imagepicker.views.editor.EditorItemView;
import com.dranemex.imagepicker.views.editor.EditorTitleBar;
import com.dranemex.imagepicker.views.editor.EditorViewConfig;
import com.dranemex.module.imgeditor.R;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileSizeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EditorVideoPickerPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem imageInfo, int resize, boolean isScroll) {
        // An in-memory bitmap, when present, is used ahead of the file path, so the path is loaded
        // only when no bitmap is set.
        Object object = imageInfo.bitmap;
        if (object == null) {
            object = imageInfo.path;
        }
        // During scroll each pixel costs 2 bytes (RGB_565) and the image is capped at resize on
        // each side, e.g. resize 150 gives at most 150x150. Otherwise it is decoded at full
        // ARGB_8888 quality and original size. Any non-ImageView view fails the cast.
        Glide.with(view.getContext()).load(object).apply(new RequestOptions().format(isScroll ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)).override(isScroll ? resize : Target.SIZE_ORIGINAL).into((ImageView) view);
    }


    @Override
    public boolean interceptItemClick(@Nullable Activity activity, ImageItem imageInfo, ArrayList<ImageItem> imageItemList,
                                      ArrayList<ImageItem> selectedImageItems, BaseSelectConfig selectConfig,
                                      PickerItemAdapter adapter, boolean canPreview, @Nullable ItemClickListener listener) {
        // Item taps are never intercepted here.
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> imageItemList) {
        // A dead or closing activity gets no dialog, and false is returned so the cancel is not
        // claimed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        AlertDialog.Builder ab = new AlertDialog.Builder(activityWeakReference.get());
        ab.setMessage("是否确定退出？");
        // Confirm dismisses the dialog and finishes the captured activity.
        ab.setPositiveButton(R.string.picker_str_sure
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
        // The negative choice only closes the dialog, so the user stays in the picker.
        ab.setNegativeButton(R.string.picker_str_error
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = ab.create();
        alertDialog.show();
        // Colours can be set only after show(), since that is when the dialog's buttons exist.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.public_color_666666));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.public_pic_theme_color));
        return true;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedImageItems, BaseSelectConfig selectConfig) {
        // Completion is left alone; this presenter returns false.
        return false;
    }

    @Override
    public boolean interceptCameraClick(@Nullable Activity activity, CameraExecutor cameraExecutor) {
        // The cancel check also tests isFinishing; this one checks only for null or destroyed.
        if (activity == null || activity.isDestroyed()) {
            return false;
        }
        AlertDialog.Builder ab = new AlertDialog.Builder(activity);
        String[] item = new String[]{"拍照", "录像"};
        // No row starts checked (-1). Tapping row 0 takes a photo and tapping row 1 records video;
        // the chooser closes first either way.
        ab.setSingleChoiceItems(item, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    cameraExecutor.takePhoto();
                } else {
                    cameraExecutor.takeVideo();
                }
            }
        });
        ab.show();
        return true;
    }


    /**
     * Preview, crop and full-screen areas are black, while theme, status bar and picker use the
     * light shared colour. Callers get a new object each time.
     */
    @Override
    public PickerUiConfig getUiConfig(@Nullable Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(context.getResources().getColor(R.color.public_color_F8F8FF));
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(context.getResources().getColor(R.color.public_color_F8F8FF));
        uiConfig.setPickerBackgroundColor(context.getResources().getColor(R.color.public_color_F8F8FF));
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        uiConfig.setCropBackgroundColor(Color.BLACK);
        uiConfig.setFolderListOpenDirection(2);
        uiConfig.setFolderListOpenMaxMargin(0);
        uiConfig.setFullScreenBackgroundColor(Color.BLACK);
        uiConfig.setFolderListOpenMaxMargin(SizeUtils.dp(context, 100.0F));
        // Both overrides cast the superclass views to their editor types and then set the
        // video-specific import label, title and select texts.
        EditorViewConfig viewConfig = new EditorViewConfig() {
            @Override
            public PickerItemView getItemView(Context context) {
                EditorItemView itemView = (EditorItemView) super.getItemView(context);
                itemView.setImportTitle("导入视频");
                return itemView;
            }

            @Override
            public PickerControllerView getTitleBar(Context context) {
                EditorTitleBar titleBar = (EditorTitleBar) super.getTitleBar(context);
                titleBar.setTitle("视频");
                titleBar.setSelectTexts("选择视频", "取消选择");
                // One theme colour serves both selection states, and the title bar icons are set
                // to null.
                titleBar.setSelectTextColors(context.getResources().getColor(R.color.public_pic_theme_color), context.getResources().getColor(R.color.public_pic_theme_color));
                titleBar.setIcons(null, null);
                return titleBar;
            }
        };
        uiConfig.setPickerUiProvider(viewConfig);
        return uiConfig;
    }

    @Override
    public DialogInterface showProgressDialog(@Nullable Activity activity, ProgressSceneEnum pse) {
        // The crop scene gets a cropping message and every other scene a loading message. The
        // dialog is returned as a DialogInterface for the caller to dismiss.
        ProgressDialog mCustomDialog =
                ProgressDialog.show(activity, null, pse == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
        return mCustomDialog;
    }

    @Override
    public void tip(Context context, String text) {
        // A null context drops the tip without error. The toast uses the application context
        // rather than the caller's.
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxSelectableCount) {
        // With maxSelectableCount 5, the count is placed inside the at-most-N-files message.
        tip(context, "最多选择" + maxSelectableCount + "个文件");
    }

    @Override
    public void overMaxSizeTip(@Nullable Context context, long maxSize) {
        // FileSizeUtil turns maxSize into readable text before it goes into the max-size message.
        tip(context, "最大选择" + FileSizeUtil.formatFileSizeByInt(maxSize) + "大小文件");
    }


}
