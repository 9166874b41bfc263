/*
 * Hosts an image picker fragment inside this fragment's own layout, with no separate picker
 * screen. initView inflates a layout that holds the R.id.fl_editor container. initData builds the
 * picker from a WeChatPresenter style, with a callback that only shows a toast. It then commits
 * the picker into that container through the child fragment manager.
 */
package com.dranemex.module.imgeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.imagepicker.ImagePicker;
import com.dranemex.imagepicker.activity.multi.MultiImagePickerFragment;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.MimeType;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener;
import com.dranemex.module.imgeditor.style.WeChatPresenter;

import java.util.ArrayList;

/**
 * Embeds a multi-image picker fragment into R.id.fl_editor instead of launching a separate picker
 * activity.
 */
@Route(path = "/imgeditor/TestImgEditorFragment")
public class TestImgEditorFragment extends BaseLazyLoadFragment {

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.imgeditor_test_fragment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Allows up to 9 images with a camera tile and original-size output. The video limits are
        // 2 * 60 * 1000 = 120000 ms as the maximum and 5 * 1000 = 5000 ms as the minimum, even
        // though mimeTypes limits the picker to images.
        MultiImagePickerFragment multiImagePickerFragment = ImagePicker.createFragmentPicker(new WeChatPresenter())
                .setMaxCount(9)
                .setColumnCount(4)
                .setShowCamera(true)
                .mimeTypes(MimeType.ofImage())
                .setSelectMode(1)
                .setSinglePick(false)
                .setPreview(true)
                .setVideoSinglePick(false)
                .setOriginal(true)
                .setShowDuration(true)
                .setShowFavorite(true)
                .setPickCover(false)
                .setHideGif(false)
                .setMaxVideoDuration(2 * 60 * 1000)
                .setMinVideoDuration(5 * 1000)
                .setReEdit(true)
                .setLastImageList(null)
                .setShieldList(null)
                .pickWithFragment(new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // The picked items are not read; the toast is the only effect of
                        // completing a pick.
                        Toast.makeText(getActivity(), "pickWithFragment", Toast.LENGTH_SHORT).show();
                    }
                });

        // The child fragment manager ties the picker fragment to this fragment's lifecycle. A new
        // picker replaces any existing one each time initData runs.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_editor, multiImagePickerFragment);
        // commit schedules the transaction rather than running it at once, so the picker fragment
        // is attached on a later pass of the main thread.
        fragmentTransaction.commit();
    }

    /**
     * Left empty, so no dependency injection component is set up for this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Left empty, because all setup happens in initData and the lazy-load hook has nothing further
     * to fetch.
     */
    @Override
    protected void lazyLoadData() {

    }
}
