/*
 * Loads files bundled in the app's assets, either as one string or as a decoded Bitmap; each
 * returns null when the asset cannot be opened or read.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * desc:加载assets资源
 */

public class AssetsUtils {

    public static String getJsonFromAssets(Context context, String fileName) {
        AssetManager am = context.getResources().getAssets();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            InputStream is = am.open(fileName);
            byte[] bt = new byte[1024];
            while (true) {
                // Copies in 1024-byte chunks until read returns -1, so the whole file is held in
                // memory.
                int temp = is.read(bt);
                if (temp == -1)
                    break;
                bo.write(bt, 0, temp);
            }
            // The collected bytes are decoded with the platform default charset.
            String content = bo.toString();
            is.close();
            return content;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getBitmapFormAssets(Context context, String fileName) {
        AssetManager am = context.getResources().getAssets();
        Bitmap bitmap = null;
        try {
            InputStream is = am.open(fileName);
            // decodeStream gives null for data it cannot decode, and that null is returned as is.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
