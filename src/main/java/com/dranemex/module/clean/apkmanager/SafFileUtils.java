/*
 * Maps a plain File on secondary external storage to a Storage Access Framework DocumentFile and
 * deletes it through that. getExternalStorageRoots turns the app's per-volume files directories
 * into volume root paths. getStorageRootFor picks the first root that the file's canonical path
 * starts with. createDocumentFile then walks from the tree Uri down the path under that root, one
 * segment at a time. The Uri passed in must be a tree Uri for that volume's root, because segments
 * are resolved from the top of the tree.
 */
package com.dranemex.module.clean.apkmanager;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SafFileUtils {
    @TargetApi(21)

    public static boolean deleteDocument(File file, Uri uri, Context context) {
        try {
            DocumentFile documentFile = createDocumentFile(file, false, context, uri);
            if (documentFile == null || !documentFile.delete()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Example: with root "/storage/ABCD-1234" and the file "/storage/ABCD-1234/Download/a.apk",
     * relativePath is "Download/a.apk". The walk then goes through "Download" and "a.apk". Null is
     * returned when the file lies under no known root, its path cannot be resolved, the Uri is
     * null, or a directory cannot be created.
     */
    public static DocumentFile createDocumentFile(File file, boolean isDirectory, Context context, Uri uri) {
        DocumentFile documentFile;
        boolean isRoot;
        String storageRoot = getStorageRootFor(file, context);
        if (storageRoot == null) {
            return null;
        }
        String relativePath = null;
        try {
            String canonicalPath = file.getCanonicalPath();
            if (storageRoot.equals(canonicalPath)) {
                isRoot = true;
            } else {
                relativePath = canonicalPath.substring(storageRoot.length() + 1);
                isRoot = false;
            }
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            // On any exception other than IOException, the file is treated as the root, and the
            // tree root document itself is returned.
            isRoot = true;
        }
        if (uri == null) {
            return null;
        }
        DocumentFile current = DocumentFile.fromTreeUri(context, uri);
        if (isRoot) {
            return current;
        }
        // The path is split on "/" because canonical paths on Android use that separator.
        String[] parts = relativePath.split("\\/");
        for (int i = 0; i < parts.length; i++) {
            documentFile = current.findFile(parts[i]);
            if (documentFile == null) {
                if (i < parts.length - 1 || isDirectory) {
                    // create the missing directory only once
                    documentFile = current.createDirectory(parts[i]);
                    if (documentFile == null) {
                        return null;
                    }
                } else {
                    // A missing last segment becomes a file with MIME type "image" when
                    // isDirectory is false. If that creation fails, null is returned, because no
                    // further segment is looked up.
                    documentFile = current.createFile("image", parts[i]);
                }
            }
            current = documentFile;
        }
        return current;
    }

    @TargetApi(19)
    public static String getStorageRootFor(File file, Context context) {
        try {
            // The primary volume is never among the roots, so a file on primary storage gives
            // null.
            for (String root : getExternalStorageRoots(context)) {
                if (file.getCanonicalPath().startsWith(root)) {
                    return root;
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    @TargetApi(19)
    public static String[] getExternalStorageRoots(Context context) {
        String canonicalPath;
        List roots = new ArrayList();
        for (File file : context.getExternalFilesDirs("external")) {
            // Null entries and the primary volume's own directory are skipped, so only secondary
            // volumes remain.
            if (!(file == null || file.equals(context.getExternalFilesDir("external")))) {
                // Example: "/storage/ABCD-1234/Android/data/pkg/files/external" is cut to
                // "/storage/ABCD-1234". Entries without "/Android/data" are dropped.
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index >= 0) {
                    String basePath = file.getAbsolutePath().substring(0, index);
                    try {
                        canonicalPath = new File(basePath).getCanonicalPath();
                    } catch (IOException e) {
                        // If canonicalisation fails, the uncanonicalised base path is kept
                        // instead.
                        canonicalPath = basePath;
                    }
                    roots.add(canonicalPath);
                }
            }
        }
        // When no secondary volume is found, this fixed path is the only root, so the array is
        // never empty.
        if (roots.isEmpty()) {
            roots.add("/storage/sdcard1");
        }
        return (String[]) roots.toArray(new String[0]);
    }
}
