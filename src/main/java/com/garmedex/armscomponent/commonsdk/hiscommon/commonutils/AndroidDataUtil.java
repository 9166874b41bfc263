/*
 * Gives access to the Android/data folder through the Storage Access Framework on newer Android
 * releases. pathToUri turns file paths into externalstorage document-tree URIs, and uriToPath
 * turns them back. Those URIs drive the child listing, the permission probe and the starting
 * location of the folder picker. startToSystemForResult launches that picker with one of the
 * request codes below and sets the shared isToSystemPage flag, and savePermissions keeps a grant
 * for a URI the picker returns. Version checks decide when this route applies, and two Glide
 * helpers load image URIs into views.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AndroidDataUtil {


    public static final String TAG = "AndroidDataUtil";

    /**
     * Shared static flag that both startToSystemForResult overloads set to true just before the
     * picker opens; nothing in this class sets it back to false.
     */
    public static boolean isToSystemPage = false;
    public static final int START_TO_ANDROID_DATA_REQ_AUTO_CODE = 4386; //Android/data？获取权限弹窗，发起自动申请跳转到系统授权需要requestCode
    public static final int START_TO_ALL_FILE_SYSTEM_CODE = 4387; //所有文件权限 跳转到系统授权需要requestCode
    public static final int START_TO_ANDROID_DATA_REQ_GAR_CLICK_CODE = 4388; //Android/data？获取权限弹窗，发起手动点击申请跳转到系统授权需要requestCode 垃圾清理
    public static final int START_TO_ANDROID_DATA_REQ_WX_CLICK_CODE = 4389; //Android/data？获取权限弹窗，发起手动点击申请跳转到系统授权需要requestCode 微信清理
    public static final int START_TO_ANDROID_DATA_REQ_QQ_CLICK_CODE = 4390; //Android/data？获取权限弹窗，发起手动点击申请跳转到系统授权需要requestCode QQ清理
    public static final int START_TO_ANDROID_DATA_REQ_V_CLICK_CODE = 4391; //Android/data？获取权限弹窗，发起手动点击申请跳转到系统授权需要requestCode
    public static final int START_TO_ANDROID_DATA_REQ_MEMORY_CLICK_CODE = 4392; //Android/data？获取权限弹窗，发起手动点击申请跳转到系统授权需要requestCode 内存功能
    public static final int START_TO_ANDROID_DATA_REQ_OPTIMISE_CLICK_CODE = 4393; //Android/data？获取权限弹窗，发起手动点击申请跳转到系统授权需要requestCode 优化功能
    public static final int START_TO_ANDROID_DATA_REQ_APKMANAGE_CLICK_CODE = 4400; //Android/data？获取权限弹窗，发起手动点击申请跳转到系统授权需要requestCode 安装包管理功能
    public static final int START_TO_ANDROID_DATA_REQ_DUST_CLEAN_CLICK_CODE = 4401; //Android/data？获取权限弹窗，发起手动点击申请跳转到系统授权需要requestCode 粉尘清理功能
    public static final int START_TO_ANDROID_DATA_REQ_AUTO_SDQL_CODE = 4402; //Android/data？获取权限弹窗，发起自动申请跳转到系统授权需要requestCode
    public static final int START_TO_ANDROID_DATA_REQ_DETAIL_CLICK_CODE = 4403; //Android/data？获取权限弹窗，发起点击申请跳转到系统授权需要requestCode 详情页面

    /**
     * Lists the direct children of the tree URI's document by asking the provider for their
     * document ids and wrapping each one as a single-document DocumentFile. A query that throws or
     * returns null gives an empty list, so an empty result can mean either no children or no
     * access.
     */
    public static List<DocumentFile> getFileChildsByUri(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        List<DocumentFile> equips = new ArrayList<>();
        Uri childrenUri =
                DocumentsContract.buildChildDocumentsUriUsingTree(
                        uri, DocumentsContract.getDocumentId(uri));
        Cursor cursor = null;
        try {
            // Only the document id column is requested, which is why the loop reads column 0.
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
        } catch (Exception e) {

        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                final String documentId = cursor.getString(0);
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                DocumentFile documentFile = DocumentFile.fromSingleUri(context, documentUri);

                equips.add(documentFile);
            }
            cursor.close();
        }
        return equips;
    }

    /**
     * Wraps the tree URI as a DocumentFile and returns the root's immediate children from
     * listFiles; when the root is not a directory the list is empty.
     */
    public static List<DocumentFile> getListFilesRecursiveByUri(Context context, Uri treeUri) {
        List<DocumentFile> equips = new ArrayList<>();

        // 根据 Uri 获取 DocumentFile 对象
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, treeUri);

        if (documentFile.isDirectory()) {
            DocumentFile[] files = documentFile.listFiles();
            for (DocumentFile file : files) {
                equips.add(file);
            }
        }
        return equips;
    }

    public static void listFilesRecursive(Context context, DocumentFile treeDocFile) {
        if (treeDocFile != null && treeDocFile.isDirectory()) {
            for (DocumentFile file : treeDocFile.listFiles()) {
                if (file.isDirectory()) {
                    listFilesRecursive(context, file);
                }
            }
        }
    }

    // uri转path路径
    public static String uriToPath(String uriString) {
        String sdcardPrefix="primary%3A"; // 注意这里是Android 11 存储根目录的处理
        int index = uriString.lastIndexOf(sdcardPrefix);
        if (index != -1) {
            // 替换前缀部分并转换分隔符
            String path = "/storage/emulated/0/" + uriString.substring(index + sdcardPrefix.length()).replace("%2F", "/");
            return path;
        }
        return null; // 返回null表示无效的URI
    }

    // path转uri路径
    public static Uri pathToUri(String path) {
        // 去掉存储根目录后按 / 拆分
        String[] paths = path.replaceAll("/storage/emulated/0/", "").split("/");
        Timber.tag("wokao").d(TAG + "  pathToUri path  : " + path);
        Timber.tag("wokao").d(TAG + "  pathToUri paths  : " + paths.length);
        // 利用StringBuilder合成uri路径
        StringBuilder stringBuilder = null;
        // From API 33 the tree root is Android/data plus the first folder under it. Example:
        // /storage/emulated/0/Android/data/com.example/files loses its root prefix and splits into
        // Android, data, com.example, files; with four parts, paths[2] is com.example, so the tree
        // becomes primary%3AAndroid%2Fdata%2Fcom.example. Fewer than three parts, as for
        // /storage/emulated/0/Android/data/ (split drops the trailing empty part), falls back to
        // the plain Android/data tree used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 安卓13上，树的根目录需要带上Android/data下的第一级子目录
            if (paths.length < 3) {
                stringBuilder = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid");
            } else {
                stringBuilder = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" + paths[2] + "/document/primary%3AAndroid");
            }
        } else {
            stringBuilder = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid");
        }

        // Each part is appended as %2F plus its text after the primary%3AAndroid document prefix.
        // Empty parts from doubled slashes are skipped, and so is every part equal to Android,
        // since the prefix already holds it. The example above ends in
        // document/primary%3AAndroid%2Fdata%2Fcom.example%2Ffiles.
        for (String element : paths) {
            if (element.length() == 0) {
                continue;
            }
            if (element.equals("Android")) {
                continue;
            }
            stringBuilder.append("%2F").append(element);
        }

        Log.d(TAG, "pathToUri stringBuilder.toString() = " + stringBuilder.toString());
        return Uri.parse(stringBuilder.toString());
    }

    // 获取父目录的URI路径
    public static Uri getParentUri(Uri uri) {
        // Cuts the URI string at the last %2 it contains, which drops the last encoded segment, so
        // ...primary%3AAndroid%2Fdata%2Fcom.example becomes ...primary%3AAndroid%2Fdata. The match
        // is on %2 alone, so it also stops at any other escape starting with %2; no match, or a
        // match at position 0, gives null.
        String uriString = uri.toString();
        String sdcardPrefix = "%2"; // 找子目录以前的
        int index = uriString.lastIndexOf(sdcardPrefix);

        if (index > 0) {
            String parentUriString = uriString.substring(0, index);
            return Uri.parse(parentUriString);
        }

        return null; // 返回null表示无法获取父目录的URI路径
    }

    // 针对安卓11、12，直接判断Android/data权限是否开启，查询出错时视为没有权限
    public static boolean isHasAndroidDataPermission(Context context) {
        // Probes only on API 30 to 32 by querying the children of the Android/data tree URI from
        // pathToUri. A query that returns, even with a null cursor, counts as access, and any
        // exception counts as none. The cursor is closed in finally on both paths.
        int androidVersion = Build.VERSION.SDK_INT;
        if (androidVersion >= Build.VERSION_CODES.R && androidVersion < Build.VERSION_CODES.TIRAMISU) {

            Uri rootUri = AndroidDataUtil.pathToUri("/storage/emulated/0/Android/data");

            ContentResolver resolver = context.getContentResolver();
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                    rootUri, DocumentsContract.getDocumentId(rootUri));
            Cursor cursor = null;

            try {
                cursor = resolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                return true;
            } catch (Exception e) {
                Timber.tag("tracer2").d(TAG + "  isHasAndroidDataPermission Exception  : " + e.getMessage());
                e.printStackTrace();
                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Versions outside API 30 to 32 report true without any query.
        return true;
    }

    // 距上次记录超过一天时才重新检测Android/data权限
    public static boolean isHasAndroidDataPermissionWithTime(Context context) {
        // Re-probes only when more than 86,400,000 ms (24 hours) have passed since the time stored
        // under ANDROID_DATA_PER_LAST_TIME; inside that window it returns true without checking.
        long lastTime = PrefsUtil.getInstance().getLong(ANDROID_DATA_PER_LAST_TIME);

        if ((System.currentTimeMillis() - lastTime) > 24 * 60 * 60 * 1000) {
            return isHasAndroidDataPermission(context);
        }

        return true;
    }

    /**
     * Preference key for the last-check timestamp that isHasAndroidDataPermissionWithTime compares
     * against.
     */
    public static final String ANDROID_DATA_PER_LAST_TIME = "android_data_per_last_time";

    // 是否有所有文件访问权限
    public static boolean isHaveAllStorage() {
        // Below API 30 the method reports true without asking anything.
        int androidVersion = Build.VERSION.SDK_INT;
        if ( androidVersion >= Build.VERSION_CODES.R) {
            // On API 30 and above, this reports whether the all-files access permission is granted.
            return Environment.isExternalStorageManager();
        }
        return true;
    }

    // 根据文件地址判断是否是SAF  uri 路径
    public static boolean isPathSAF_Uri(String filePath) {
        // Case-sensitive prefix test for an externalstorage documents content URI; a plain file
        // path returns false.
        if (filePath.startsWith("content://com.android.externalstorage.documents")) {
            return true;
        }

        return false;
    }

    // 根据文件地址判断是否使用SAF  uri 权限方案
    public static boolean isUseSAF_ByFile(String filePath) {
        // Only from API 30 does a path whose lower-cased form contains /android/data, such as
        // /storage/emulated/0/Android/data/com.example, go the document-URI route; earlier
        // versions always get false.
        if (isAboveAndroid11()) {
            if (filePath.toLowerCase(Locale.ROOT).contains("/android/data") || filePath.toLowerCase(Locale.ROOT).equals("/storage/emulated/0/android/data")) {
                return true;
            }
        }
        return false;
    }

    // 是否安卓11及以上
    public static boolean isAboveAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    //保存这次授权
    public static void savePermissions(Context context, int flag, Uri uri) {
        // Keeps only the read and write bits, the modes takePersistableUriPermission takes, so
        // flags carrying read, write and persistable yield read|write. The URI must come from a
        // picker grant that offered persistable access, as the intent from provideIntent requests.
        int takeFlags = flag & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // 请求权限授权
        context.getContentResolver().takePersistableUriPermission(uri, takeFlags);
    }

    //申请授权
    public static void startToSystemForResult(Activity activity, int requestCode) {
        // The result comes back to the activity's onActivityResult under requestCode, normally one
        // of the codes above.
        isToSystemPage = true;
        activity.startActivityForResult(provideIntent(activity), requestCode);
    }

    //申请授权
    public static void startToSystemForResult(Fragment fragment, int requestCode) {
        // Same as the Activity overload, but the result goes to the fragment, and the fragment's
        // context builds the picker intent.
        isToSystemPage = true;
        Logger.exi(Logger.acan, "CleanPicCacheMainFragment provideAndroidDataDialog-跳转到Android/data目录下申请权限 :-");
        fragment.startActivityForResult(provideIntent(fragment.getContext()), requestCode);
    }

    /**
     * Builds an ACTION_OPEN_DOCUMENT_TREE picker intent whose flags ask for read, write,
     * persistable and prefix grants. With these grants the chosen tree and everything under it
     * stay usable, and savePermissions can keep the grant.
     */
    private static Intent provideIntent(Context context) {
        String sAndroid = "/Android/data/";
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + sAndroid;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION |
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // pathToUri strips only the literal /storage/emulated/0/ root, so with that storage root
        // the picker opens at Android/data.
        Uri uri = AndroidDataUtil.pathToUri(path);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        return intent;
    }


    // 加载图片
    public static void loadImageFile(Context context,
                                     Uri imageUri, @DrawableRes int placeholderResource,
                                     @DrawableRes int errorResource, ImageView target) {
        // Glide ties the request to the context's lifecycle, shows the placeholder while loading
        // and shows the error drawable if the URI cannot be loaded.
        Glide.with(context)
                .load(imageUri)
                .placeholder(placeholderResource)
                .error(errorResource)
                .into(target);
    }

    // 加载图片并指定尺寸，避免大图占用过多内存
    public static void loadImageFile(Context context,
                                     Uri imageUri, @DrawableRes int placeholderResource,
                                     @DrawableRes int errorResource, int overrideWidth,
                                     int overrideHeight, ImageView target) {
        // Same chain plus override, so Glide decodes to overrideWidth by overrideHeight pixels
        // rather than sizing from the target view.
        Glide.with(context)
                .load(imageUri)
                .placeholder(placeholderResource)
                .error(errorResource)
                .override(overrideWidth, overrideHeight)
                .into(target);
    }
}
