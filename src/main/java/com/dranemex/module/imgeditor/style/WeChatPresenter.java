/*
 * Implements the picker's presenter hooks: image loading through Glide, a title bar built from
 * title(), short toasts for tips, and a progress dialog. Subclasses change the title by overriding
 * title() alone, since getUiConfig calls it each time a title bar is made.
 */
package com.dranemex.module.imgeditor.style;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dranemex.imagepicker.adapter.PickerItemAdapter;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.dranemex.imagepicker.config.PickerUiConfig;
import com.dranemex.imagepicker.data.CameraExecutor;
import com.dranemex.imagepicker.data.ItemClickListener;
import com.dranemex.imagepicker.data.ProgressSceneEnum;
import com.dranemex.imagepicker.presenter.IPickerPresenter;
import com.dranemex.imagepicker.views.editor.EditorTitleBar;
import com.dranemex.imagepicker.views.editor.EditorViewConfig;
import com.dranemex.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

/** The plain picker style: Glide thumbnails, the picker's own handling of every tap. */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fromScroll) {
        // An in-memory bitmap wins over the path. size and fromScroll aren't used, and a view that
        // isn't an ImageView throws ClassCastException.
        Object source = item.bitmap != null ? item.bitmap : item.path;
        Glide.with(view.getContext()).load(source).into((ImageView) view);
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setPickerUiProvider(new EditorViewConfig() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                // Relies on the parent config producing an EditorTitleBar; any other title bar
                // class fails this cast.
                EditorTitleBar titleBar = (EditorTitleBar) super.getTitleBar(context);
                titleBar.setTitle(title());
                return titleBar;
            }
        });
        return uiConfig;
    }

    protected String title() {
        return "选择照片";
    }

    @Override
    public void tip(Context context, String msg) {
        // The application context keeps the toast from holding the activity; a null context shows
        // nothing.
        if (context != null) Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // A maxCount of 9 gives the text "最多选择9个文件".
        tip(context, "最多选择" + maxCount + "个文件");
    }

    @Override
    public void overMaxSizeTip(Context context, long maxSize) {
        // maxSize isn't shown in the message.
        tip(context, "选择的文件过大");
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene) {
        // The crop scene gets its own text and every other scene gets the loading text; the caller
        // owns dismissing the returned dialog.
        return ProgressDialog.show(activity, null, scene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        // Returning false here, as in the other intercept hooks below, leaves each event unhandled
        // by this class.
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList) {
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectImageList,
                                      ArrayList<ImageItem> allSetImageList, BaseSelectConfig selectConfig,
                                      PickerItemAdapter adapter, boolean isClickCheckBox, ItemClickListener listener) {
        return false;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, CameraExecutor takePhoto) {
        return false;
    }
}
