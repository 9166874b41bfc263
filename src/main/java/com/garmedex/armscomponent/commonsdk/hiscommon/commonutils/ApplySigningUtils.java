/*
 * Produces a package's signing fingerprint. getRawSignature fetches the signatures from
 * PackageManager, and getRawSignatureStr hashes the first signature's bytes with MD5, rendering
 * the 16-byte digest as 32 lowercase hex characters with no separators.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 获取应用签名的帮助类
 */
public class ApplySigningUtils {
    /**
     * Returns null for a null or empty package name, or for a package that PackageManager does not
     * know.
     */
    public static Signature[] getRawSignature(Context context, String packageName) {
        if ((packageName == null) || (packageName.length() == 0)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        return packageInfo.signatures;

    }

    public static String getRawSignatureStr(Context context, String packageName) {
        try {
            // A null or empty signature array makes this line throw; the catch turns that, or a
            // missing MD5 algorithm, into a null result.
            return getSignValidString(getRawSignature(context, packageName)[0].toByteArray());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String getSignValidString(byte[] bytes)
            throws NoSuchAlgorithmException {
        //获取md5实例对象
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        //把签名字符数组转换为16进制字符串
        md5.update(bytes);
        return toHexString(md5.digest());
    }

    private static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(2 * bytes.length);
        // The loop has no condition and ends only by returning once i reaches the array length.
        for (int i = 0; ; ++i) {
            if (i >= bytes.length) {
                return hex.toString();
            }
            // Masking with 0xFF turns the signed byte into 0..255; values below 16 give one digit
            // and get a leading zero, so 0x0A becomes 0a and -1 becomes ff.
            String byteHex = Integer.toString(0xFF & bytes[i], 16);
            if (byteHex.length() == 1)
                byteHex = "0" + byteHex;
            hex.append(byteHex);
        }
    }
}
