// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util.cache;

import java.io.File;

/** An opened cache folder; files are found under their name in the folder. */
public class CacheInfo {
    public final boolean indexed;
    private final String rootPath;

    CacheInfo(String rootPath, boolean indexed) {
        this.rootPath = rootPath;
        this.indexed = indexed;
    }

    public String getRootPath() {
        return rootPath;
    }

    public CacheResult<File> find(String path) {
        File f = new File(rootPath + path);
        return f.exists() ? new CacheResult<>(f) : null;
    }
}
