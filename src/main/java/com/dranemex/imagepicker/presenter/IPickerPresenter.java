/*
 * Defines the hooks a picker style supplies: loading images into cells, the UI config, tips and
 * progress dialogs, plus intercept points for completing, cancelling, item taps and the camera
 * cell. It is Serializable so a presenter can travel with the picker's serialized state alongside
 * the listener.
 */
package com.dranemex.imagepicker.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dranemex.imagepicker.adapter.PickerItemAdapter;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.dranemex.imagepicker.config.PickerUiConfig;
import com.dranemex.imagepicker.data.CameraExecutor;
import com.dranemex.imagepicker.data.ItemClickListener;
import com.dranemex.imagepicker.data.ProgressSceneEnum;

import java.io.Serializable;
import java.util.ArrayList;

/** What a picker style decides: how cells load, what taps do, its colours and tips. */
public interface IPickerPresenter extends Serializable {
    void displayImage(View view, ImageItem item, int size, boolean fromScroll);

    PickerUiConfig getUiConfig(Context context);

    void tip(Context context, String msg);

    void overMaxCountTip(Context context, int maxCount);

    void overMaxSizeTip(Context context, long maxSize);

    DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressSceneEnum);

    boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);

    boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList);

    /**
     * Gets both the current selection and the whole folder's items, together with the adapter and
     * the item listener, so an implementation has what it needs to act on the tap itself.
     */
    boolean interceptItemClick(Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectImageList,
                               ArrayList<ImageItem> allSetImageList, BaseSelectConfig selectConfig,
                               PickerItemAdapter adapter, boolean isClickCheckBox, ItemClickListener listener);

    boolean interceptCameraClick(Activity activity, CameraExecutor takePhoto);
}
