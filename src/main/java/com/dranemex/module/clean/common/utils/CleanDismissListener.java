/*
 * Callback receiving the position of an item to delete.
 */
package com.dranemex.module.clean.common.utils;

public interface CleanDismissListener {
    void delete(int position);
}
