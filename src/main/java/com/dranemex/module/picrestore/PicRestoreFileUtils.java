/*
 * Finds and recovers pictures from cache blob files and saves them back to storage. Files are
 * sorted by comparing their first ten bytes with the signature arrays in MAGIC_TO_EXTENSION. A
 * ".0" blob with a sibling ".idx" is read in one of two ways. When it is a document file, its
 * stream is scanned for JPEG start and end markers. Otherwise it is walked entry by entry with a
 * RandomAccessFile. In both ways each image is hashed with SHA-256 and skipped if PicRestoreUtils
 * lists that hash as ignored. Saving runs on one shared single-thread executor, so saves finish
 * one at a time in the order they were queued.
 */
package com.dranemex.module.picrestore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.StorageUtils;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicRestoreFileUtils {

    /**
     * The only signature readBlobImage searches for inside blob entries; detectImageType also
     * matches it at the start of a file.
     */
    static byte[] JPEG_APP0_MAGIC = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0};

    static byte[] JPEG_APP1_MAGIC = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1};

    // PNG图片文件的魔数
    static byte[] PNG_MAGIC = {(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A,0x00,0x00};

    // GIF图片文件的魔数
    static byte[] GIF_MAGIC = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61};

    static byte[] WEBP_MAGIC = {0x52, 0x49, 0x46, 0x46, (byte)0xAC, (byte)0xF2, 0x00, 0x00, 0x57, 0x45}; // "RIFF" "WEBP"

    // BMP图片文件的魔数
    static byte[] BMP_MAGIC = {0x42, 0x4D, 0x18, (byte)0xC8, 0x03, 0x00, 0x00, 0x00, 0x00, 0x00};

    // PSD图片文件的魔数
    static byte[] PSD_MAGIC = {0x38, 0x42, 0x50, 0x53, 0x00, 0x01,0x00, 0x00, 0x00, 0x00};

    // PDF文件的魔数
    static byte[] PDF_MAGIC = {0x25, 0x50, 0x44, 0x46, 0x2D, 0x31, 0x2E, 0x34, 0x0A, 0x25};

    // MP4文件ftyp box的魔数
    static byte[] MP4_FTYP_MAGIC = {0x00, 0x00, 0x00, 0x20, 0x66, 0x74, 0x79, 0x70, 0x69, 0x73};
    /**
     * Not put into MAGIC_TO_EXTENSION, so detectImageType never matches it.
     */
    static byte[] MP4_MP4V_MAGIC = {0x00, 0x00, 0x00, 0x18, 0x66, 0x74, 0x79, 0x70, 0x6D, 0x70};

    static byte[] ZERO_PREFIX_MAGIC = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x08};

    static byte[] ZIP_MAGIC = {0x50, 0x4B, 0x03, 0x04, 0x14, 0x00, 0x00, 0x08, 0x08, 0x00};

    /**
     * Keys are byte arrays, which hash by identity, so get only finds the exact array objects put
     * below. Iteration order is not fixed, but both JPEG entries give "jpg", so the order does not
     * change any result.
     */
    public final static HashMap<byte[], String> MAGIC_TO_EXTENSION = new HashMap<>();
    static {
        MAGIC_TO_EXTENSION.put(JPEG_APP0_MAGIC, "jpg");
        MAGIC_TO_EXTENSION.put(JPEG_APP1_MAGIC, "jpg");
        MAGIC_TO_EXTENSION.put(PNG_MAGIC, "png");
        MAGIC_TO_EXTENSION.put(GIF_MAGIC, "gif");
        MAGIC_TO_EXTENSION.put(BMP_MAGIC, "bmp");
        MAGIC_TO_EXTENSION.put(PSD_MAGIC, "psd");
        MAGIC_TO_EXTENSION.put(WEBP_MAGIC, "webp");
    }

    /**
     * Each digest byte is masked to 0..255 and written as two hex digits. For example, 0x0A
     * becomes "a" and is padded to "0a". A 32-byte digest therefore always gives a 64-character
     * key, which is compared against the ignore-hash set.
     */
    public static String sha256Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);

            StringBuilder sb = new StringBuilder(digest.length * 2);

            for(int i = 0; i < digest.length; ++i) {
                int b = digest[i] & 255;
                String hex = Integer.toHexString(b);
                if (hex.length() == 1) {
                    sb.append('0');
                }

                sb.append(hex);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required JDK algorithm, so this wraps a checked exception that should
            // not occur in practice.
            throw new RuntimeException(e);
        }
    }

    /**
     * Children are deleted before the directory itself: onTraverseFinish removes the directory
     * only after traversal, because a directory delete needs it to be empty first. A null or
     * missing path does nothing.
     */
    public static void deleteRecursively(PublicCompatFile fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                fileOrDirectory.listFilesAndTraverse(new PublicCompatFile.ListFilesAndTraverseCallback() {
                    @Override
                    public void onItem(PublicCompatFile file) {
                        if (file != null) {
                            if (file.isDirectory()) {
                                Timber.tag("fileDelete").d("FileUtils  onItem isDirectory  : " + file);
                                // Recursing here removes the subtree before this subdirectory is
                                // itself deleted.
                                deleteRecursively(file);
                            } else {
                                Timber.tag("fileDelete").d("FileUtils  onItem isFile  : " + file);
                                forceDelete(file);
                            }
                        }
                    }

                    @Override
                    public void onTraverseFinish() {
                        forceDelete(fileOrDirectory);
                    }

                    @Override
                    public boolean isIntteruptTraverse() {
                        return false;
                    }

                    @Override
                    public void onNullList() {

                    }
                });
            } else {
                forceDelete(fileOrDirectory);
            }
        }
    }

    public static HashMap<String,Bitmap> extractImagesFromStream(Context context, Uri filePath, String fileName) {
        HashMap<String,Bitmap> bitmapHashMap = new HashMap<>();
        ContentResolver contentResolver;
        try {
            contentResolver = context.getContentResolver();

            try (InputStream inputStream = contentResolver.openInputStream(filePath)) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                boolean isCollectingImage = false;
                int bytesRead;

                while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    for (int i = 0; i < bytesRead; i++) {
                        if (!isCollectingImage) {
                            // Check for the start of a JPEG (SOI)
                            if (buffer[i] == (byte) 0xFF && i + 1 < bytesRead && buffer[i + 1] == (byte) 0xD8) {
                                isCollectingImage = true;
                                outputStream.reset(); // Clear previously collected data
                                outputStream.write(new byte[]{(byte) 0xFF, (byte) 0xD8});
                                i++;
                            }
                        } else {
                            // Write bytes to the output stream
                            outputStream.write(buffer[i]);

                            // Check for the end of a JPEG (EOI)
                            if (buffer[i] == (byte) 0xFF && i + 1 < bytesRead && buffer[i + 1] == (byte) 0xD9) {
                                outputStream.write(buffer[i+1]);
                                isCollectingImage = false;

                                // Decode the image and collect it by its hash
                                byte[] imageData = outputStream.toByteArray();
                                String hasH = sha256Hex(imageData);
                                if (!PicRestoreUtils.getIgnoreBlobHashes().contains(hasH)){
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                                    if (bitmap != null) {
                                        bitmapHashMap.put(hasH,bitmap);
                                    }
                                }else {
                                    Timber.tag("deleteData").d("FileUtils  extractImagesFromStream  已标记删除了 : " + hasH);
                                }
                                outputStream.reset(); // Reset for the next image
                                i++;
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmapHashMap;
    }

    /**
     * Reports success only through the log; a failed delete neither throws nor retries.
     */
    public static void forceDelete(PublicCompatFile file) {
        if (null != file) {
            boolean flag = file.delete();
            com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger.exi(com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger.acan,
                    "FileUtils-forceDelete-", file.getAbsolutePath(), flag);
        }
    }

    /**
     * Ten bytes is the length of the longest signature, so detectImageType can index each of them.
     * The return value of read is ignored, so in a shorter file the unread tail stays zero.
     * Document files open through the ContentResolver and plain paths through RandomAccessFile.
     * The method returns null when the stream is null or opening fails.
     */
    public static byte[] readHeaderBytes(Context context, PublicCompatFile filePath) {
        InputStream inputStream = null;
        RandomAccessFile raf = null;
        byte[] headerBytes = null;
        if (filePath != null&&filePath.getDocumentFile() != null){
            try {
                ContentResolver contentResolver = context.getContentResolver();
                inputStream = contentResolver.openInputStream(filePath.getDocumentFile().getUri());
                if (inputStream!=null){
                    headerBytes = new byte[10];
                    inputStream.read(headerBytes, 0, headerBytes.length);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }else {
            try {
                raf = new RandomAccessFile(filePath.getAbsolutePath(), "r");
                headerBytes = new byte[10];
                raf.read(headerBytes, 0, headerBytes.length);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return headerBytes;
    }

    /**
     * Works on names only. For "data.0" it checks that "data.1" and "data.idx" exist in the same
     * folder, and for "data.1" that "data.0" and "data.idx" exist. replace swaps every occurrence
     * of the suffix text in the name, not only the last one. Any other name, or a missing file,
     * gives false.
     */
    public static boolean isCompleteBlobFile(PublicCompatFile compatFile){

        if (compatFile.exists()){
            String name = compatFile.getName();
            if (name.endsWith(".0")){

                String parent = compatFile.getParentFile().filePath;
                String blobjName = compatFile.getName().replace(".0", ".1");
                String idxName = compatFile.getName().replace(".0", ".idx");
                PublicCompatFile blobj = new PublicCompatFile(parent+"/"+blobjName);
                PublicCompatFile idx = new PublicCompatFile(parent+"/"+idxName);
                if (blobj.exists()&&idx.exists()){
                    return true;
                }
            }else if (name.endsWith(".1")){

                String parent = compatFile.getParentFile().filePath;
                String blobjName = compatFile.getName().replace(".1", ".0");
                String idxName = compatFile.getName().replace(".1", ".idx");
                PublicCompatFile blobj = new PublicCompatFile(parent+"/"+blobjName);
                PublicCompatFile idx = new PublicCompatFile(parent+"/"+idxName);
                if (blobj.exists()&&idx.exists()){
                    return true;
                }
            }
        }
        return false;
    }

    public static String detectImageType(PublicCompatFile filePath) {
        byte[] headerBuffer = readHeaderBytes(CommonApplication.getContext(),filePath);

        if (headerBuffer != null) {
            for (byte[] magic : MAGIC_TO_EXTENSION.keySet()) {
                boolean match = true;
                for (int i = 0; i < magic.length; i++) {
                    // Skip the file-size fields, which differ from file to file.
                    if (magic == WEBP_MAGIC && i >= 4 && i < 8) {
                        continue;
                    }
                    if (magic == BMP_MAGIC && i >= 2 && i < 6) {
                        continue;
                    }
                    if (magic[i] != headerBuffer[i]) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return MAGIC_TO_EXTENSION.get(magic);
                }
            }

            return null;
        }
        return null;
    }

    /**
     * The check is case-sensitive and by suffix only, so "photo.JPG" returns false while the
     * ".file" suffix counts as an image.
     */
    public static boolean isImageFileName(String fileName){
        return fileName != null && (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png") ||
                fileName.endsWith(".gif") || fileName.endsWith(".bmp")||fileName.endsWith(".psd")||fileName.endsWith(".file")||
                fileName.endsWith(".webp"));
    }

    /**
     * One worker thread: queued saves never run at the same time.
     */
    public final static ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Requires the path to end in ".0" and a sibling ".idx" to exist; the ".1" sibling is not
     * checked. Otherwise the returned list is empty. isPause and listener are passed straight to
     * parseCacheFile.
     */
    public static List<PicRestoreItem> loadBlobCache(boolean isPause, String fileDataPath, PicScanEngine.OnFileScannedListener listener){
        List<PicRestoreItem> blobList = new ArrayList<>();
        PublicCompatFile blobFile = new PublicCompatFile(fileDataPath);
        if (blobFile.exists()&&blobFile.getName().endsWith(".0")){
            String parent = blobFile.getParentFile().filePath;
            String idxName = blobFile.getName().replace(".0", ".idx");
            PublicCompatFile idx = new PublicCompatFile(parent+"/"+idxName);
            if (idx.exists()){
                parseCacheFile(isPause,blobFile,blobList,listener);
            }
        }
        Timber.tag("picscan").e("PicScanEngine"+"  loadBlobCache "+"this path pic size "+" : "+blobList.size());
        return blobList;
    }

    /**
     * An entry begins at the current file pointer. A little-endian int at +16 gives the data
     * length, and the data starts at +20. For example, with the pointer at 4 the length is read
     * from bytes 20..23 and the data from 24. After the data is read, the pointer sits just past
     * it, where parseCacheFile reads the next entry. Every path moves the pointer forward, and
     * null is returned for an unusable entry.
     */
    public static PicRestoreItem readBlobImage(String blobPath, RandomAccessFile raf) {
        try {
            long mFilePointer = raf.getFilePointer();

            // Read the entry length stored 16 bytes into the entry
            long lengthPos = mFilePointer + 16;
            if (lengthPos >= raf.length()){
                // Jumping to the end makes the caller's loop condition fail, which ends the walk.
                raf.seek(raf.length());
                return null;
            }
            raf.seek(lengthPos);
            byte[] lengthBytes = new byte[4];
            raf.read(lengthBytes);
            int nameLength = readIntLE(lengthBytes, 0);
            // Rejects lengths of zero or less and those of 2097152 or more. The pointer is then
            // left just after the length field, where the next entry is tried.
            if (nameLength <= 0 || nameLength >= 2097152){
                return null;
            }

            // Read the entry data
            raf.seek(mFilePointer + 20);
            long start = raf.getFilePointer();
            byte[] buffer = new byte[nameLength];
            raf.read(buffer);

            int size = buffer.length;
            int jpegStart;

            // Search for JPEG magic header; without a match the scan stops near the end of the data
            for (jpegStart = 0; jpegStart < size; ++jpegStart) {
                // The loop stops once fewer than five bytes remain. With no match in a 100-byte
                // entry, jpegStart ends at 96, so only a 4-byte tail is decoded, which fails and
                // returns null.
                if (      JPEG_APP0_MAGIC.length >= size - jpegStart)
                    break;

                if (buffer[jpegStart] == JPEG_APP0_MAGIC[0]){
                    StringBuilder stringBuffer = new StringBuilder();
                    boolean isMatch = true;
                    for (int i = 0; i < JPEG_APP0_MAGIC.length; ++i) {
                        stringBuffer.append(jpegStart+i+"="+buffer[jpegStart+i]+",");
                        if (buffer[jpegStart + i] != JPEG_APP0_MAGIC[i]) {
                            isMatch = false;
                            break;
                        }
                    }
                    if (isMatch) {
                        break;
                    }
                }
            }

            // Extract the JPEG data
            byte[] imageBytes = Arrays.copyOfRange(buffer, jpegStart, size);

            String hasH = sha256Hex(imageBytes);
            if (PicRestoreUtils.getIgnoreBlobHashes().contains(hasH)){
                return null;
            }
            // Decode the image
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            if (bitmap == null){
                return null;
            }
            PicRestoreItem item = new PicRestoreItem(blobPath);
            item.setWidth(bitmap.getWidth());
            item.setPicType(3);
            item.setHeight(bitmap.getHeight());
            item.setCacheImage(true);
            item.setThumbnail(bitmap);
            // Offsets are absolute in the blob file: the data start plus the signature position.
            // The end is exclusive, so end minus start equals imageBytes.length.
            long start2 = start+jpegStart;
            item.setStartOffset(start2);
            long end2 = start2+imageBytes.length;
            item.setEndOffset(end2);
            item.setByteCount(bitmap.getByteCount());

            return item;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Little-endian: bytes {0x10, 0x00, 0x00, 0x00} give 16. The highest byte shifts into the sign
     * bit, so values with b3 >= 0x80 come out negative.
     */
    public static int readIntLE(byte[] bytes, int offset){
        int b0 = bytes[offset+0]&0xFF;
        int b1 = bytes[offset+1]&0xFF;
        int b2 = bytes[offset+2]&0xFF;
        int b3 = bytes[offset+3]&0xFF;
        return b3<<24|b2<<16|b1<<8|b0<<0;
    }

    /**
     * Document files are scanned as a stream, and only that branch sends each item to the
     * listener. In that branch duplicate images collapse into one, since the map is keyed by hash.
     * Plain paths skip the first 4 bytes and then read entries until the pointer reaches the file
     * length. isPause is a fixed argument, so when it is true the loop calls onScanComplete and
     * stops before reading any entry.
     */
    public static void parseCacheFile(boolean isPause, PublicCompatFile filePathFile, List<PicRestoreItem> mPicRestoreItemList, PicScanEngine.OnFileScannedListener listener) {
        if (filePathFile.getDocumentFile()!=null){
            try {
                HashMap<String,Bitmap> bitmapHashMap = extractImagesFromStream(CommonApplication.getContext(),filePathFile.filePathUri,filePathFile.getName());
                if (bitmapHashMap != null && bitmapHashMap.size() > 0) {
                    for (Map.Entry<String,Bitmap> item : bitmapHashMap.entrySet()){
                        String keyHashName = item.getKey();
                        Bitmap bitmap= item.getValue();

                        PicRestoreItem picRestoreItem = new PicRestoreItem(filePathFile.getPath());
                        picRestoreItem.setWidth(bitmap.getWidth());
                        picRestoreItem.setPicType(3);
                        picRestoreItem.setHeight(bitmap.getHeight());
                        picRestoreItem.setCacheImage(true);
                        picRestoreItem.setHashKey(keyHashName);
                        picRestoreItem.setThumbnail(bitmap);
                        picRestoreItem.setFilePath(filePathFile.getPath());
                        picRestoreItem.setModifiedTime(filePathFile.lastModified());
                        picRestoreItem.setByteCount(bitmap.getByteCount());

                        if (listener != null) {
                            listener.onItemScanned(picRestoreItem);
                        }
                        mPicRestoreItemList.add(picRestoreItem);
                    }
                }
            } catch (Exception e) {
                Timber.tag("picscan").d("FileUtils  realParseCacheFile Exception  : " + e.getMessage());
                e.printStackTrace();
            }
        }else {
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(filePathFile.getPath(), "r");
                raf.seek(4);

                long totalLength = raf.length();
                long filePointer = raf.getFilePointer();
                //parse .0
                while (filePointer < totalLength) {
                    if (isPause) {
                        if (listener != null) {
                            listener.onScanComplete();
                        }
                        break;
                    }

                    PicRestoreItem picRestoreItem = readBlobImage(filePathFile.getAbsolutePath(), raf);
                    // readBlobImage has already moved the pointer past the rejected entry, so
                    // refreshing filePointer keeps the loop advancing.
                    if (picRestoreItem == null) {
                        filePointer = raf.getFilePointer();
                        continue;
                    }

                    picRestoreItem.filePath = filePathFile.getAbsolutePath();
                    picRestoreItem.setModifiedTime(filePathFile.lastModified());//文件修改时间
                    mPicRestoreItemList.add(picRestoreItem);
                    filePointer = raf.getFilePointer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100. fileDir is appended directly to the storage
     * root, so "/Pictures/Restore" gives ".../Pictures/Restore". The file name is a random number
     * from 0 to 9998, then "_", then the current millis. If that name already exists, nothing is
     * written. After writing, a media-scan broadcast makes the file visible to gallery apps.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String fileDir) {
        if (null == bitmap) {
            return;
        }
        FileOutputStream fos = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();
            String directory;
            if (StorageUtils.haveSDCard()) {
                directory = Environment.getExternalStorageDirectory().getAbsolutePath() + fileDir;
            } else {
                directory = CommonApplication.getContext().getFilesDir().getAbsolutePath() + fileDir;
            }
            File file = new File(directory);
            if (!file.exists()) {
                file.mkdirs();
            }
            Random random = new Random();
            file = new File(directory + "/" + random.nextInt(9999) + "_" + System.currentTimeMillis() + ".jpg");
            if (!file.exists()) {
                file.createNewFile();
                fos = new FileOutputStream(file);
                fos.write(imageBytes);
                CommonApplication.getContext().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
                );
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns immediately and does the work on SAVE_EXECUTOR. On Android Q and later the image
     * goes through MediaStore into DCIM/Camera, and fileDir is not used. Earlier versions write a
     * file through saveBitmapToFile.
     */
    public static void saveBitmapToGallery(Bitmap bitmap, String fileDir) {
        SAVE_EXECUTOR.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = CommonApplication.getContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, new Random().nextInt(9999) + "_" + System.currentTimeMillis() + ".jpg");
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");

                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                try {
                    OutputStream fos = contentResolver.openOutputStream(uri);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                saveBitmapToFile(bitmap, fileDir);
            }
        });
    }
}
