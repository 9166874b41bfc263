/*
 * Helpers for reaching the shared Android/data folder through the storage access framework.
 * getDocumentFile turns a path into a tree DocumentFile. hasPersistedPermission checks whether a
 * read grant for the matching tree URI has already been kept. requestDirectoryAccess opens the
 * folder picker to obtain that grant and then starts a guide screen.
 */
package com.dranemex.permissionsdk.sdk23permission;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.dranemex.permissionsdk.sdk23permission.permission.PermissionDataActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;

import java.util.List;

/**
 *  读取 Android/data 目录的工具类
 */
public class DocumentTreeUtil {

    /**
     * 获取文件 DocumentFile
     *
     * @param context   上下文
     * @param path  完整路径
     * @return  返回DocumentFile
     */
    public static DocumentFile getDocumentFile(Context context,String path){
        Uri uri = AndroidDataUtil.pathToUri(path);
        return DocumentFile.fromTreeUri(context,uri);
    }

    public static boolean hasPersistedPermission(Context context,String path) {
        // Tree URI for primary:Android/data, with ':' and '/' percent-encoded; a path such as
        // com.example becomes ...data%2Fcom.example.
        String uri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
        if (!TextUtils.isEmpty(path)){
            uri = uri + "%2F" + path;
        }

        ContentResolver contentResolver = context.getContentResolver();
        // 已持久化的授权
        List<UriPermission> uriPermissions = contentResolver.getPersistedUriPermissions();

        boolean result = false;

        // Only an exact string match counts: a grant on a parent folder, or a path encoded
        // differently, is not accepted.
        for (UriPermission uriPermission : uriPermissions) {
            if (uriPermission.isReadPermission()){
                 result = uriPermission.getUri().toString().equals(uri);
            }
            if (result){
                break;
            }
        }
        return result;
    }

    /**
     * Root of external storage, with a trailing slash.
     */
    public static String externalDataPath = Environment.getExternalStorageDirectory().getPath() + "/";

    public static void requestDirectoryAccess(String path,Activity activity, int reqCode,int type) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // EXTRA_INITIAL_URI exists only from Android 8.0; older pickers open at their own default
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, AndroidDataUtil.pathToUri(path));
        }
        activity.startActivityForResult(intent, reqCode);
        // The picker's result returns to the calling activity under reqCode; type is passed on to
        // PermissionDataActivity.
        PermissionDataActivity.start(activity,type);
    }
}
