/*
 * Wraps FileProvider.getUriForFile with a fixed authority, which must match the provider's
 * manifest entry; the file must also lie under a path the provider shares, or the call throws.
 */
package com.dranemex.imagepicker.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** The picker's FileProvider (manifest authority com.dranemex.imagepicker.fileprovider). */
public class PickerFileProvider extends FileProvider {
    public static final String AUTHORITY = "com.dranemex.imagepicker.fileprovider";

    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
