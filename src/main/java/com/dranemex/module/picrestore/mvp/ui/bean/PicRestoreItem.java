package com.dranemex.module.picrestore.mvp.ui.bean;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.dranemex.imagepicker.bean.ImageItem;
import com.dranemex.module.picrestore.FileExportDialog;
import com.dranemex.module.picrestore.PicDetailDialog;
import com.dranemex.permissionsdk.sdk23permission.DocumentTreeUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;

import java.io.File;

/*************************
 * @Description: 图片extra数据
 *************************/
public class PicRestoreItem implements PicDetailDialog.BitmapSource, FileExportDialog.MediaItem {

    /**
     * Public and mutable, so the path can change after getFileSize or getFilePath has been called.
     */
    public String filePath;
    private String suffix;

    private long sizeBytes;
    private int width;
    private int height;
    private boolean isLocal;
    private boolean isDeleted = false;
    private long modifiedTime;
    private ImageItem imageItem;
    private int mode;                 // 当前模式
    private long cachedSize;          // 缓存大小
    private String outputName;        // 输出文件名
    private String mimeType;          // MIME 类型
    private long dateAdded;           // 添加时间
    private Uri uri;
    private Bitmap thumbnail;                // 当前显示的缩略图

    private boolean selected;          // 是否被选中


    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCachedSize(long cachedSize) {
        this.cachedSize = cachedSize;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns getFileSize, so the size reported through the interface is the item's byte size.
     */
    @Override
    public long getSize() {
        return getFileSize();
    }

    @Override
    public Bitmap getBitmap() {
        return thumbnail;
    }

    /**
     * Returns modifiedTime, so the modified time reported through the interface is whatever
     * setModifiedTime stored.
     */
    @Override
    public long getDateModified() {
        return modifiedTime;
    }

    /**
     * hasBitmap mirrors isLocal; isFolder is always false, since a picture item is never a folder.
     */
    @Override
    public boolean hasBitmap() {
        return isLocal;
    }

    @Override
    public Bitmap getThumbnail() {
        return thumbnail;
    }

    @Override
    public boolean isFolder() {
        return false;
    }


    /**
     * 构造函数
     */
    public PicRestoreItem(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 获取宽度
     */
    public long getWidth() {
        return width;
    }

    /**
     * 获取高度
     */
    public long getHeight() {
        return height;
    }



    /**
     * 获取目标对象
     */
    public ImageItem getImageItem() {
        return imageItem;
    }

    /**
     * 获取模式
     */
    public int getMode() {
        return mode;
    }

    /**
     * 获取输出文件名
     */
    public String getOutputName() {
        return outputName;
    }

    /**
     * 获取文件大小
     */
    public long getFileSize() {
        // A positive cached size wins over every other source; zero or negative falls through to a
        // live lookup.
        if (cachedSize > 0) {
            return cachedSize;
        }
        // Local items are sized by the decoded thumbnail's pixel byte count, not the file on disk;
        // with no thumbnail the size is 0.
        if (isLocal) {
            if (getBitmap() == null) {
                return 0;
            } else {
                return getBitmap().getByteCount();
            }
        }

        // For paths that go through the Storage Access Framework, the DocumentFile length is used
        // when one resolves; otherwise this falls back to plain File access.
        if (AndroidDataUtil.isUseSAF_ByFile(filePath)) {
            DocumentFile documentFile = DocumentTreeUtil.getDocumentFile(CommonApplication.getInstance(), filePath);
            if (documentFile != null) {
                return documentFile.length();
            }
        }
        // File.length() yields 0 for a missing or unreadable file, so callers cannot tell an
        // absent file from an empty one.
        return new File(filePath).length();
    }

    /**
     * 获取 MIME 类型
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * 获取创建时间
     */
    public long getCreatedTime() {
        return dateAdded;
    }

    /**
     * 获取 URI
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * 是否来自沙盒
     */
    public boolean isLocalPath() {
        return isLocal;
    }

    /**
     * 是否已删除
     */
    public boolean isDeletedFlag() {
        return isDeleted;
    }

    /**
     * 是否被选中
     */
    public boolean isSelectedFlag() {
        return selected;
    }

    /**
     * 设置当前缩略图
     */
    public void setThumbnail(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    /**
     * 获取原始文件路径
     */
    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String suffix() {
        return suffix;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * Only this constructor sets suffix; with the single-argument one, suffix() returns null.
     */
    public PicRestoreItem(String filePath, String suffix) {
        this.filePath = filePath;
        this.suffix = suffix;
    }

    /** The path as the scan found it (the item's file for local files). */
    public String path;
    /** The filesystem path of a file found through a document Uri. */
    public String realPath;
    /** 1: chat apps' folders, 2: device folders and media store, 3: picture inside a cache blob. */
    private int type;
    private boolean video;
    private long fileLength;
    private String sizeText;
    private boolean cacheImage;
    private String hashKey;
    private long startOffset;
    private long endOffset;
    private int byteCount;

    public void setPath(String path) {
        this.path = path;
    }

    public void setSourceType(int sourceType) {
        this.type = sourceType;
    }

    public void setPicType(int picType) {
        this.type = picType;
    }

    public int getType() {
        return type;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isVideo() {
        return video;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    /** Bytes: the length the scan recorded, else the file's. */
    public long getFileLength() {
        return fileLength > 0 ? fileLength : getFileSize();
    }

    /** The size as text (e.g. "1.2MB"). */
    public void setFileSize(String sizeText) {
        this.sizeText = sizeText;
    }

    public String getSizeText() {
        return sizeText;
    }

    /** True for a picture cut out of a cache blob: deleting it records its hash, not the blob. */
    public void setCacheImage(boolean cacheImage) {
        this.cacheImage = cacheImage;
    }

    public boolean isDocumentFile() {
        return cacheImage;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public String getBlobHash() {
        return hashKey;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public void setByteCount(int byteCount) {
        this.byteCount = byteCount;
    }

    /** When the file was last changed (the time filters and the detail title use it). */
    public long getCreateTime() {
        return modifiedTime;
    }

    public long getTime() {
        return modifiedTime;
    }
}
