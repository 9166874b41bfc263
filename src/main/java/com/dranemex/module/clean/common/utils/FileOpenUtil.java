package com.dranemex.module.clean.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AndroidDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.io.File;

/** Opens a file in another app. */
public class FileOpenUtil {
    public static void openFile(Context context, File file) {
        openFile(context, new PublicCompatFile(file.getAbsolutePath()));
    }

    public static void openFile(Context context, PublicCompatFile file) {
        Intent intent = new FileScanner(context).getOpenIntent(file);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Uri that another app may read: a storage-access file's document Uri, else a content Uri
     * from the app's FileProvider (the manifest's authority com.qtcx.camera.wechatShare): from
     * Android 7 on a file Uri in an intent throws.
     */
    public static Uri getUri(Context context, PublicCompatFile file) {
        if (AndroidDataUtil.isPathSAF_Uri(file.getAbsolutePath())) {
            return file.getDocumentFile().getUri();
        }
        return FileProvider.getUriForFile(context, "com.qtcx.camera.wechatShare", new File(file.getAbsolutePath()));
    }
}
