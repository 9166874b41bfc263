/*
 * Constants shared by the safe box code; SAFE_BOX_DIR is the same string as VIDEO_PATH, so the two
 * always move together.
 */
package com.dranemex.imagepicker.config;

/** Where the safe box keeps its files (under external storage) and the key its pictures use. */
public class CryptoConfig {
    public static final String AES_KEY = "dranemexSafeBox1";
    public static final String IMAGE_PATH = "/.safebox/";
    public static final String VIDEO_PATH = "/.safeboxvideo/";
    public static final String SAFE_BOX_DIR = VIDEO_PATH;
}
