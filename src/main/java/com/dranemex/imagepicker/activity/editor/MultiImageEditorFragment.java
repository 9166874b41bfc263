/*
 * Hosts a media picker and editor screen that shows a grid of images or videos grouped into folder
 * sets, with a slide-in folder panel and a floating time label while scrolling. onViewCreated
 * reads the select config and presenter from the arguments, builds the views, restores earlier
 * selections and starts loading sets. Loaded sets flow through onImageSetsLoaded into
 * selectImageSet and then onMediaLoaded, which fills the grid. Taps, checks, preview results,
 * deletes and moves all edit one shared selection list (rxErrorHandler) and then call
 * refreshSelectState. The import entry routes to crop screens or a VIP page depending on VIP
 * status, reward count and a one-time free-trial flag.
 */
package com.dranemex.imagepicker.activity.editor;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.imagepicker.ImagePicker;
import com.dranemex.imagepicker.R;
import com.dranemex.imagepicker.activity.EditorBaseFragment;
import com.dranemex.imagepicker.activity.preview.EditorImagePreviewActivity;
import com.dranemex.imagepicker.adapter.PickerFolderAdapter;
import com.dranemex.imagepicker.adapter.PickerItemAdapter;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.ImageSet;
import com.dranemex.imagepicker.bean.ImageSetResult;
import com.dranemex.imagepicker.bean.PickerError;
import com.dranemex.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.dranemex.imagepicker.bean.selectconfig.EditorSelectConfig;
import com.dranemex.imagepicker.config.CryptoConfig;
import com.dranemex.imagepicker.data.ImagePickCompleteCallback;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener;
import com.dranemex.imagepicker.helper.PickerErrorHelper;
import com.dranemex.imagepicker.presenter.IPickerPresenter;
import com.dranemex.imagepicker.scanner.ImageRecordManager;
import com.dranemex.imagepicker.config.PickerUiConfig;
import com.garmedex.armscomponent.commonres.dialog.ActionListener;
import com.garmedex.armscomponent.commonres.dialog.MessageDialog;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.open.umeng.push.UMengAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 一个制作编辑器主页面
 */
public class MultiImageEditorFragment extends EditorBaseFragment implements View.OnClickListener, PickerItemAdapter.OnItemCheckListener, ImagePickCompleteCallback {


    private PickerFolderAdapter folderAdapter;
    private RecyclerView setRecyclerView;
    private View maskView;
    private RecyclerView mediaRecyclerView;
    /**
     * Folder sets shown in the panel; replaced wholesale by the time-sorted or size-sorted lists,
     * and index 0 is treated as the first set when the panel toggles.
     */
    private List<ImageSet> imageSets = new ArrayList<>();
    private EditorSelectConfig editorSelectConfig;
    private IPickerPresenter presenter;
    private PickerUiConfig uiConfig;
    private FragmentActivity hostActivity;
    private PickerItemAdapter itemAdapter;
    private ImageSetResult imageSetResult;
    /**
     * Items of the currently shown set; the grid adapter, the scroll time label and the delete
     * action all read this same list.
     */
    private ArrayList<ImageItem> currentImageItems = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;

    private ImageSet currentImageSet;
    private OnImagePickCompleteListener pickCompleteListener;
    private TextView timeTextView;
    private FrameLayout titleBarContainer;
    private FrameLayout contentContainer;
    private FrameLayout bottomBarContainer;

