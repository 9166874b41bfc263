/*
 * Immutable wrapper around one File. The reference is set once at construction, and null is
 * accepted.
 */
package com.dranemex.module.picrestore.mvp.ui.bean;

import java.io.File;

/** One file of the restore history (DCIM/Camera). */
public class ImgInfo {
    private final File file;

    public ImgInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
