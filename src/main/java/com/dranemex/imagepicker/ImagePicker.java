/*
 * Two concerns share the class: builders that pack an EditorSelectConfig and a presenter into a
 * grid fragment's arguments, and media-store loaders that query on a new thread and post results
 * through MAIN. Both loaders run the same query; sets group items by their file's parent folder,
 * and a set's items are found again by comparing that folder with the set id. When pick shows the
 * device grid with page style 2 or 3, the caller's listener is wrapped so picked items first open
 * the matching viewer.
 */
package com.dranemex.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranemex.imagepicker.activity.editor.MultiImageEditorFragment;
import com.dranemex.imagepicker.activity.multi.MultiImagePickerFragment;
import com.dranemex.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.dranemex.imagepicker.bean.selectconfig.EditorSelectConfig;
import com.dranemex.imagepicker.data.OnImagePickCompleteListener;
import com.dranemex.imagepicker.presenter.IPickerPresenter;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.ImageSet;
import com.dranemex.imagepicker.bean.MimeType;
import com.dranemex.imagepicker.data.MediaItemsDataSource;
import com.dranemex.imagepicker.data.MediaSetsDataSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The picker's entry: loads media sets and items from the media store. */
public class ImagePicker {
    /** Whether picked items are handed on as originals. */
    public static boolean isOriginalImage = true;

    /**
     * Bound to the main looper so loader results reach callbacks on the main thread even though
     * the queries run on worker threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The safe box grid over a folder (setSaveDir) of external storage. */
    public static EditorPickerBuilder createPicker(IPickerPresenter presenter) {
        return new EditorPickerBuilder(presenter);
    }

    /** The picker over the device's media. */
    public static EditorPickerBuilder createFragmentPicker(IPickerPresenter presenter) {
        EditorPickerBuilder builder = new EditorPickerBuilder(presenter);
        // Only this factory turns the import option off; createPicker keeps the config's default.
        builder.config.setShowImport(false);
        return builder;
    }

    /** No crop screen in this build: the chosen item is handed back as picked. */
    public static void crop(Activity activity, IPickerPresenter presenter, BaseSelectConfig config, ImageItem item,
                            OnImagePickCompleteListener listener) {
        // A new one-element list gives the listener the same shape as a real pick; with a null
        // listener the item is dropped.
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        if (listener != null) listener.onImagePickComplete(items);
    }

    /** Options of a picker page, then pick() shows it in an activity. */
    public static class EditorPickerBuilder {
        private final IPickerPresenter presenter;
        final EditorSelectConfig config = new EditorSelectConfig();

        EditorPickerBuilder(IPickerPresenter presenter) {
            this.presenter = presenter;
        }

        public EditorPickerBuilder setMaxCount(int maxCount) { config.setMaxCount(maxCount); return this; }
        public EditorPickerBuilder setMaxSize(long maxSize) { config.setMaxSize(maxSize); return this; }
        public EditorPickerBuilder setSelectMode(int selectMode) { config.setSelectMode(selectMode); return this; }
        public EditorPickerBuilder setColumnCount(int columnCount) { config.setColumnCount(columnCount); return this; }
        public EditorPickerBuilder setCropStyle(int cropStyle) { return this; }
        public EditorPickerBuilder setPreviewStyle(int previewStyle) { return this; }
        /** The folder the grid shows (safe box). */
        public EditorPickerBuilder setSaveDir(String dir) { config.setScanPath(dir); return this; }
        /** 2: picked pictures go into the safe box; 3: picked videos do. */
        public EditorPickerBuilder setPageStyle(int pageStyle) { config.setPageStyle(pageStyle); return this; }
        public EditorPickerBuilder setShowCamera(boolean show) { config.setShowCamera(show); return this; }
        public EditorPickerBuilder mimeTypes(Set<MimeType> mimeTypes) { config.setMimeTypes(mimeTypes); return this; }
        public EditorPickerBuilder setSinglePick(boolean single) { config.setSinglePickAutoComplete(single); return this; }
        public EditorPickerBuilder setVideoSinglePick(boolean single) { config.setVideoSinglePickAndAutoComplete(single); return this; }
        public EditorPickerBuilder setPreview(boolean preview) { config.setPreview(preview); return this; }
        public EditorPickerBuilder setVipState(boolean vip) { config.setVip(vip); return this; }
        public EditorPickerBuilder setShowVipDialog(boolean show) { config.setShowVipOrAds(show); return this; }
        public EditorPickerBuilder setNextEitherOr(boolean eitherOr) { return this; }
        public EditorPickerBuilder setPickCover(boolean pickCover) { return this; }
        public EditorPickerBuilder setShowDuration(boolean show) { return this; }
        public EditorPickerBuilder setShowFavorite(boolean show) { return this; }
        public EditorPickerBuilder setBeauty(boolean beauty) { return this; }
        public EditorPickerBuilder setShowAdjust(boolean show) { return this; }
        public EditorPickerBuilder setShowBackground(boolean show) { return this; }
        public EditorPickerBuilder setHideGif(boolean hide) { return this; }
        public EditorPickerBuilder setOriginal(boolean original) { config.setDefaultOriginal(original); return this; }
        public EditorPickerBuilder setReEdit(boolean reEdit) { return this; }
        public EditorPickerBuilder setMaxVideoDuration(long d) { config.setMaxVideoDuration(d); return this; }
        public EditorPickerBuilder setMinVideoDuration(long d) { config.setMinVideoDuration(d); return this; }
        public EditorPickerBuilder setSinglePage(boolean singlePage) { return this; }
        public EditorPickerBuilder setLastImageList(ArrayList<ImageItem> list) { config.setLastImageList(list); return this; }
        public EditorPickerBuilder setShieldList(ArrayList<ImageItem> list) { config.setShieldImageList(list); return this; }