    /**
     * Positions recorded for the current set in the time-sorted and size-sorted lists; each keeps
     * its previous value when the set name is not found in that list.
     */
    private int timeSetPosition;
    private int sizeSetPosition;
    private View rootView;
    /**
     * Scene key used for the VIP page and as the prefix of the free-trial preference key; set by
     * onImportClick before either is used.
     */
    private String functionType;

    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Shows the time label only while the grid moves and fades it out once scrolling stops, and
     * keeps its text on the date of the first visible item.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The visibility checks stop the fade animation from restarting on every state change,
            // so it runs only on the GONE to VISIBLE switch and back.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (timeTextView.getVisibility() == View.VISIBLE) {
                    timeTextView.setVisibility(View.GONE);
                    timeTextView.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.picker_fade_out));
                }
            } else {
                if (timeTextView.getVisibility() == View.GONE) {
                    timeTextView.setVisibility(View.VISIBLE);
                    timeTextView.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.picker_fade_in));
                }

            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (currentImageItems != null) {
                try {
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out; the get
                    // call then throws and the catch leaves the label text unchanged.
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    String time = currentImageItems.get(firstVisibleItemPosition)
                            .getTimeFormat();
                    timeTextView.setText(time);
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * 初始化视图
     */
    private void initViews() {
        // Registers for the event-bus subscribers below, which go back home or turn on VIP status.
        EventBusManager.getInstance().register(this);
        maskView = rootView.findViewById(R.id.v_masker);
        mediaRecyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        setRecyclerView = (RecyclerView) rootView.findViewById(R.id.mSetRecyclerView);
        timeTextView = rootView.findViewById(R.id.tv_time);
        // Starts hidden so the first scroll gesture triggers the fade-in branch of the scroll
        // listener.
        timeTextView.setVisibility(View.GONE);
        titleBarContainer = rootView.findViewById(R.id.titleBarContainer);
        contentContainer = rootView.findViewById(R.id.contentContainer);
        bottomBarContainer = rootView.findViewById(R.id.bottomBarContainer);
        // Views are found first, then adapters, then containers, then listeners; bindListeners
        // needs folderAdapter, which setupRecyclerViews creates.
        setupRecyclerViews();
        setupContainers();
        bindListeners();
        refreshSelectState();//设置按钮UI
    }

    /**
     * Returns true only when the free-first switch is on and this functionType has not used its
     * free pass; the flag is stored before navigating, so one use per functionType is free. Mode 2
     * opens the image crop screen and mode 3 the video one. When the pass is already used, it
     * shows a short toast and returns false; with no service or the switch off, it returns false
     * without a toast.
     */
    private boolean tryFreeTrial(boolean isPicture) {
        if (generalSwitchService != null && generalSwitchService.isOpen_RestorePic_Free_FirstOne()) {
            if (!PrefsUtil.getInstance().getBoolean(functionType + "_freeFirst", false)) {
                if (isPicture) {
                    PrefsUtil.getInstance().putBoolean(functionType + "_freeFirst", true);
                    ARouter.getInstance().build("/imgeditor/CropImagViewActivity").withInt("PICKET_INTERCEPT_PRIVACY_MODE", 2).navigation(getContext());
                } else {
                    PrefsUtil.getInstance().putBoolean(functionType + "_freeFirst", true);
                    ARouter.getInstance().build("/imgeditor/CropVideoViewActivity").withInt("PICKET_INTERCEPT_PRIVACY_MODE", 3).navigation(getContext());
                }
                return true;
            }
            ToastUtils.showShort("免费次数已用完");
        }
        return false;
    }

    /**
     * 唤起vip页面
     */
    private void openVipPage() {
        // Reads functionType as the page scene, so the caller must set it first, as onImportClick
        // does.
        boolean showVideoAds = editorSelectConfig.isShowVipOrAds();
        ARouter.getInstance().build("/vip/EasypayVipNormalActivity")
                .withString("pageFunction", "FUNCTION_BXX")
                .withString("pageScene", functionType)
                .withString("pageStyle", "default")
                .withString("toType", "vip_pop_comefrome_safebox")
                .withBoolean("showVideoAds", showVideoAds)
                .navigation(getContext());
    }

    /**
     * 设置Item
     */
    private void setupRecyclerViews() {
        setRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        folderAdapter = new PickerFolderAdapter(presenter, uiConfig);
        setRecyclerView.setAdapter(folderAdapter);
        folderAdapter.refreshData(imageSets);
        // The item adapter starts with an empty list and gets real data later through refreshData
        // in onMediaLoaded; it is handed the shared selection list so cells can show their checked
        // state.
        itemAdapter = new PickerItemAdapter(rxErrorHandler, new ArrayList<>(), editorSelectConfig, presenter, uiConfig);
        itemAdapter.setEditMode(false);
        // Stable ids let the grid keep cells matched to items across the frequent
        // notifyDataSetChanged calls.
        itemAdapter.setHasStableIds(true);
        itemAdapter.setOnItemCheckListener(this);
        gridLayoutManager = new GridLayoutManager(hostActivity, editorSelectConfig.getColumnCount());
        // Turning off change animations and setting zero duration stops cells from cross-fading
        // each time the selection changes and the whole grid is refreshed.
        if (mediaRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mediaRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mediaRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        mediaRecyclerView.setLayoutManager(gridLayoutManager);
        mediaRecyclerView.setAdapter(itemAdapter);
    }

    /**
     * 设置内容容器
     */
    private void setupContainers() {
        mediaRecyclerView.setBackgroundColor(uiConfig.getPickerBackgroundColor());
        // The views built for the title, content and bottom areas are kept in the base-class
        // fields dataList, scanning and adapter.
        dataList = createControllerView(titleBarContainer, true, false, uiConfig);
        scanning = createControllerView(contentContainer, false, false, uiConfig);
        adapter = createControllerView(bottomBarContainer, false, true, uiConfig);
        initFolderPanel(setRecyclerView, maskView, false);
    }

    /**
     * 选择图像
     *
     * @param item 当前item
     */
    private void pickImage(ImageItem item) {
        // When cropping finishes, the crop result replaces the whole selection and the pick
        // completes at once.
        ImagePicker.crop(getActivity(), presenter, editorSelectConfig, item, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> images) {
                rxErrorHandler.clear();
                rxErrorHandler.addAll(images);
                itemAdapter.notifyDataSetChanged();
                completePick();
            }
        });
    }

    /**
     * 提取数据
     *
     * @return 数据是否提取成功
     */
    private boolean readArguments() {

        // With no arguments it returns false without any error callback, so onViewCreated stops
        // before building any view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            editorSelectConfig = (EditorSelectConfig) bundle.getSerializable("EditorSelectConfig_Editor");
            presenter = (IPickerPresenter) bundle.getSerializable("IPickerPresenter_Editor");
            // The presenter is checked before the config, so when both are missing only the
            // presenter error is reported.
            if (presenter == null) {
                PickerErrorHelper.notifyError(pickCompleteListener, PickerError.PRESENTER_NOT_FOUND.getCode());
                return false;
            }
            if (editorSelectConfig == null) {
                PickerErrorHelper.notifyError(pickCompleteListener, PickerError.SELECT_CONFIG_NOT_FOUND.getCode());
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 选择图库集合
     *
     * @param position   位置
     * @param isSwitched 是代表切换，并非拿数据
     */
    private void selectImageSet(int position, boolean isSwitched) {
        // Position indexes the current imageSets list, which may be the time-sorted or size-sorted
        // list after a switch.
        currentImageSet = imageSets.get(position);
        final List<ImageSet> imageSetsTime = imageSetResult.getTimeSortedSets();
        for (ImageSet set : imageSetsTime) {
            if (set.name.equals(currentImageSet.name)) {
                timeSetPosition = position;
            }
        }

        final List<ImageSet> imageSetsSize = imageSetResult.getSizeSortedSets();
        for (ImageSet set : imageSetsSize) {
            if (set.name.equals(currentImageSet.name)) {
                sizeSetPosition = position;
            }
        }

        currentImageSet.timePosition = timeSetPosition;
        currentImageSet.sizePosition = sizeSetPosition;

        if (isSwitched) {
            toggleImageSetPanel();
        }
        // Only one set is flagged as selected at a time, so the folder panel highlights just the
        // current set.
        for (ImageSet set : imageSets) {
            set.isSelected = false;
        }
        currentImageSet.isSelected = true;
        folderAdapter.notifyDataSetChanged();
        // When camera-in-all-media is enabled, the camera cell appears only in the all-media set;
        // for example, switching from all media to a named folder sets showCamera to false.
        if (currentImageSet.isAllMedia()) {
            if (editorSelectConfig.isShowCameraInAllMedia()) {
                editorSelectConfig.setShowCamera(true);
            }
        } else {
            if (editorSelectConfig.isShowCameraInAllMedia()) {
                editorSelectConfig.setShowCamera(false);
            }
        }
        loadMediaItems(currentImageSet);
    }

    /**
     * 添加监听事件
     */
    private void bindListeners() {
        maskView.setOnClickListener(this);
        mediaRecyclerView.addOnScrollListener(scrollListener);
        folderAdapter.setOnFolderSelectListener(new PickerFolderAdapter.OnFolderSelectListener() {
            @Override
            public void onFolderSelect(ImageSet imageSet, int position) {
                selectImageSet(position, true);
            }
        });
    }

    @Override
    public void onCheckItem(ImageItem data, int adapterPosition) {
        Timber.tag(Logger.acan).d("MultiImageEditorFragment  onCheckItem   : " );
        // Single-select shortcut, used only when mode is 0, max count is 1 and something is
        // already selected: tapping the selected item clears it, and tapping another replaces it.
        // With an empty selection the general branch below runs instead.
        if (editorSelectConfig.getSelectMode() == 0 && editorSelectConfig.getMaxCount() == 1 && rxErrorHandler != null && rxErrorHandler.size() > 0) {
            if (rxErrorHandler.contains(data)) {
                rxErrorHandler.clear();
            } else {
                rxErrorHandler.clear();
                rxErrorHandler.add(data);
            }
        } else {
            if (interceptItemAction(adapterPosition, true)) {
                return;
            }
            if (!itemAdapter.isEditMode()) {
                // Outside edit mode the presenter may take over the click; on true the selection
                // is left as is.
                if (presenter.interceptItemClick(getHostActivity(), data, rxErrorHandler, currentImageItems, editorSelectConfig, itemAdapter, true, this)) {
                    return;
                }
            }
            if (rxErrorHandler.contains(data)) {
                rxErrorHandler.remove(data);
            } else {
                rxErrorHandler.add(data);
            }
        }
        itemAdapter.notifyDataSetChanged();

        // Check-all holds only when appManager is non-empty and its size equals the selection
        // size; for example, 5 items with 5 selected sets it to true and 4 selected sets it to
        // false. Only sizes are compared, not members.
        if (appManager.size() > 0 && appManager.size() == rxErrorHandler.size()) {
            editorSelectConfig.setCheckAll(true);
        } else {
            editorSelectConfig.setCheckAll(false);
        }
        refreshSelectState();
    }

    /**
     * 数据导入页面
     */
    protected void onImportClick() {
        Timber.tag("hbq3").d("MultiImageEditorFragment  selectConfig.isVip() : " + editorSelectConfig.isVip());
        // A reward count above zero lets a non-VIP user open the crop screen directly, ahead of
        // the free trial and the VIP page; this method does not change the count.
        final int rewardTimes = PrefsUtil.getInstance().getInt(CommonConstants.publicRewardTimeForSafeboxIsUser, 0);
        if (editorSelectConfig.isShowVideo()) {//点击视频
            UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_video_click_pick");
            // Set before tryFreeTrial and openVipPage, since both read it for the preference key
            // and page scene.
            functionType = "FUNCTIONINFOTYPE_BXX_VIDEO";
            // 如果不是vip则进行唤起VIP页面
            if (!editorSelectConfig.isVip()) {
                if (rewardTimes > 0) {
                    ARouter.getInstance().build("/imgeditor/CropVideoViewActivity").withInt("PICKET_INTERCEPT_PRIVACY_MODE", 3).navigation(getContext());
                } else if (!tryFreeTrial(false)) {
                    openVipPage();
                }
            } else {
                ARouter.getInstance().build("/imgeditor/CropVideoViewActivity").withInt("PICKET_INTERCEPT_PRIVACY_MODE", 3).navigation(getContext());
            }
        } else {//点击图片
            UMengAgent.onEvent(CommonApplication.getAppContext(), "Privacybox_picture_click_add");
            functionType = "FUNCTIONINFOTYPE_BXX_PIC";
            if (!editorSelectConfig.isVip()) {
                if (rewardTimes > 0) {
                    ARouter.getInstance().build("/imgeditor/CropImagViewActivity").withInt("PICKET_INTERCEPT_PRIVACY_MODE", 2).navigation(getContext());
                } else if (!tryFreeTrial(true)) {
                    openVipPage();
                }
            } else {
                ARouter.getInstance().build("/imgeditor/CropImagViewActivity").withInt("PICKET_INTERCEPT_PRIVACY_MODE", 2).navigation(getContext());
            }
        }
    }


    @NonNull
    @Override
    protected IPickerPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    protected BaseSelectConfig getSelectConfig() {
        return editorSelectConfig;
    }

    @NonNull
    @Override
    protected PickerUiConfig getUiConfig() {
        return uiConfig;
    }

    /**
     * 数据替换保持选择
     *
     * @param newSelectedItems 列表数据
     */
    public void replaceSelectedItems(List<ImageItem> newSelectedItems) {
        // Clears and refills in place rather than swapping the list, so the adapter and base class
        // keep the same selection instance.
        rxErrorHandler.clear();
        rxErrorHandler.addAll(newSelectedItems);
        itemAdapter.refreshData(currentImageItems);
        refreshSelectState();
    }

    @Override
    protected void openPreview(boolean previewCurrentSet, int itemPosition) {
        // previewCurrentSet true previews the whole current set starting at itemPosition; false
        // previews only the selection, and a null or empty selection leaves nothing to show.
        if (!previewCurrentSet) {
            if (rxErrorHandler == null || rxErrorHandler.size() == 0) {
                //预览选中列表时，如果没有选中任何图片，则不预览
                return;
            }
        }
        EditorImagePreviewActivity.open(getActivity(), previewCurrentSet ? currentImageSet : null, rxErrorHandler,
                editorSelectConfig, presenter, itemPosition, new EditorImagePreviewActivity.OnPreviewResultListener() {
                    @Override
                    public void onPreviewResult(ArrayList<ImageItem> images, boolean complete) {
                        // When the preview reports complete, the new selection is kept and shown
                        // on this page; otherwise the preview's list becomes the selection and the
                        // pick finishes at once.
                        if (complete) {
                            replaceSelectedItems(images);
                        } else {
                            rxErrorHandler.clear();
                            rxErrorHandler.addAll(images);
                            itemAdapter.notifyDataSetChanged();
                            completePick();
                        }
                    }
                });
    }

    @Override
    protected void onMediaLoaded(@Nullable ImageSet imageSet) {
        // The adapter is given the same list instance that the scroll label and delete action use,
        // so removals from currentImageItems are seen by all three.
        currentImageItems = imageSet.imageItems;
        Timber.tag(Logger.acan).d("MultiImageEditorFragment  loadMediaItemsComplete imageItems  : " + currentImageItems.size());
        updateMediaItems(imageSet);
        itemAdapter.refreshData(currentImageItems);
    }

    @Override
    protected void onImageSetsLoaded(ImageSetResult imageSetResult) {
        this.imageSetResult = imageSetResult;
        // Select mode 4 builds the panel from the time-sorted sets and needs both sorted lists;
        // other modes use all sets and count as empty when there are none or only one set with a
        // zero count. For example, one set with count 0 shows the empty tip and loads no items.
        if (getSelectConfig().getSelectMode() == 4) {
            if (imageSetResult.getSizeSortedSets() == null || imageSetResult.getTimeSortedSets() == null) {
                showTip(getString(R.string.picker_str_tip_media_empty));
                return;
            }
            imageSets = imageSetResult.getTimeSortedSets();
        } else {
            if (imageSetResult.getAllSets() == null || imageSetResult.getAllSets().size() == 0
                    || (imageSetResult.getAllSets().size() == 1 && imageSetResult.getAllSets().get(0).count == 0)) {
                showTip(getString(R.string.picker_str_tip_media_empty));
                return;
            }
            imageSets = imageSetResult.getAllSets();
        }
        folderAdapter.refreshData(imageSets);
        // Always opens the first set after loading, without toggling the panel.
        selectImageSet(0, false);
    }

    @Override
    protected void onSelectAll(boolean allSelect) {
        // The selection is cleared first, so select-all ends with exactly the contents of
        // appManager rather than adding them to earlier picks.
        rxErrorHandler.clear();
        if (allSelect) {
            editorSelectConfig.setCheckAll(true);
            rxErrorHandler.addAll(appManager);
        } else {
            editorSelectConfig.setCheckAll(false);
        }
        itemAdapter.notifyDataSetChanged();
        refreshSelectState();
    }

    @Override
    protected void completePick() {
        // A missing presenter or one that intercepts the completion stops the result; otherwise
        // each selected item gets the global original-image flag before the list is handed to the
        // listener.
        if (presenter == null || presenter.interceptPickerCompleteClick(getHostActivity(), rxErrorHandler, editorSelectConfig)) {
            return;
        }
        if (pickCompleteListener != null) {
            for (ImageItem item : rxErrorHandler) {
                item.isOriginalImage = ImagePicker.isOriginalImage;
            }
            pickCompleteListener.onImagePickComplete(rxErrorHandler);
        }
    }

    @Override
    protected void showDeleteDialog() {
        // isVideo is true only when the scan path equals the video path; the image path and any
        // other path keep the image wording.
        boolean isVideo = false;
        if (!editorSelectConfig.getScanPath().equals(CryptoConfig.IMAGE_PATH)) {
            isVideo = editorSelectConfig.getScanPath().equals(CryptoConfig.VIDEO_PATH);
        }

        MessageDialog messageDialog = new MessageDialog(getActivity(),
                0,
                getResources().getString(R.string.picker_delect_dialog),
                getResources().getString(R.string.picker_alert_dialog_cansel),
                isVideo ? getResources().getString(R.string.picker_delect_dialog_video_title) : getResources().getString(R.string.picker_delect_dialog_title),
                getResources().getString(R.string.picker_delect_dialog_info), new ActionListener() {
            @Override
            public void onConfirm(Object obj) {
                ToastUtils.showShort(getContext().getResources().getString(R.string.picker_delete_toast));
                // Items are removed from the grid list and from appManager before the records are
                // deleted, and the selection is cleared last because deleteItems reads it.
                currentImageItems.removeAll(rxErrorHandler);
                appManager.removeAll(rxErrorHandler);
                itemAdapter.notifyDataSetChanged();
                // 删除文件
                ImageRecordManager.getInstance(getContext()).deleteItems(rxErrorHandler);
                rxErrorHandler.clear();
                refreshSelectState();
            }

            @Override
            public void onCancel(Object obj) {
            }

            @Override
            public void onReset(Object obj) {

            }
        });
        ImmersionBar.with(getActivity(), messageDialog).statusBarColor(R.color.public_color_F8F8FF).statusBarDarkFont(true, 0.2f).init();
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    @Override
    protected void showRemoveDialog() {
        boolean isVideo = false;
        if (!editorSelectConfig.getScanPath().equals(CryptoConfig.IMAGE_PATH)) {
            isVideo = editorSelectConfig.getScanPath().equals(CryptoConfig.VIDEO_PATH);
        }

        MessageDialog messageDialog = new MessageDialog(getActivity(),
                2,
                getResources().getString(R.string.picker_out_dialog),
                getResources().getString(R.string.picker_alert_dialog_cansel),
                isVideo ? getResources().getString(R.string.picker_out_dialog_video_title) : getResources().getString(R.string.picker_out_dialog_title),
                isVideo ? getResources().getString(R.string.picker_out_dialog_video_info) : getResources().getString(R.string.picker_out_dialog_info), new ActionListener() {
            @Override
            public void onConfirm(Object obj) {
                // The selection is copied before clearing, so the move-out call still gets the
                // chosen items after the grid shows them unchecked.
                ArrayList<ImageItem> newSelect = new ArrayList<>();
                newSelect.addAll(rxErrorHandler);
                rxErrorHandler.clear();
                itemAdapter.notifyDataSetChanged();
                refreshSelectState();
                if (newSelect.size() > 0) {
                    // The first flag tells whether the scan path is the image path and the second
                    // passes the show-video setting; nothing is moved when the copy is empty.
                    ImageRecordManager.getInstance(getContext()).moveOutItems(editorSelectConfig.getScanPath().equals(CryptoConfig.IMAGE_PATH), editorSelectConfig.isShowVideo(), newSelect);
                }
            }

            @Override
            public void onCancel(Object obj) {
            }

            @Override
            public void onReset(Object obj) {

            }
        });
        ImmersionBar.with(getActivity(), messageDialog).statusBarColor(R.color.public_color_F8F8FF).statusBarDarkFont(true, 0.2f).init();
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    @Override
    public void onItemChosen(@Nullable ImageItem items) {
        // Handles a newly captured item: mode 3 sends it to cropping, mode 0 completes with it
        // alone, and other modes insert it into the sets and check it as if tapped at position 0.
        if (editorSelectConfig.getSelectMode() == 3) {
            pickImage(items);
        } else if (editorSelectConfig.getSelectMode() == 0) {
            completeSinglePick(items);
        } else {
            addItemToSets(imageSets, currentImageItems, items);
            itemAdapter.refreshData(currentImageItems);
            folderAdapter.refreshData(imageSets);
            onCheckItem(items, 0);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In media set list types 2 and 3 the current set's items, not the selection, go to the
        // listener before the base back handling runs.
        if ((editorSelectConfig.getMediaSetListType() == 2
                || editorSelectConfig.getMediaSetListType() == 3) && pickCompleteListener != null) {
            Timber.tag(Logger.acan).d("MultiImageEditorFragment  onBackPressed  !!! : " + (currentImageItems.size()));
            pickCompleteListener.onImagePickComplete(currentImageItems);
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (isClickIntercepted()) {
            return;
        }
        // A tap on the dimmed mask outside the folder panel toggles, and so closes, the panel.
        if (view == maskView) {
            toggleImageSetPanel();
        }
    }

    /**
     * 创建View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.picker_activity_editor, container, false);
        // Injection fills generalSwitchService, which tryFreeTrial reads; when the route is not
        // found the field stays null and the free trial is skipped.
        ARouter.getInstance().inject(this);
        return rootView;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "finishpage_to_home_message")
    public void onToHomeEvent(BackHomeEvent event) {
        // Ends the host activity when the go-home event arrives.
        getActivity().finish();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
        // Stops before any view setup when the arguments lack the presenter or config, leaving an
        // empty inflated layout.
        if (!readArguments()) {
            return;
        }
        ImagePicker.isOriginalImage = editorSelectConfig.isDefaultOriginal();
        // uiConfig must be set before initViews, because the adapters and containers read it while
        // being built.
        uiConfig = presenter.getUiConfig(getHostActivity());
        prepareViews();
        initViews();
        // Earlier picks are restored into the selection before loading, so the grid shows them
        // checked once items arrive.
        if (editorSelectConfig.getLastImageList() != null) {
            rxErrorHandler.addAll(editorSelectConfig.getLastImageList());
        }
        loadMediaSets();
        refreshSelectState();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "safebox_vip_success_message")
    public void onVipSuccessEvent(BackHomeEvent event) {
        // Later import taps then take the VIP branch with no reward or trial check.
        editorSelectConfig.setVip(true);//如果支付成功则修改当前vip状态
        editorSelectConfig.setShowVipIcon(false);
    }

    /**
     * 单独加载的图库集合需要与加载的数据重新进行关联
     */
    @Override
    protected void addImageSet(@Nullable ImageSet imageSet) {
        // Skips null, empty or already-listed sets, and inserts after index 0 so the first set
        // stays first; it needs at least one set already in the list, or add at index 1 throws.
        if (imageSet != null && imageSet.imageItems != null && imageSet.imageItems.size() > 0
                && !imageSets.contains(imageSet)) {
            imageSets.add(1, imageSet);
            folderAdapter.refreshData(imageSets);
        }
    }

    @Override
    protected void onImageSetSwitched(int setId) {
        // 1 picks the time-sorted sets and 2 the size-sorted sets; any other id keeps the current
        // list but still clears the selection and toggles the panel.
        if (setId == 1) {
            imageSets = imageSetResult.getTimeSortedSets();
        } else if (setId == 2) {
            imageSets = imageSetResult.getSizeSortedSets();
        }

        editorSelectConfig.setCheckAll(false);
        rxErrorHandler.clear();
        folderAdapter.refreshData(imageSets);
        toggleImageSetPanel();
        refreshSelectState();
    }

    public void setOnImagePickCompleteListener(@NonNull OnImagePickCompleteListener listener) {
        this.pickCompleteListener = listener;
    }

    @Override
    protected boolean onEditModeChanged(boolean editMode) {
        // Leaving edit mode drops the selection; entering it keeps current picks, and the grid is
        // redrawn in both cases.
        itemAdapter.setEditMode(editMode);
        if (!editMode) {
            rxErrorHandler.clear();
            refreshSelectState();
        }
        itemAdapter.notifyDataSetChanged();
        return super.onEditModeChanged(editMode);
    }

    /**
     * 数据列表点击回调
     *
     * @param data     数据
     * @param position item位置
     */
    @Override
    public void onItemClick(ImageItem data, int position, int isAll) {
        Timber.tag(Logger.acan).d("MultiImageEditorFragment  onClickItem 列表点击回调 : " + editorSelectConfig);
        if (editorSelectConfig.isShowImport()) {
            // Leading cells are removed from the position in order, import first then camera. For
            // example, with both shown, position 0 opens import, 1 opens the camera, and 2 becomes
            // item 0 and previews at 0.
            position--;
            if (position < 0) {
                onImportClick();
                return;
            }
        }
        if (editorSelectConfig.isShowCamera()) {
            position--;
            if (position < 0) {
                if (!presenter.interceptCameraClick(getHostActivity(), this)) {
                    takePhoto();
                }
                return;
            }
        }
        if (interceptItemAction(isAll, false)) {
            return;
        }

        // The tapped item is stored as the grid's tag.
        mediaRecyclerView.setTag(data);
        if (editorSelectConfig.getSelectMode() == 3) {
            // In crop mode GIFs and videos skip cropping and complete as a single pick.
            if (data.isGif() || data.isVideo()) {
                completeSinglePick(data);
            } else {
                pickImage(data);
            }
            return;
        }

        if (!itemAdapter.isEditMode()) {
            if (presenter.interceptItemClick(getHostActivity(), data, rxErrorHandler, currentImageItems, editorSelectConfig, itemAdapter, false,this)) {
                return;
            }
        }
        // Auto-complete applies to videos when video single-pick is enabled, or to any item when
        // max count is at most 1 and single-pick auto-complete is on; otherwise the tap opens a
        // preview when allowed.
        if (data.isVideo() && editorSelectConfig.isVideoSinglePickAndAutoComplete()) {
            completeSinglePick(data);
        } else if (editorSelectConfig.getMaxCount() <= 1 && editorSelectConfig.isSinglePickAutoComplete()) {
            completeSinglePick(data);
        } else {
            if (data.isVideo() && !editorSelectConfig.isCanPreviewVideo()) {
                showTip(getActivity().getString(R.string.picker_str_tip_cant_preview_video));
            } else {
                if (editorSelectConfig.isPreview()) {
                    openPreview(true, position);
                }
            }
        }
    }

    @Override
    protected void toggleImageSetPanel() {
        // The panel's visibility picks the direction: a hidden panel is shown with the mask and an
        // enter animation, and a visible one is hidden with the exit animation; the first set is
        // passed to the base callback both ways.
        if (setRecyclerView.getVisibility() == View.GONE) {
            onFolderPanelToggled(imageSets.get(0), true);
            maskView.setVisibility(View.VISIBLE);
            setRecyclerView.setVisibility(View.VISIBLE);
            setRecyclerView.setAnimation(AnimationUtils.loadAnimation(hostActivity,
                    uiConfig.isShowFromBottom() ? R.anim.picker_show2bottom :
                            R.anim.picker_anim_in));
        } else {
            onFolderPanelToggled(imageSets.get(0), false);
            maskView.setVisibility(View.GONE);
            setRecyclerView.setVisibility(View.GONE);
            setRecyclerView.setAnimation(AnimationUtils.loadAnimation(hostActivity,
                    uiConfig.isShowFromBottom() ? R.anim.picker_hide2bottom :
                            R.anim.picker_anim_up));
        }
    }
}
