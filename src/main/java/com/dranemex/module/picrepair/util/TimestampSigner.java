/*
 * Hashes the decimal text of a seconds value with SHA-256 and returns 64 lowercase hex characters,
 * two per digest byte. The same seconds always produce the same string.
 */
package com.dranemex.module.picrepair.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Signs the request time of the image socket: SHA-256 hex of the seconds. */
public final class TimestampSigner {
    private TimestampSigner() {
    }

    public static String sign(long timestampSeconds) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(timestampSeconds).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this catch only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
