/*
 * Both public methods build the same ACTION_SEND image intent and differ only in the target
 * activity inside the WeChat package. share turns the file into a URI string through AppUtils,
 * aims the intent at that activity and launches it. If the app is missing, it shows a short toast
 * instead.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.io.File;

/** Shares a picture to WeChat: to a chat, or to Moments. */
public class ShareUtils {
    private static final String WX_PACKAGE = "com.tencent.mm";

    public static void shareToWx(Context context, String path) {
        share(context, path, "com.tencent.mm.ui.tools.ShareImgUI");
    }

    public static void shareToMoments(Context context, String path) {
        share(context, path, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    private static void share(Context context, String path, String screen) {
        String uri = AppUtils.getFileUri(context, new File(path));
        // A null URI ends the share silently, without a toast.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WX_PACKAGE, screen));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // NEW_TASK lets a non-Activity context start the screen, and the read grant lets the
        // receiving app open the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
