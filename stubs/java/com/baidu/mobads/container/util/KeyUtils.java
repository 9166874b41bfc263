// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class KeyUtils {
    private KeyUtils() {
    }

    /** The MD5 hex of the text, as a cache key. */
    public static String toKey(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }
}
