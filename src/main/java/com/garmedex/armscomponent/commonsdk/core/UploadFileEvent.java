/*
 * Carries one file path, stored unchecked, for receivers to open.
 */
package com.garmedex.armscomponent.commonsdk.core;

/** Event bus message (tag "chat_upload_file_status"): the picture chosen for upload. */
public class UploadFileEvent {
    public String path;

    public UploadFileEvent(String path) {
        this.path = path;
    }
}
