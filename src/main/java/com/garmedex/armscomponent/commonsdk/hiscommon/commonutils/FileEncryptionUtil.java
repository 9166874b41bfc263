/*
 * Encrypts and decrypts whole files in memory with AES/CBC/PKCS5 padding, building a fresh Cipher
 * on each call. The key string's bytes serve as both key and IV. Each public method reads the full
 * file into one array and transforms it with one doFinal, then either writes the result or decodes
 * it as a picture. Failure is printed and reported as false or null.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES copies of the user's files (the safe box), the same cipher as PicEncryptionUtil.
 * decryptStr / decryptStrlist stand for the decoding of hidden strings (preset scan paths): no
 * decoder is written for those; they hand back what they are given.
 */
public class FileEncryptionUtil {

    /** Hidden string: no decoder; the string comes back as given. */
    public static String decryptStr(String str, String key) {
        return str;
    }

    /** Hidden string in parts: no decoder; the parts come back joined, as given. */
    public static String decryptStrlist(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Writes an AES copy of the file at fromPath to toPath. */
    public static boolean aesEncrypt(String fromPath, String toPath, String key) {
        try {
            write(toPath, cipher(Cipher.ENCRYPT_MODE, key).doFinal(read(fromPath)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The picture in the AES file at path, or null if it can't be read. */
    public static Bitmap aesDecryptBitmap(String path, String key) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(read(path));
            // decodeByteArray yields null for bytes that are not a picture, and that null passes
            // straight through.
            return BitmapFactory.decodeByteArray(plain, 0, plain.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        // The key's bytes, in the platform charset, must number 16. That is the IV length CBC
        // needs and also a valid AES key size; any other length throws here, and the caller then
        // returns false or null.
        cipher.init(mode, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(key.getBytes()));
        return cipher;
    }

    private static byte[] read(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized from the file's reported length, and the loop fills it until it is
        // full or the stream ends.
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < buffer.length) {
                int n = in.read(buffer, off, buffer.length - off);
                // A stream shorter than the reported length leaves the tail of the buffer as
                // zeros.
                if (n < 0) break;
                off += n;
            }
        }
        return buffer;
    }

    private static void write(String path, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
    }
}
