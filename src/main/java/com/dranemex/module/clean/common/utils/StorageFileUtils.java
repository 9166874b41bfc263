package com.dranemex.module.clean.common.utils;

import android.os.Environment;

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Storage helpers of the incremental scans. */
public class StorageFileUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The siblings that come after the given path in name order, where an interrupted scan goes
     * on; null when the path has no parent to list.
     */
    public static PublicCompatFile[] listFilesAfter(String path) {
        PublicCompatFile current = new PublicCompatFile(path);
        PublicCompatFile parent = current.getParentFile();
        if (parent == null) {
            return null;
        }
        PublicCompatFile[] siblings = parent.listFiles();
        if (siblings == null) {
            return null;
        }
        Arrays.sort(siblings, Comparator.comparing(PublicCompatFile::getName));
        List<PublicCompatFile> after = new ArrayList<>();
        for (PublicCompatFile f : siblings) {
            if (f.getName().compareTo(current.getName()) > 0) {
                after.add(f);
            }
        }
        return after.toArray(new PublicCompatFile[0]);
    }
}
