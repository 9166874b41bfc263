/*
 * Callback receiving the position of an item to dismiss.
 */
package com.dranemex.module.clean.common.utils;

public interface DismissCallback {
    void dismiss(int position);
}