        /** The grid as a fragment the caller places. */
        public MultiImagePickerFragment pickWithFragment(OnImagePickCompleteListener listener) {
            // The fragment is only built and given its arguments here; unlike pick, no transaction
            // is made and no safe-box routing wraps the listener.
            MultiImagePickerFragment fragment = new MultiImagePickerFragment();
            arguments(fragment, listener);
            return fragment;
        }

        /** Shows the grid in the activity; a picker page hands what is picked on by its page style. */
        public MultiImageEditorFragment pick(FragmentActivity activity, OnImagePickCompleteListener listener) {
            // A non-empty scan path means the safe-box folder grid, otherwise the device media
            // grid, which must subclass MultiImageEditorFragment to be assigned here;
            // getScanPath() must not be null, since length() is called on it.
            MultiImageEditorFragment fragment = config.getScanPath().length() > 0 ? new MultiImageEditorFragment()
                    : new MultiImagePickerFragment();
            OnImagePickCompleteListener routed = listener;
            // Wrapping happens only for the device grid: with scan path "" and page style 2 picks
            // go to the image viewer, with 3 to the video viewer; any other style, or a scan path,
            // passes the listener through as given.
            if (config.getScanPath().length() == 0 && (config.getPageStyle() == 2 || config.getPageStyle() == 3)) {
                routed = new PrivacyRoute(activity, config.getPageStyle(), listener);
            }
            arguments(fragment, routed);
            // Replacing android.R.id.content lets the grid cover the activity's whole content
            // area; commitAllowingStateLoss does not throw after the activity has saved its state,
            // but such a commit can be lost on restore.
            activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
            return fragment;
        }

        private void arguments(MultiImageEditorFragment fragment, OnImagePickCompleteListener listener) {
            Bundle bundle = new Bundle();
            // The presenter goes in through putSerializable, so IPickerPresenter must be a
            // Serializable type for this to compile.
            bundle.putSerializable("EditorSelectConfig_Editor", config);
            bundle.putSerializable("IPickerPresenter_Editor", presenter);
            fragment.setArguments(bundle);
            fragment.setOnImagePickCompleteListener(listener);
        }
    }

    /** Picked device media go into the safe box (pictures encrypted, videos copied), then on. */
    private static class PrivacyRoute implements com.dranemex.imagepicker.data.OnImagePickCompleteListener2 {
        private final Activity activity;
        private final int pageStyle;
        private final OnImagePickCompleteListener next;

        PrivacyRoute(Activity activity, int pageStyle, OnImagePickCompleteListener next) {
            this.activity = activity;
            this.pageStyle = pageStyle;
            this.next = next;
        }

        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            // An empty pick opens no viewer; otherwise 'pickerResult' carries the list, style 2 to
            // the image viewer and any other style (only 3 reaches here) to the video viewer.
            if (items.size() > 0) {
                ARouter.getInstance().build(pageStyle == 2 ? "/imgeditor/EditorImgViewActivity" : "/imgeditor/EditorVideoViewActivity")
                        .withSerializable("pickerResult", items)
                        .navigation(activity);
            }
            // The caller's listener is told after the viewer navigation starts, and also for an
            // empty pick.
            if (next != null) next.onImagePickComplete(items);
        }

