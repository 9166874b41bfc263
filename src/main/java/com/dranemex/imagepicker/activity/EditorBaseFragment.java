/*
 * Base fragment for the picker pages, with the page-specific parts supplied through the abstract
 * hooks. It loads sets either by scanning the config's scan path or through ImagePicker, and
 * passes them to onImageSetsLoaded or onMediaLoaded. The selection is kept in rxErrorHandler and
 * compared against the shown items in appManager. The bars built by createControllerView call back
 * into the Actions methods, and refreshSelectState pushes the selected count, the all-selected
 * flag and the edit mode to both bars. A camera capture writes to a DCIM file and hands a new
 * ImageItem to onItemChosen when the fragment implements ImagePickCompleteCallback.
 */
package com.dranemex.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.imagepicker.ImagePicker;
import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.ImageSet;
import com.dranemex.imagepicker.bean.ImageSetResult;
import com.dranemex.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.dranemex.imagepicker.bean.selectconfig.EditorSelectConfig;
import com.dranemex.imagepicker.config.CryptoConfig;
import com.dranemex.imagepicker.config.PickerUiConfig;
import com.dranemex.imagepicker.data.CameraExecutor;
import com.dranemex.imagepicker.data.ImagePickCompleteCallback;
import com.dranemex.imagepicker.data.ItemClickListener;
import com.dranemex.imagepicker.presenter.IPickerPresenter;
import com.dranemex.imagepicker.scanner.AppointFileScanner;
import com.dranemex.imagepicker.utils.PickerFileProvider;
import com.dranemex.imagepicker.views.base.PickerControllerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The loading and selection core of the picker pages: loads the sets (the media store, or the
 * files of the config's scan path for the safe box), keeps the selection, and drives the title
 * and bottom bars.
 */
public abstract class EditorBaseFragment extends Fragment implements CameraExecutor, ItemClickListener,
        PickerControllerView.Actions {
    /**
     * Request code that onActivityResult checks to tell the camera result apart from other results
     * this fragment receives.
     */
    private static final int REQUEST_CAMERA = 0x1ca;

    /** The selected items. */
    protected ArrayList<ImageItem> rxErrorHandler = new ArrayList<>();
    /** The items of the set shown. */
    protected ArrayList<ImageItem> appManager = new ArrayList<>();
    /** Title bar, content bar (none), bottom bar. */
    protected PickerControllerView dataList;
    protected PickerControllerView scanning;
    protected PickerControllerView adapter;

    private RecyclerView folderView;
    private View folderMask;
    /**
     * Toggled by onEditClick and passed to both bars on every refresh; prepareViews resets it to
     * false.
     */
    private boolean editMode;
    /**
     * Holds the target of the last capture from startActivityForResult until onActivityResult; a
     * second capture started before the result arrives replaces it.
     */
    private File cameraFile;

    protected abstract IPickerPresenter getPresenter();

    protected abstract BaseSelectConfig getSelectConfig();

    protected abstract PickerUiConfig getUiConfig();

    protected abstract void openPreview(boolean previewCurrentSet, int itemPosition);

    protected abstract void onMediaLoaded(ImageSet imageSet);

    protected abstract void onImageSetsLoaded(ImageSetResult imageSetResult);

    /**
     * Receives true to select all or false to clear, as computed by onSelectAllClick.
     */
    protected abstract void onSelectAll(boolean allSelect);

    protected abstract void completePick();

    protected abstract void showDeleteDialog();

    protected abstract void showRemoveDialog();

    protected abstract void addImageSet(ImageSet imageSet);

    protected abstract void onImageSetSwitched(int setId);

    protected abstract void toggleImageSetPanel();

    protected Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Resets the selection and the edit mode without refreshing the bars.
     */
    protected void prepareViews() {
        rxErrorHandler.clear();
        editMode = false;
    }

    protected PickerControllerView createControllerView(ViewGroup container, boolean isTitleBar, boolean isBottomBar,
                                                        PickerUiConfig uiConfig) {
        PickerControllerView view = null;
        // The bottom bar gets the editor variant only for an EditorSelectConfig with a non-empty
        // scan path, the same test loadMediaSets uses to choose the file scan.
        boolean editor = getSelectConfig() instanceof EditorSelectConfig
                && ((EditorSelectConfig) getSelectConfig()).getScanPath().length() > 0;
        // The title bar takes precedence, so with both flags true only the title bar is built;
        // with neither flag the method returns null and adds nothing.
        if (isTitleBar) {
            view = uiConfig.getPickerUiProvider().getTitleBar(getContext());
        } else if (isBottomBar) {
            view = uiConfig.getPickerUiProvider().getBottomBar(getContext(), editor);
        }
        if (view != null) {
            // Setting the actions before the view is added routes every bar click to this
            // fragment's Actions methods.
            view.setActions(this);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    protected void initFolderPanel(RecyclerView folderRecyclerView, View maskView, boolean open) {
        this.folderView = folderRecyclerView;
        this.folderMask = maskView;
        folderRecyclerView.setVisibility(open ? View.VISIBLE : View.GONE);
        maskView.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    protected void onFolderPanelToggled(ImageSet firstSet, boolean open) {
    }

    /**
     * Clicks are ignored once there is no activity or the activity is finishing.
     */
    protected boolean isClickIntercepted() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /** Loads the sets: the scan path's files (safe box), else the media store. */
    protected void loadMediaSets() {
        BaseSelectConfig config = getSelectConfig();
        // A config that is not an EditorSelectConfig gives a null scan path and falls through to
        // the media store.
        String scanPath = config instanceof EditorSelectConfig ? ((EditorSelectConfig) config).getScanPath() : null;
        if (scanPath != null && scanPath.length() > 0) {
            final ImageSet set = new ImageSet();
            set.id = ImageSet.ID_ALL_MEDIA;
            set.name = config.isShowVideo() ? "所有视频" : "所有图片";
            // One-element array so the anonymous listener can set it; it lets onFinished deliver
            // at most once even if the scanner reports finishing again.
            final boolean[] delivered = {false};
            AppointFileScanner scanner = new AppointFileScanner(getActivity());
            scanner.setListener(new AppointFileScanner.AppointScanListener() {
                @Override
                public void onItemFound(ImageItem item, boolean isImageFile) {
                    // Items are added to the single set as they are found, and count follows the
                    // list size after each add.
                    set.imageItems.add(item);
                    set.count = set.imageItems.size();
                }

                @Override
                public void onFinished() {
                    // Results are dropped once the fragment is no longer added, so
                    // onImageSetsLoaded only runs while it is attached.
                    if (delivered[0] || !isAdded()) return;
                    delivered[0] = true;
                    List<ImageSet> sets = new ArrayList<>();
                    sets.add(set);
                    onImageSetsLoaded(new ImageSetResult(sets));
                }
            });
            scanner.startScan(scanPath, scanPath.equals(CryptoConfig.IMAGE_PATH));
        } else if (getActivity() != null) {
            // When there is no activity, the query is skipped and no result is delivered.
            ImagePicker.loadMediaSets(getActivity(), config.getMimeTypes(), sets -> {
                if (isAdded()) onImageSetsLoaded(new ImageSetResult(sets));
            });
        }
    }

    protected void loadMediaItems(ImageSet set) {
        // Because && binds tighter than ||, a set that already has items, or a missing activity,
        // goes straight to onMediaLoaded unchanged. For example, a set holding 12 items skips the
        // query.
        if (set.imageItems != null && set.imageItems.size() > 0 || getActivity() == null) {
            onMediaLoaded(set);
            return;
        }
        ImagePicker.loadMediaItems(getActivity(), set, getSelectConfig().getMimeTypes(), 40, null,
                (items, loadedSet) -> {
                    // The items are stored on the set even after detach, so a later call finds
                    // them already loaded; onMediaLoaded runs only while the fragment is added.
                    set.imageItems = items;
                    if (isAdded()) onMediaLoaded(set);
                });
    }

    protected void updateMediaItems(ImageSet set) {
        // The list is replaced, not merged; a null set or a null item list leaves it empty.
        appManager.clear();
        if (set != null && set.imageItems != null) appManager.addAll(set.imageItems);
    }

    protected void refreshSelectState() {
        // All-selected needs a non-empty list: 0 shown with 0 selected stays false, and 5 shown
        // with 5 selected is true.
        boolean all = appManager.size() > 0 && rxErrorHandler.size() == appManager.size();
        if (dataList != null) dataList.refresh(rxErrorHandler.size(), all, editMode);
        if (adapter != null) adapter.refresh(rxErrorHandler.size(), all, editMode);
    }

    /** True when a check must not go on: one more item than the config allows. */
    protected boolean interceptItemAction(int adapterPosition, boolean isCheck) {
        if (!isCheck) return false;
        BaseSelectConfig config = getSelectConfig();
        // With isShowImport the adapter position is one ahead of the list index, so position 3
        // maps to index 2.
        int index = adapterPosition - (config instanceof EditorSelectConfig && ((EditorSelectConfig) config).isShowImport() ? 1 : 0);
        ImageItem item = index >= 0 && index < appManager.size() ? appManager.get(index) : null;
        // A check is blocked only for an item not yet selected while the selection is full. With a
        // max of 9 and 9 selected, a tenth item is stopped, but re-checking one of the 9 passes.
        if (item != null && !rxErrorHandler.contains(item) && rxErrorHandler.size() >= config.getMaxCount()) {
            getPresenter().overMaxCountTip(getContext(), config.getMaxCount());
            return true;
        }
        return false;
    }

    protected void showTip(String text) {
        getPresenter().tip(getContext(), text);
    }

    protected void completeSinglePick(ImageItem item) {
        // The selection is replaced by the single item, or emptied for null, before completePick
        // reads it.
        rxErrorHandler.clear();
        if (item != null) rxErrorHandler.add(item);
        completePick();
    }

    protected void addItemToSets(List<ImageSet> sets, List<ImageItem> items, ImageItem item) {
        items.add(0, item);
        if (sets.size() > 0) {
            ImageSet first = sets.get(0);
            // The identity test keeps the item from being inserted twice when the first set's list
            // is the same object as items.
            if (first.imageItems != items) first.imageItems.add(0, item);
            first.count = first.imageItems.size();
        }
        appManager.add(0, item);
    }

    /** Back: the style may keep the page (a confirm dialog). True: handled. */
    public boolean onBackPressed() {
        // Without a presenter, back counts as unhandled and onBackClick finishes the activity.
        return getPresenter() != null && getPresenter().interceptPickerCancel(getActivity(), rxErrorHandler);
    }

    protected boolean onEditModeChanged(boolean editMode) {
        this.editMode = editMode;
        refreshSelectState();
        return editMode;
    }

    @Override
    public void takePhoto() {
        capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
    }

    @Override
    public void takeVideo() {
        capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
    }

    private void capture(String action, String suffix) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        // The name joins the current time in milliseconds and the suffix, for example
        // Camera_123456.jpg.
        cameraFile = new File(dir, "Camera_" + System.currentTimeMillis() + suffix);
        Intent intent = new Intent(action).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // When there is no activity or no app handles the action, a tip is shown instead of a
        // launch.
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // From Android 7 a file Uri handed to the camera app throws; it gets the picker's
            // FileProvider Uri and the right to write to it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PickerFileProvider.getFileUri(getActivity(), cameraFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            showTip("没有可用的相机");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An item is built only for an OK result whose file exists, and only when the fragment
        // implements ImagePickCompleteCallback.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && cameraFile != null
                && cameraFile.exists() && this instanceof ImagePickCompleteCallback) {
            ImageItem item = new ImageItem();
            item.path = cameraFile.getAbsolutePath();
            item.time = cameraFile.lastModified();
            // The video flag comes from the path suffix, so takeVideo files (.mp4) are flagged and
            // takePhoto files are not.
            item.setVideo(item.path.endsWith(".mp4"));
            ((ImagePickCompleteCallback) this).onItemChosen(item);
        }
    }

    @Override
    public void onBackClick() {
        // The activity finishes only when onBackPressed did not handle back.
        if (!onBackPressed() && getActivity() != null) getActivity().finish();
    }

    @Override
    public void onEditClick() {
        onEditModeChanged(!editMode);
    }

    @Override
    public void onSelectAllClick() {
        // Selects all unless everything is already selected, in which case it clears. It uses the
        // same all-selected test as refreshSelectState.
        onSelectAll(!(appManager.size() > 0 && rxErrorHandler.size() == appManager.size()));
    }

    @Override
    public void onDeleteClick() {
        // Delete, remove and complete do nothing while the selection is empty.
        if (rxErrorHandler.size() > 0) showDeleteDialog();
    }

    @Override
    public void onRemoveClick() {
        if (rxErrorHandler.size() > 0) showRemoveDialog();
    }

    @Override
    public void onCompleteClick() {
        if (rxErrorHandler.size() > 0) completePick();
    }
}
