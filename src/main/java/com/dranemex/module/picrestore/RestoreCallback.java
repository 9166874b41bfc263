/*
 * Reports how handling of an item ended: success, failure or cancellation.
 */
package com.dranemex.module.picrestore;

public interface RestoreCallback {
    void onSuccess(Object item);
    void onFailure(Object item);
    void onCancel(Object item);
}
