/*
 * Lists a folder's direct children as maps of display fields and builds view intents for
 * PublicCompatFile entries. getOpenIntent types the intent by file extension and takes its Uri
 * from FileOpenUtil.getUri.
 */
package com.dranemex.module.clean.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Lists a folder for the folder browser: one map per entry with the keys the list and the sorter
 * read (FILE, title, count, time, isDir, size, image).
 */
public class FileScanner {
    private final Context context;

    public FileScanner(Context context) {
        this.context = context;
    }

    public ArrayList<HashMap<String, Object>> getFileList(String path) {
        // Null is returned both for a null path and for a folder that cannot be listed; an empty
        // folder gives an empty list.
        if (path == null) {
            return null;
        }
        PublicCompatFile dir = new PublicCompatFile(path);
        PublicCompatFile[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (PublicCompatFile f : files) {
            HashMap<String, Object> map = new HashMap<>();
            boolean isDir = f.isDirectory();
            map.put("FILE", f);
            map.put("title", f.getName());
            // Only directories are read one level deeper, to fill count. An unlistable subfolder
            // counts as 0, and a file gets an empty string.
            PublicCompatFile[] children = isDir ? f.listFiles() : null;
            map.put("count", isDir ? String.valueOf(children == null ? 0 : children.length) : "");
            map.put("time", new Date(f.lastModified()));
            map.put("isDir", isDir);
            // A folder's size is stored as 0, not the total of its contents.
            map.put("size", isDir ? 0L : f.length());
            map.put("isChecked", false);
            map.put("image", isDir ? android.R.drawable.ic_menu_more : android.R.drawable.ic_menu_agenda);
            list.add(map);
        }
        return list;
    }

    /** A view intent for the file, typed by its extension. */
    public Intent getOpenIntent(PublicCompatFile file) {
        String name = file.getName();
        // The extension is the text after the last dot, lower-cased with Locale.ROOT so the device
        // locale does not matter: Photo.JPG gives jpg, and a name without a dot gives an empty
        // extension.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting from a non-activity Context, and the read grant lets the
        // receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileOpenUtil.getUri(context, file), type == null ? "*/*" : type);
        return intent;
    }
}