        @Override
        public void onPickFailed(com.dranemex.imagepicker.bean.PickerError error) {
            // Failures reach the caller only when its listener also implements the failure
            // callback; otherwise they are dropped.
            if (next instanceof com.dranemex.imagepicker.data.OnImagePickCompleteListener2) {
                ((com.dranemex.imagepicker.data.OnImagePickCompleteListener2) next).onPickFailed(error);
            }
        }
    }

    /** Loads the folders holding media of the given types; the first set holds all of them. */
    public static void loadMediaSets(FragmentActivity activity, Set<MimeType> mimeTypeSet,
                                     MediaSetsDataSource.SetsCallback callback) {
        // The application context keeps the worker thread from holding on to the activity.
        final Context context = activity.getApplicationContext();
        new Thread(() -> {
            ArrayList<ImageItem> all = query(context, mimeTypeSet);
            Map<String, ImageSet> byBucket = new LinkedHashMap<>();
            ArrayList<ImageSet> sets = new ArrayList<>();
            // With no matching media the callback gets an empty list, not even the all set.
            if (!all.isEmpty()) {
                ImageSet allSet = new ImageSet();
                boolean videoOnly = isVideoOnly(mimeTypeSet);
                // The all set is marked and named as all videos when every requested type is a
                // video type; otherwise it is the all-media set.
                allSet.id = videoOnly ? ImageSet.ID_ALL_VIDEO : ImageSet.ID_ALL_MEDIA;
                allSet.name = videoOnly ? "所有视频" : "图片和视频";
                allSet.imageItems = all;
                allSet.count = all.size();
                // query returns items newest first, so the newest item is the cover of the all set
                // and, below, of each folder set.
                allSet.cover = all.get(0);
                sets.add(allSet);
                for (ImageItem item : all) {
                    // A null path groups under "", and a path with no parent folder gives a null
                    // key, which LinkedHashMap accepts. Example: /sdcard/DCIM/a.jpg,
                    // /sdcard/DCIM/b.jpg and /sdcard/Pictures/c.png give the all set (3), then set
                    // /sdcard/DCIM named DCIM (2) and /sdcard/Pictures named Pictures (1), in
                    // order of first appearance.
                    String bucket = item.path == null ? "" : new java.io.File(item.path).getParent();
                    ImageSet set = byBucket.get(bucket);
                    if (set == null) {
                        set = new ImageSet();
                        set.id = bucket;
                        // new File("").getName() is "", so both the null-path and no-parent groups
                        // get an empty name.
                        set.name = bucket == null ? "" : new java.io.File(bucket).getName();
                        set.cover = item;
                        byBucket.put(bucket, set);
                        sets.add(set);
                    }
                    set.imageItems.add(item);
                    set.count++;
                }
            }
            // sets is complete when posted and the worker does not touch it again.
            MAIN.post(() -> callback.onSetsLoaded(sets));
        }).start();
    }

    /** Loads the items of one set: the first preloadSize at once, then all. */
    public static void loadMediaItems(FragmentActivity activity, ImageSet set, Set<MimeType> mimeTypeSet,
                                      int preloadSize, MediaItemsDataSource.PreloadCallback preloadCallback,
                                      MediaItemsDataSource.ItemsCallback itemsCallback) {
        final Context context = activity.getApplicationContext();
        new Thread(() -> {
            ArrayList<ImageItem> items = new ArrayList<>();
            // Runs the full query again and keeps items whose parent folder equals the set id, or
            // all of them for an all set; this matches loadMediaSets only when the same mime types
            // are passed.
            for (ImageItem item : query(context, mimeTypeSet)) {
                String bucket = item.path == null ? "" : new java.io.File(item.path).getParent();
                // A null-path item has bucket "", so it joins only a set whose id is ""; a set
                // with a null id matches nothing unless it is an all set.
                if (set.isAllMedia() || set.isAllVideo() || (set.id != null && set.id.equals(bucket))) {
                    items.add(item);
                }
            }
            // Copies the first min(preloadSize, size) items: 10 items with preloadSize 4 give 4,
            // with 20 give all 10. A negative preloadSize makes subList throw on the worker, and
            // then neither callback runs.
            ArrayList<ImageItem> preload = new ArrayList<>(items.subList(0, Math.min(preloadSize, items.size())));
            // Both callbacks run in the same posted task, the preload one first, and either may be
            // null.
            MAIN.post(() -> {
                if (preloadCallback != null) preloadCallback.onPreloaded(preload);
                if (itemsCallback != null) itemsCallback.onItemsLoaded(items, set);
            });
        }).start();
    }

    private static boolean isVideoOnly(Set<MimeType> mimeTypeSet) {
        for (MimeType type : mimeTypeSet) {
            // A set of two video types is video-only; adding one image type makes this return
            // false.
            if (!MimeType.isVideo(type.toString())) return false;
        }
        // An empty set is not video-only.
        return !mimeTypeSet.isEmpty();
    }

    private static ArrayList<ImageItem> query(Context context, Set<MimeType> mimeTypeSet) {
        ArrayList<ImageItem> items = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        String[] args = new String[mimeTypeSet.size()];
        int i = 0;
        for (MimeType type : mimeTypeSet) {
            where.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.MIME_TYPE).append("=?");
            args[i++] = type.toString();
        }
        // The Files table covers images, videos and other files on external storage, so only the
        // mime filter limits what comes back.
        Uri uri = MediaStore.Files.getContentUri("external");
        // The column order here fixes the indexes 0 to 7 read below; reordering one without the
        // other reads the wrong columns.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor c = context.getContentResolver().query(uri, projection, where.toString(), args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor yields no items.
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.id = c.getLong(0);
                item.path = c.getString(1);
                item.mimeType = c.getString(2);
                // The media store keeps DATE_MODIFIED in seconds; times 1000 gives milliseconds.
                item.time = c.getLong(3) * 1000;
                item.fileSize = String.valueOf(c.getLong(4));
                item.width = c.getInt(5);
                item.height = c.getInt(6);
                item.displayName = c.getString(7);
                item.setVideo(MimeType.isVideo(item.mimeType));
                items.add(item);
            }
        } catch (RuntimeException e) {
            // no media store to read: no items
        }
        // After a runtime failure such as a SecurityException without read permission, the items
        // read before it are still returned.
        return items;
    }
}
