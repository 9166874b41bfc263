/*
 * Builds a typed view intent through FileScanner and starts it. If no app can handle it or the
 * start throws, the exception is printed and the call returns normally.
 */
package com.dranemex.module.clean.common.utils;

import android.content.Context;
import android.content.Intent;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.io.File;

/** Opens a file in another app. */
public class FileOpenUtil {
    public static void openFile(Context context, File file) {
        // Wraps the File by its absolute path so both overloads share one code path.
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
}
