/*
 * Single-method callback that hands back a result as one string.
 */
package com.dranemex.mgpay.b;

public interface ResultCallback {
    void onResult(String result);
}
