package com.dranemex.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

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

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Loads the folders holding media of the given types; the first set holds all of them. */
    public static void loadMediaSets(FragmentActivity activity, Set<MimeType> mimeTypeSet,
                                     MediaSetsDataSource.SetsCallback callback) {
        final Context context = activity.getApplicationContext();
        new Thread(() -> {
            ArrayList<ImageItem> all = query(context, mimeTypeSet);
            Map<String, ImageSet> byBucket = new LinkedHashMap<>();
            ArrayList<ImageSet> sets = new ArrayList<>();
            if (!all.isEmpty()) {
                ImageSet allSet = new ImageSet();
                boolean videoOnly = isVideoOnly(mimeTypeSet);
                allSet.id = videoOnly ? ImageSet.ID_ALL_VIDEO : ImageSet.ID_ALL_MEDIA;
                allSet.name = videoOnly ? "所有视频" : "图片和视频";
                allSet.imageItems = all;
                allSet.count = all.size();
                allSet.cover = all.get(0);
                sets.add(allSet);
                for (ImageItem item : all) {
                    String bucket = item.path == null ? "" : new java.io.File(item.path).getParent();
                    ImageSet set = byBucket.get(bucket);
                    if (set == null) {
                        set = new ImageSet();
                        set.id = bucket;
                        set.name = bucket == null ? "" : new java.io.File(bucket).getName();
                        set.cover = item;
                        byBucket.put(bucket, set);
                        sets.add(set);
                    }
                    set.imageItems.add(item);
                    set.count++;
                }
            }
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
            for (ImageItem item : query(context, mimeTypeSet)) {
                String bucket = item.path == null ? "" : new java.io.File(item.path).getParent();
                if (set.isAllMedia() || set.isAllVideo() || (set.id != null && set.id.equals(bucket))) {
                    items.add(item);
                }
            }
            ArrayList<ImageItem> preload = new ArrayList<>(items.subList(0, Math.min(preloadSize, items.size())));
            MAIN.post(() -> {
                if (preloadCallback != null) preloadCallback.onPreloaded(preload);
                if (itemsCallback != null) itemsCallback.onItemsLoaded(items, set);
            });
        }).start();
    }

    private static boolean isVideoOnly(Set<MimeType> mimeTypeSet) {
        for (MimeType type : mimeTypeSet) {
            if (!MimeType.isVideo(type.toString())) return false;
        }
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
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor c = context.getContentResolver().query(uri, projection, where.toString(), args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.id = c.getLong(0);
                item.path = c.getString(1);
                item.mimeType = c.getString(2);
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
        return items;
    }
}
