/*
 * Carries one boolean result for receivers to branch on. toString prints it as
 * UploadTaskEvent{success=true} or false.
 */
package com.garmedex.armscomponent.commonsdk.core;

/** Event bus message (tag "upload_create_task_success_message"): a repair task was created or not. */
public class UploadTaskEvent {
    public boolean success;

    public UploadTaskEvent(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "UploadTaskEvent{success=" + success + "}";
    }
}
