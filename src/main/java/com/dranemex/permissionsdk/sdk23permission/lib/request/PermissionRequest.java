/*
 * Contract for one runtime permission request. Both setters return the same request so calls can
 * be chained, and start() does the checking and prompting; in PermissionRequester, granted
 * receives every requested permission and denied only those still denied.
 */
package com.dranemex.permissionsdk.sdk23permission.lib.request;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * One request for runtime permissions: what to do when all are granted, what to do with those
 * denied, and start() to ask.
 */
public interface PermissionRequest {
    PermissionRequest onGranted(@NonNull Action granted);

    PermissionRequest onDenied(@NonNull Action denied);

    void start();

    /** Receives the permissions of the result. */
    interface Action {
        void onAction(@NonNull List<String> permissions);
    }
}
