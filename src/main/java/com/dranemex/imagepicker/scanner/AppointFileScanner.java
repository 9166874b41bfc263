package com.dranemex.imagepicker.scanner;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.imagepicker.bean.MimeType;
import com.dranemex.imagepicker.config.CryptoConfig;
import com.dranemex.imagepicker.utils.ImageSizeUtil;
import com.dranemex.imagepicker.utils.PickerFileProvider;
import com.dranemex.imagepicker.utils.TimeFormatUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FileEncryptionUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.FormatUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadPool;
import com.garmedex.armscomponent.commonsdk.hiscommon.handler.ExportHandler;
import timber.log.Timber;

import java.io.File;


/**
 * Walks a directory tree under external storage on a pooled thread and reports each file of at
 * least 10240 bytes as an ImageItem. Listener callbacks are posted through the handler, not run on
 * the scanning thread.
 */
public class AppointFileScanner {

    private boolean stopped;
    private AppointScanListener listener;
    private Handler handler;
    private Context context;
    private boolean encrypted;


    public interface AppointScanListener {
        void onItemFound(ImageItem item, boolean isImageFile);

        void onFinished();
    }

    public AppointFileScanner(Context context) {
        // The context is cast to Activity here and again for the FileProvider call, so it must be
        // an Activity.
        handler = new ExportHandler((Activity) context);
        this.context=context;
    }

    private void processFile(File file, boolean isImageFile) {
        // Builds one ImageItem from a file, fills in metadata, and posts it to the listener.
        if (file.getName() != null) {
            ImageItem item = new ImageItem();
            item.id = 1;
            item.displayName = file.getName();
            item.path = file.getAbsolutePath();

            Uri fileUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // 使用 Uri.fromFile 获取文件 Uri
                fileUri = Uri.fromFile(file);
            } else {
                // 使用 FileProvider 获取文件 Uri
                fileUri = PickerFileProvider.getFileUri((Activity) context, new File(item.path));
            }
            item.setUriPath(fileUri.toString());
            Timber.tag(Logger.acan).d("ScanAppointFileLoader  dealNormalonAppointFile item.getUri()  : " + item.getUri());
            // Width and height are read from the path only when the item does not report a Uri
            // path.
            if (!item.isUriPath()){
                int[] imageSize = ImageSizeUtil.getImageSize(item.path);
                item.width = imageSize[0];
                item.height = imageSize[1];
            }
            long modifiedTime = file.lastModified();
            item.time = modifiedTime;
            item.timeFormat = TimeFormatUtil.formatTime(context, modifiedTime);
            item.fileSize = FormatUtil.formetFileSize(file.length(), false);

            // Encrypted files are AES-decrypted into a bitmap with CryptoConfig.AES_KEY and
            // labelled as PNG. MediaMetadataRetriever is skipped for them.
            if (encrypted) {
                item.bitmap = FileEncryptionUtil.aesDecryptBitmap(file.getAbsolutePath(), CryptoConfig.AES_KEY); // 传入文件路径
                item.mimeType = MimeType.PNG.toString();
            } else {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(file.getAbsolutePath());

                    String mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                    item.mimeType = mimeType;
                    item.setVideo(MimeType.isVideo(mimeType));

                    if (item.isVideo()) {
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // The duration metadata is in milliseconds and is parsed as a long before
                        // formatting.
                        item.durationFormat = TimeFormatUtil.formatDuration(Long.parseLong(duration));
                    }
                } catch (RuntimeException ignored) {
                } finally {
                    try {
                        mmr.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
            }

            notifyItemFound(item, isImageFile);

        }
    }

    private void notifyFinished() {
        // Posting to the handler delivers onFinished on the handler's thread. The listener is read
        // at run time, so a listener cleared before then is not called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
    }

    private void notifyItemFound(ImageItem item, boolean isImageFile) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onItemFound(item, isImageFile);
                }
            }
        });
    }

    /**
     * Returns true when the walk ends or is stopped. A false from a nested call is passed straight
     * up.
     */
    private boolean scanDirectory(File directory, boolean isImageFile) {

        // The stopped flag is checked before each directory and before each entry, so
        // setStopped(true) ends the walk at the next check.
        if (stopped) return true;

        if (directory != null && directory.exists() && directory.isDirectory()) {

            if (directory.listFiles() != null && directory.listFiles().length > 0) {
                for (File file : directory.listFiles()) {

                    if (stopped) return true;

                    if (file != null) {

                        if (file.isDirectory()) {
                            boolean success = scanDirectory(file, isImageFile);
                            if (!success) return false;

                        } else if (file.length() >= 10240) {
                            processFile(file, isImageFile);
                        }
                    }

                }
            }
        }

        return true;
    }

    /**
     * The path is appended to the external storage root, so it should start with a separator.
     * Files are always reported with isImageFile set to false.
     */
    public void startScan(String path, boolean isEncrypted) {
        this.encrypted = isEncrypted;
        ThreadPool.executeNormalTask(new Runnable() {
            @Override
            public void run() {
                scanDirectory(new File(Environment.getExternalStorageDirectory() + path), false);
                notifyFinished();
            }
        });
    }


    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void setListener(AppointScanListener listener) {
        this.listener = listener;
    }

}
