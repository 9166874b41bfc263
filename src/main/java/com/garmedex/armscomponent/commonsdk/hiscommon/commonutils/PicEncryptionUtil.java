/*
 * Encrypts or decrypts a file in place with AES in CBC mode with PKCS5 padding: it reads the whole
 * file into memory, transforms it and writes the result back to the same path. The key string's
 * bytes serve as both the AES key and the IV, so they must be exactly 16 bytes; any other length
 * makes init throw and the method return false.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PicEncryptionUtil {
    public static boolean decryptImage(String path, String key) {
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 2 is Cipher.DECRYPT_MODE; key.getBytes() uses the platform default charset, so
            // the same string must give the same bytes on both sides.
            cipher.init(2, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(key.getBytes()));
            // doFinal runs before the output stream opens, so if it throws, for example on a
            // padding error from a wrong key, the original file is left unchanged.
            buffer = cipher.doFinal(buffer);
            file = new File(path);
            FileOutputStream writeStream = new FileOutputStream(file);
            writeStream.write(buffer);
            fis.close();
            writeStream.close();
            return true;
        } catch (Exception e) {
            // Any failure, including a missing file or a wrong key length, is printed and reported
            // as false.
            e.printStackTrace();
            return false;
        }
    }

    public static boolean encryptImage(String path, String key) {
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE; padding makes the output 1 to 16 bytes longer than
            // the input, e.g. 100 bytes become 112 and 32 become 48.
            cipher.init(1, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(key.getBytes()));
            buffer = cipher.doFinal(buffer);
            file = new File(path);
            FileOutputStream writeStream = new FileOutputStream(file);
            writeStream.write(buffer);
            fis.close();
            writeStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
