package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

import java.io.File;

/** External storage: whether it is there, where restored pictures go, media scan requests. */
public class StorageUtils {

    public static boolean haveSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The folder restored pictures are written to. */
    public static String getPicRestorePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "PicRestore";
    }

    /** Asks the media scanner to pick up the file or folder at path. */
    public static void sendSdcardFileBroadcast(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        CommonApplication.getAppContext().sendBroadcast(intent);
    }
}
