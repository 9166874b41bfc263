/*
 * Single-method callback that receives the boolean outcome of purchase verification.
 */
package com.garmedex.armscomponent.commonservice.task.service;

public interface ResultCallback {
    void onSuccess(boolean success);
}
