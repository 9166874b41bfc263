/*
 * Mutable holder that carries a single public download URL string.
 */
package com.seldeno.adlibrary.view;

public class DownloadTarget {
    public String downloadUrl;
}
