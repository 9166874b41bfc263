/*
 * Serves as the image picker's presenter for the editor's video screen, and differs from the image
 * variant only in import label, title and select texts. It loads thumbnails with Glide, asks
 * before leaving the picker, offers a photo-or-video chooser for the camera, and builds a fresh UI
 * config with editor views on each call. Progress dialogs and short toasts cover the remaining
 * feedback. No state is kept between calls.
 */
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
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EditorImgPickerPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem imageInfo, int resize, boolean isScroll) {
        Timber.tag(Logger.acan).d("EditorImgPickerPresenter  displayImage bitmap  : " + imageInfo.bitmap + " path " + imageInfo.path);
        Object object = imageInfo.bitmap;
        if (object == null) {
            object = imageInfo.path;
        }
        Glide.with(view.getContext()).load(object).apply(new RequestOptions().format(isScroll ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)).override(isScroll ? resize : Target.SIZE_ORIGINAL).into((ImageView) view);
    }


    @Override
    public boolean interceptItemClick(@Nullable Activity activity, ImageItem imageInfo, ArrayList<ImageItem> imageItemList,
                                      ArrayList<ImageItem> selectedImageItems, BaseSelectConfig selectConfig,
                                      PickerItemAdapter adapter, boolean canPreview, @Nullable ItemClickListener listener) {
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> imageItemList) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        AlertDialog.Builder ab = new AlertDialog.Builder(activityWeakReference.get());
        ab.setMessage("是否确定退出？");
        ab.setPositiveButton(R.string.picker_str_sure
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
        ab.setNegativeButton(R.string.picker_str_error
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = ab.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.public_color_666666));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.public_pic_theme_color));
        return true;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedImageItems, BaseSelectConfig selectConfig) {
        return false;
    }

    @Override
    public boolean interceptCameraClick(@Nullable Activity activity, CameraExecutor cameraExecutor) {
        if (activity == null || activity.isDestroyed()) {
            return false;
        }
        AlertDialog.Builder ab = new AlertDialog.Builder(activity);
        String[] item = new String[]{"拍照", "录像"};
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
        EditorViewConfig viewConfig = new EditorViewConfig() {
            @Override
            public PickerItemView getItemView(Context context) {
                EditorItemView itemView = (EditorItemView) super.getItemView(context);
                itemView.setImportTitle("导入图片");
                return itemView;
            }

            @Override
            public PickerControllerView getTitleBar(Context context) {
                EditorTitleBar titleBar = (EditorTitleBar) super.getTitleBar(context);
                titleBar.setTitle("照片视频加密");
                titleBar.setSelectTexts("选择图片", "取消选择");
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
        ProgressDialog mCustomDialog =
                ProgressDialog.show(activity, null, pse == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
        return mCustomDialog;
    }

    @Override
    public void tip(Context context, String text) {
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxSelectableCount) {
        tip(context, "最多选择" + maxSelectableCount + "个文件");
    }

    @Override
    public void overMaxSizeTip(@Nullable Context context, long maxSize) {
        tip(context, "最大选择" + FileSizeUtil.formatFileSizeByInt(maxSize) + "大小文件");
    }


}
