/*
 * Keeps two lists in shared preferences, one of file paths and one of blob hashes, that picture
 * restore is told to ignore, and offers path helpers for the camera folder and for picking a free
 * file name. Each add reads the whole stored list, appends the value if it is absent and writes
 * the whole list back. The getters never return null: a missing preference yields a new empty
 * list.
 */
package com.dranemex.module.picrestore;

import android.os.Environment;
import android.text.TextUtils;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;

public class PicRestoreUtils {
    /**
     * Preference keys for the two lists; renaming either leaves lists already saved under the old
     * key unread.
     */
    private static String ignorePathPrefKey = "PIC_RESTORE_IGNORE_PATH";
    private static String ignoreBlobPathPrefKey = "PIC_RESTORE_IGNORE_BLOB_PATH";

    /**
     * Unlike addIgnorePath, no empty check is made here, so a null or empty hash is stored like
     * any other; the list is written back even when the hash was already present.
     */
    public static void addIgnoreBlobHash(String hashCode) {
        ArrayList<String> ignoreBlobPicHashCodes = getIgnoreBlobHashes();
        if (!ignoreBlobPicHashCodes.contains(hashCode)) {
            Timber.tag("deleteData").d("PicRestoreUtils  addIgnoreBlobPicHashCode 删除blob时添加  : " + hashCode);
            ignoreBlobPicHashCodes.add(hashCode);
        }
        PrefsUtil.getInstance().putListString(ignoreBlobPathPrefKey, ignoreBlobPicHashCodes);
    }

    public static void addIgnorePath(String filePath) {
        // Null or empty paths are dropped before the preference is read.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        ArrayList<String> ignorePaths = getIgnorePaths();
        if (!ignorePaths.contains(filePath)) {
            ignorePaths.add(filePath);
        }
        PrefsUtil.getInstance().putListString(ignorePathPrefKey, ignorePaths);
    }

    public static String getCameraDirPath() {
        // Built from the external storage root plus DCIM and Camera, ending in a separator so a
        // file name can be appended directly.
        return Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
    }

    public static ArrayList<String> getIgnoreBlobHashes() {
        ArrayList<String> listString = PrefsUtil.getInstance().getListString(ignoreBlobPathPrefKey);
        // A missing preference gives null, which becomes an empty list so callers can add to it at
        // once.
        if (listString == null) {
            return new ArrayList();
        }
        return listString;
    }

    public static ArrayList<String> getIgnorePaths() {
        ArrayList<String> listString = PrefsUtil.getInstance().getListString(ignorePathPrefKey);
        if (listString == null) {
            return new ArrayList();
        }
        return listString;
    }

    /**
     * Recurses until a free name is found: "a.jpg" becomes "a(1).jpg", then "a(2).jpg". The name
     * must contain a dot or substring throws; parentheses that do not hold an int at the end of the
     * base name get a new "(1)" appended.
     */
    public static String getUniqueFileName(String dirPath, String fileName) {
        if (!new File(dirPath, fileName).exists()) {
            return fileName;
        }
        String baseName = fileName.substring(0, fileName.lastIndexOf("."));
        String extension = fileName.substring(fileName.lastIndexOf("."));
        int openParenIndex = fileName.lastIndexOf("(");
        int closeParenIndex = fileName.lastIndexOf(")");
        // The parenthesis indexes come from the full name but are applied to the base name, so "("
        // and ")" are only used as a counter when they close the base name.
        int counter = parseCounter(baseName, openParenIndex, closeParenIndex);
        if (counter >= 0) {
            // A non-negative counter means ')' is the last char of baseName and '(' comes before
            // it, so openParenIndex lies inside baseName; "a(2).jpg" gives base "a(2)", indexes 1
            // and 3, counter 2 and the next try "a(3).jpg".
            return getUniqueFileName(dirPath, baseName.substring(0, openParenIndex) + "(" + (counter + 1) + ")" + extension);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(baseName);
            sb.append("(1)");
            sb.append(extension);
            return getUniqueFileName(dirPath, sb.toString());
        }
    }

    private static int parseCounter(String baseName, int openParenIndex, int closeParenIndex) {
        // Returns -1 when there is no '(', when it comes after ')', or when ')' is not the base
        // name's last char, as in "a(2)x"; a counter written as "(-1)" parses to -1 and also
        // counts as none.
        if (openParenIndex == -1 || openParenIndex > closeParenIndex || closeParenIndex != baseName.length() - 1) {
            return -1;
        }
        try {
            return Integer.parseInt(baseName.substring(openParenIndex + 1, closeParenIndex));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
