/*
 * Gathers static Android helpers that the app calls one at a time: file-size formatting, MD5
 * signing, clipboard access, device and network lookups, launching apps and checking click timing.
 * Most methods stand alone, but several share static state. Device strings, the PackageManager and
 * the MAC address are cached in static fields and filled on first use. The lazily built
 * DecimalFormat pair is reused by the size formatters. One click timestamp is shared by both
 * fast-click checks. getCurrentPackageType maps the running package name to a PACKAGE_FOR_* code,
 * and isMainFunc, isHaveRestoreFuncApp and isRepairVipSelect branch on that code.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.hiscommon.entity.EmptyEntity;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Holds the time in milliseconds of the last click that was accepted. isFastClick and
     * isFastTwoSecondClick both read and write it, so a click accepted by one moves the reference
     * point for the other. It starts at 0, so the first call of either always passes.
     */
    private static long CLEAN_DELAY_CLICK_FAST = 0;
    /**
     * PACKAGE_FOR_* values are the codes that getCurrentPackageType returns, one per known package
     * name. Methods such as isMainFunc compare against them, so each code must stay distinct.
     */
    public static int PACKAGE_FOR_PIC = 1;
    public static int PACKAGE_FOR_CLEAN = 2;
    public static int PACKAGE_FOR_MYMV = 3;
    public static int PACKAGE_FOR_STAR = 4;
    public static int PACKAGE_FOR_WIFI = 5;
    public static int PACKAGE_FOR_PICMONKEY = 6;
    public static int PACKAGE_FOR_HEALTHY = 7;
    public static int PACKAGE_FOR_LOCKAPP = 8;
    public static int PACKAGE_FOR_PICLEMON = 9;
    public static int PACKAGE_FOR_PHONEMASTER = 10;
    public static int PACKAGE_FOR_PICTOMATO = 11;
    public static int PACKAGE_FOR_RELEASEPHONE = 12;
    public static int PACKAGE_FOR_SCANMASTER = 13;
    public static int PACKAGE_FOR_LEMONSCAN = 14;
    public static int PACKAGE_FOR_DOCMANAGER = 15;
    public static String PDF_FREE_USE_VIP_KEY = "激动人心的时刻，速抢\uD83D\uDC49 ￥oBb2ed49ne￥，进入「PDF文档管家」，限时解锁专属权益，享受更多服务，这份特别，只属于你，福利多多，抓紧时间！\uD83D\uDD25";
    /**
     * The same code text also appears inside PDF_FREE_USE_VIP_KEY, so changing only one of the two
     * makes them differ.
     */
    public static String REQUEST_EXCHANGE_CODE = "oBb2ed49ne";
    /**
     * Returned by getCurrentPackageType when the package name matches none of the known ones.
     * isMainFunc treats this code as allowing every function.
     */
    public static int PACKAGE_FOR_NULL = 0;
    /**
     * Compared against the brand string returned by the reflective getOsBrand call in isHarmonyOS.
     */
    private static final String HARMONY_OS = "harmony";
    /**
     * Caches for device strings. A null or empty value means "not computed yet", so each getter
     * recomputes while the cache is still empty.
     */
    private static String getNetOperator;
    private static String getAndroidOSVersion;
    private static String getPhoneModel;
    private static String getAndroidDeviceProduct;
    /**
     * Filled once from the first Context passed to getPackManager and reused for every later call.
     */
    private static PackageManager sPackageManager;
    /**
     * Created lazily by the size formatters and then shared. Their patterns "0.0" and "0.00"
     * always print at least one or two fraction digits.
     */
    private static DecimalFormat oneDecimalFormat;
    private static DecimalFormat twoDecimalFormat;
    /**
     * Caches the first MAC address found that is not the default. While it is empty,
     * newGetMacAddress queries all three sources again.
     */
    private static String newGetMacAddress;

    /**
     * Wraps the bitmap in a BitmapDrawable built without a Resources object.
     */
    public static Drawable bitmapToDrawable(Bitmap bm) {
        BitmapDrawable bd = new BitmapDrawable(bm);
        return bd;
    }

    /**
     * True on API level 24 (Android N) and later.
     */
    public static boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Returns the lowercase hex MD5 of the app's first signing certificate, 32 characters long.
     * Any failure returns a fixed message text instead of a hash.
     */
    public static String checkSignString(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            // If the array holds more than one signature, the later ones are ignored. Only index 0
            // is hashed.
            Signature[] signs = packageInfo.signatures;
            // 这里只取了第一个签名
            Signature sign = signs[0];
            CharSequence sb = new StringBuffer();
            // 计算签名MD5值
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(sign.toByteArray());
            byte[] b = md.digest();
            // 以下是把MD5值字节数组转换为对应的十六进制字符串
            for (int i = 0; i < b.length; i++) {
                // The & 0xFF maps a signed byte into 0–255, and a single hex digit gets a leading
                // "0". For example, byte 10 gives "0a" and byte -1 gives "ff", so each byte adds
                // exactly two characters.
                String s = Integer.toHexString(b[i] & 0xFF);
                if (s.length() == 1) {
                    ((StringBuffer) sb).append("0");
                    ((StringBuffer) sb).append(Integer.toHexString(b[i] & 0xFF));
                } else {
                    ((StringBuffer) sb).append(Integer.toHexString(b[i] & 0xFF));
                }
            }
            return String.valueOf(sb);
        } catch (Exception e) {
            Logger.iCatch(Logger.TAG, Logger.ZYTAG, "AppUtil-checkSignString-3317-获取不到当做正确来处理,获取到了发现不对才当成签名异常的包", e);
            // Callers compare against this fixed text, which can never equal a 32-character hex
            // digest.
            return "未获取到签名";
        }
    }


    /**
     * 清除剪切板
     */
    public static void clearClipboard(Context context) {
        // Clears the clipboard by replacing the primary clip with an empty plain-text clip.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clipData = android.content.ClipData.newPlainText("", "");
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * 复制文字
     */
    public static void copyText(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The label "Label" is only clip metadata. Readers such as getCopyText use only the text
        // of item 0.
        android.content.ClipData clipData = android.content.ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clipData);
    }


    /**
     * unicode 转字符串
     *
     * @return 转化后的字符串
     */
    public static String decodeUni(String unicodeStr) {
        // A null input returns null, while an empty string returns an empty string.
        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                if ((i < maxLoop - 5)
                        && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
                    try {
                        retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                        // The step skips the 'u' and the four hex digits, and the loop's own i++
                        // moves past the backslash. In the example, "0041" parses to 65 and
                        // appends 'A', then i moves from 1 to 7, so the output is "xAy".
                        i += 5;
                    } catch (NumberFormatException e) {
                        // If the four characters are not valid hex, only the backslash is
                        // appended. The 'u' and the following characters are then copied one at a
                        // time on later turns of the loop.
                        retBuf.append(unicodeStr.charAt(i));
                    }
                else {
                    retBuf.append(unicodeStr.charAt(i));
                }
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {
        // Returns false for null or missing files. Otherwise it returns whatever File.delete
        // reports.
        if (file != null && file.exists())
            return file.delete();
        return false;
    }

    /**
     * Drawable转换成Bitmap
     *
     * @return Bitmap
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        // Only a BitmapDrawable yields its bitmap, which is the same Bitmap object and not a copy.
        // Any other Drawable type, or null, gives null.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else
            return null;
    }

    /**
     * 把字符串转为32位MD5加密
     */
    public static String encrypt32(String str) {
        // Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
        // characters. getSignatureByMap relies on this method for its signature.
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes());
            // digest()返回16字节的md5 hash值
            byte[] b = md.digest();
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                int i = b[offset];
                // Adding 256 turns a negative byte into 0–255. For example, -1 becomes 255 and
                // prints as "ff". Values below 16 get a leading "0", so each byte always gives two
                // characters.
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (Exception e) {
            // A checked failure, or the NullPointerException from a null str, is rethrown
            // unchecked. Callers therefore get no fallback value.
            throw new RuntimeException(e);
        }
    }

    public static boolean existsFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Emits one {number, unit} pair, using binary (1024-based) unit boundaries. The work runs on
     * the io scheduler and the result is delivered on the Android main thread. The emitter calls
     * onNext once and never completes, so subscribers get exactly one item.
     */
    public static Observable<String[]> formatFileSizeAsync(long fileS) {
        return Observable.create((ObservableEmitter<String[]> e) ->
        {
            {
                // These share the class-wide format instances with the synchronous formatters
                // below.
                if (oneDecimalFormat == null) {
                    oneDecimalFormat = new DecimalFormat("0.0");
                }
                if (twoDecimalFormat == null) {
                    twoDecimalFormat = new DecimalFormat("0.00");
                }
                String[] fileSizeStr = new String[2];
                // A nonzero value of fileS >> 30 means at least 1 GiB (1,073,741,824 bytes). The
                // tests below then pick the precision: whole numbers from 100 GiB, one decimal
                // from 10 GiB, and two decimals below that.
                long tfileS = fileS >> 30;
                if (tfileS > 0) {
                    // Worked example: 5,000,000,000 bytes gives 4 from the shift and is under 10
                    // GiB. The value (5e9 >> 20) = 4768 is divided by 1024 to get 4.656, which is
                    // emitted as {"4.66","GB"}.
                    if (fileS >= 1024 * 1024 * 1024 * 100L) {
                        fileSizeStr[0] = String.valueOf(tfileS);
                    } else if (fileS >= 1024 * 1024 * 1024 * 10L) {
                        fileSizeStr[0] = oneDecimalFormat.format((fileS >> 20) / 1024f);
                    } else
                        fileSizeStr[0] = twoDecimalFormat.format((fileS >> 20) / 1024f);
                    fileSizeStr[1] = "GB";
                } else {
                    // The MB range runs from 1 MiB to under 1 GiB. For example, 3,000,000 bytes
                    // gives (3e6 >> 10) = 2929, and 2929 / 1024 = 2.86, so the result is
                    // {"2.9","MB"}. From 100 MiB up, the shifted integer is used as is.
                    tfileS = fileS >> 20;
                    if (tfileS > 0) {
                        if (fileS >= 1024 * 1024 * 100L) {
                            fileSizeStr[0] = String.valueOf(tfileS);
                        } else
                            fileSizeStr[0] = oneDecimalFormat.format((fileS >> 10) / 1024f);
                        fileSizeStr[1] = "MB";
                    } else {
                        // The KB range runs from 1024 bytes to under 1 MiB. For example, 1,030,000
                        // bytes gives {"1005","KB"} here, while formetFileSizeArray reports that
                        // same size as MB.
                        tfileS = fileS >> 10;
                        if (tfileS > 0) {
                            if (fileS >= 1024 * 100L) {
                                fileSizeStr[0] = String.valueOf(tfileS);
                            } else
                                fileSizeStr[0] = oneDecimalFormat.format(fileS / 1024f);
                            fileSizeStr[1] = "KB";
                        } else {
                            if (fileS > 0) {
                                // Byte counts below 1024 still go through the "0.0" pattern, so
                                // 500 becomes {"500.0","B"}. Zero and negative sizes become
                                // {"0","B"}.
                                fileSizeStr[0] = oneDecimalFormat.format(fileS);
                                fileSizeStr[1] = "B";
                            } else {
                                fileSizeStr[0] = "0";
                                fileSizeStr[1] = "B";
                            }
                        }
                    }
                }
                // The single emission happens inside the create lambda, so each subscription
                // recomputes the result.
                e.onNext(fileSizeStr);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Formats a size as number plus unit, using 1024-based division but 1000-based cutoffs.
     * isNumber=true drops fractions: 1536 bytes gives "2KB" because DecimalFormat rounds
     * half-even, and false gives "1.5KB".
     */
    public static String formetFileSize(long fileS, boolean isNumber) {
        DecimalFormat df;
        if (isNumber) {
            df = new DecimalFormat("0");
        } else
            df = new DecimalFormat("0.0");
        String fileSizeString = "";
        // With the KB cutoff at 1024*1000, a value such as 1,023,999 bytes still prints in KB
        // ("1000.0KB") instead of switching to MB at 1024 KB.
        long k0 = 1024 * 1000L;
        if (fileS <= 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format(fileS) + "B";
        } else if (fileS < k0) {
            // The cast to float keeps the fraction; 1536 / 1024 = 1.5 before formatting.
            fileSizeString = df.format((float) fileS / 1024) + "KB";
        } else if (fileS < 1024 * 1024 * 1000) {
            fileSizeString = df.format((fileS >> 10) / 1024f) + "MB";
        } else {
            DecimalFormat df1 = new DecimalFormat("0.00");
            // The GB branch always uses two decimals, whatever isNumber says. For example,
            // 2,000,000,000 bytes gives 1907 / 1024 = 1.86, printed as "1.86GB".
            fileSizeString = df1.format((fileS >> 20) / 1024f) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Same {number, unit} output as formatFileSizeAsync, but computed synchronously and with
     * decimal-style cutoffs (1000, 1024*1000, 1024*1024*1000). The two can therefore differ near
     * unit boundaries.
     */
    public static String[] formetFileSizeArray(long fileS) {
        if (oneDecimalFormat == null) {
            oneDecimalFormat = new DecimalFormat("0.0");
        }
        if (twoDecimalFormat == null) {
            twoDecimalFormat = new DecimalFormat("0.00");
        }
        String[] fileSizeStr = new String[2];
        if (fileS <= 0) {
            fileSizeStr[0] = "0";
            fileSizeStr[1] = "B";
        } else if (fileS < 1000) {
            fileSizeStr[0] = oneDecimalFormat.format(fileS);
            fileSizeStr[1] = "B";
        } else if (fileS < 1024 * 1000L) {
            if (fileS >= 1024 * 100L) {
                fileSizeStr[0] = String.valueOf(fileS >> 10);
            } else
                fileSizeStr[0] = oneDecimalFormat.format(fileS / 1024f);
            fileSizeStr[1] = "KB";
        } else if (fileS < 1024 * 1024 * 1000) {
            if (fileS >= 1024 * 1024 * 100L) {
                fileSizeStr[0] = String.valueOf(fileS >> 20);
            } else
                fileSizeStr[0] = oneDecimalFormat.format((fileS >> 10) / 1024f);
            fileSizeStr[1] = "MB";
        } else {
            // The GB precision tiers match formatFileSizeAsync: an integer from 100 GiB, one
            // decimal from 10 GiB, and two decimals below that.
            if (fileS >= 1024 * 1024 * 1024 * 100L) {
                fileSizeStr[0] = String.valueOf(fileS >> 30);
            } else if (fileS >= 1024 * 1024 * 1024 * 10L) {
                fileSizeStr[0] = oneDecimalFormat.format((fileS >> 20) / 1024f);
            } else
                fileSizeStr[0] = twoDecimalFormat.format((fileS >> 20) / 1024f);
            fileSizeStr[1] = "GB";
        }
        return fileSizeStr;
    }

    /**
     * 格式化文件大小，数字部分只保留约三位有效数字
     *
     * @param fileS 文件大小（字节）
     * @return 带单位的文件大小字符串
     */

    public static String formetSizeThreeNumber(long fileS) {
        // Produces a single "numberUNIT" string with roughly three significant digits, using the
        // same cutoffs as formetFileSizeArray. The GB branch has no integer tier, so 200 GiB
        // prints as "200.0GB".
        if (oneDecimalFormat == null) {
            oneDecimalFormat = new DecimalFormat("0.0");
        }
        if (twoDecimalFormat == null) {
            twoDecimalFormat = new DecimalFormat("0.00");
        }
        String fileSizeString = "";
        if (fileS <= 0) {
            fileSizeString = "0B";
        } else if (fileS < 1000) {
            // Bytes are concatenated directly without DecimalFormat, so 999 gives "999B" with no
            // fraction.
            fileSizeString = fileS + "B";
        } else if (fileS < 1024 * 1000L) {
            if (fileS >= 1024 * 100L) {
                fileSizeString = (fileS >> 10) + "KB";
            } else
                fileSizeString = oneDecimalFormat.format(fileS / 1024f) + "KB";
        } else if (fileS < 1024 * 1024 * 1000) {
            if (fileS >= 1024 * 1024 * 100L) {
                fileSizeString = (fileS >> 20) + "MB";
            } else
                fileSizeString = oneDecimalFormat.format((fileS >> 10) / 1024f) + "MB";
        } else {
            // For example, 2,000,000,000 bytes is under 10 GiB and gives 1907 / 1024 = 1.86, so
            // the result is "1.86GB".
            if (fileS >= 1024 * 1024 * 1024 * 10L) {
                fileSizeString = oneDecimalFormat.format((fileS >> 20) / 1024f) + "GB";
            } else
                fileSizeString = twoDecimalFormat.format((fileS >> 20) / 1024f) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Same numbers and cutoffs as formetSizeThreeNumber, but an "=" separates the value from the
     * unit. For example, 2,000,000,000 gives "1.86=GB", which can be split on "=" into two parts.
     */
    public static String formetSizeThreeNumberStr(long fileS) {
        if (oneDecimalFormat == null) {
            oneDecimalFormat = new DecimalFormat("0.0");
        }
        if (twoDecimalFormat == null) {
            twoDecimalFormat = new DecimalFormat("0.00");
        }
        String fileSizeString = "";
        if (fileS <= 0) {
            // The zero and negative case also keeps the separator, so split("=") always yields two
            // parts.
            fileSizeString = "0=B";
        } else if (fileS < 1000) {
            fileSizeString = fileS + "=B";
        } else if (fileS < 1024 * 1000L) {
            if (fileS >= 1024 * 100L) {
                fileSizeString = (fileS >> 10) + "=KB";
            } else
                fileSizeString = oneDecimalFormat.format(fileS / 1024f) + "=KB";
        } else if (fileS < 1024 * 1024 * 1000) {
            if (fileS >= 1024 * 1024 * 100L) {
                fileSizeString = (fileS >> 20) + "=MB";
            } else
                fileSizeString = oneDecimalFormat.format((fileS >> 10) / 1024f) + "=MB";
        } else {
            if (fileS >= 1024 * 1024 * 1024 * 10L) {
                fileSizeString = oneDecimalFormat.format((fileS >> 20) / 1024f) + "=GB";
            } else
                fileSizeString = twoDecimalFormat.format((fileS >> 20) / 1024f) + "=GB";
        }
        return fileSizeString;
    }

    /**
     * Uses local DecimalFormat instances instead of the shared static ones, and returns the value
     * and unit as separate elements. The cutoffs match formetSizeThreeNumber.
     */
    public static String[] formetSizeThreeNumberWithUnit(long fileS) {
        DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
        DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
        String fileSizeString[] = new String[2];
        if (fileS <= 0) {
            fileSizeString[0] = "0";
            fileSizeString[1] = "B";
        } else if (fileS < 1000) {
            // Appending "" converts the long to a String. For example, 512 gives {"512","B"} with
            // no fraction, unlike formetFileSizeArray.
            fileSizeString[0] = fileS + "";
            fileSizeString[1] = "B";
        } else if (fileS < 1024 * 1000L) {
            if (fileS >= 1024 * 100L) {
                fileSizeString[0] = (fileS >> 10) + "";
            } else
                fileSizeString[0] = oneDecimalFormat.format(fileS / 1024f) + "";
            fileSizeString[1] = "KB";
        } else if (fileS < 1024 * 1024 * 1000) {
            if (fileS >= 1024 * 1024 * 100L) {
                fileSizeString[0] = (fileS >> 20) + "";
            } else
                fileSizeString[0] = oneDecimalFormat.format((fileS >> 10) / 1024f) + "";
            fileSizeString[1] = "MB";
        } else {
            if (fileS >= 1024 * 1024 * 1024 * 10L) {
                fileSizeString[0] = oneDecimalFormat.format((fileS >> 20) / 1024f) + "";
            } else
                fileSizeString[0] = twoDecimalFormat.format((fileS >> 20) / 1024f) + "";
            fileSizeString[1] = "GB";
        }
        return fileSizeString;
    }

    /**
     * Returns Build.MANUFACTURER in lowercase, computed on first use and then cached.
     */
    public static String getAndroidDeviceProduct() {
        if (TextUtils.isEmpty(getAndroidDeviceProduct)) {
            try {
                getAndroidDeviceProduct = Build.MANUFACTURER.toLowerCase();
            } catch (Exception e) {
            }
        }
        // Never returns null. If the manufacturer is missing or lowercasing it threw, callers get
        // "".
        if (TextUtils.isEmpty(getAndroidDeviceProduct)) {
            return "";
        }
        return getAndroidDeviceProduct;
    }

    /**
     * Reads the ANDROID_ID setting through the content resolver. Any exception yields "", but a
     * null returned by the lookup itself is passed through unchanged.
     */
    public static String getAndroidId(Context context) {
        String _id = "";
        try {
            _id = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            _id = "";
        }
        return _id;
    }

    /**
     * The SDK level as a decimal string, for example "29", cached after the first call.
     */
    public static String getAndroidOSVersion() {
        if (TextUtils.isEmpty(getAndroidOSVersion)) {
            try {
                getAndroidOSVersion = Build.VERSION.SDK_INT + "";
            } catch (NumberFormatException nfe) {
                getAndroidOSVersion = "0";
            }
        }
        return getAndroidOSVersion;
    }

    /**
     * 获取用户的渠道
     *
     * @return 普通渠道返回null
     */
    public static String getAttrChannel() {
        // Reads the value that saveAttrChannel stores under "key_attrchannel".
        String attrChannel = PrefsUtil.getInstance().getString("key_attrchannel");
        Timber.tag("hbqTag").d("HttpCommonDataUtil  getAttrChannel  : " + attrChannel);
        // An empty stored value, including a saved "", is reported as null.
        return TextUtils.isEmpty(attrChannel) ? null : attrChannel;
    }

    /**
     * 获取颜色值
     *
     * @param resId colorId
     */
    public static int getColor(int resId) {
        // Resolves the color through the application instance. Any exception makes the method
        // return -1.
        try {
            return CommonApplication.getInstance().getColor(resId);
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Returns the text of the clipboard's first item, or "" when there is no clip or the clip has
     * no items.
     */
    public static String getCopyText(Context context) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData primaryClip = clipboard.getPrimaryClip();
        if (primaryClip != null) {
            int itemCount = primaryClip.getItemCount();
            if (itemCount > 0) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                Timber.tag("wocao").i("AppUtils  getCopyText 获取剪切板内容的第一条  : " + text);
                // The concatenation turns a null item text into the four-character string "null",
                // not "".
                return text + "";
            }
        }
        return "";
    }

    /**
     * 获取当前包名所代表的包的类型
     *
     * @return 包类型
     */
    public static int getCurrentPackageType() {
        // Compares the application's package name with a fixed set of package ids and returns the
        // matching PACKAGE_FOR_* code. The first match wins.
        int type;
        if (CommonApplication.getAppContext().getPackageName().equals("com.dranemex.picmaster")) {
            type = PACKAGE_FOR_PIC;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.mgmoblie.clean")) {
            type = PACKAGE_FOR_CLEAN;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.nextmg.mymv")) {
            type = PACKAGE_FOR_MYMV;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.dranemex.constellation")) {
            type = PACKAGE_FOR_STAR;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.mgmobile.wifi")) {
            type = PACKAGE_FOR_WIFI;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.dranemex.picmonkey")) {
            type = PACKAGE_FOR_PICMONKEY;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.mgf.healthy")) {
            type = PACKAGE_FOR_HEALTHY;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.nextmg.lockapp")) {
            type = PACKAGE_FOR_LOCKAPP;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.lemon.photomaster")) {
            type = PACKAGE_FOR_PICLEMON;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.mgf.scanmaste")) {
            type = PACKAGE_FOR_SCANMASTER;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.mgmobile.phonemater")) {
            type = PACKAGE_FOR_PHONEMASTER;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.dorlavia.pictomato")) {
            type = PACKAGE_FOR_PICTOMATO;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.mgf.releasephone")) {
            type = PACKAGE_FOR_RELEASEPHONE;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.dorlavia.filescan")) {
            type = PACKAGE_FOR_LEMONSCAN;
        } else if (CommonApplication.getAppContext().getPackageName().equals("com.mgmobile.docmanager")) {
            type = PACKAGE_FOR_DOCMANAGER;
        } else {
            // Any package name outside the list falls through to PACKAGE_FOR_NULL (0).
            type = PACKAGE_FOR_NULL;
        }
        return type;
    }


    /**
     * 获取默认输入法包名
     */
    public static String getDefaultInputMethodPkgName(Context context) {
        // The DEFAULT_INPUT_METHOD setting holds "package/service". Splitting on "/" keeps the
        // package part, so "com.example.ime/.ImeService" gives "com.example.ime".
        try {
            String defaultIme = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);
            if (!TextUtils.isEmpty(defaultIme)) {
                // A value without "/" still gives one element, so split[0] is then the whole
                // string.
                final String[] split = defaultIme.split("/");
                return split[0];
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the drawable with the Context's resources and current theme defaults. The lint warning
     * is suppressed on purpose.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getDrawable(Context context, int res) {
        return context.getResources().getDrawable(res);
    }

    /**
     * 获取文件的uri
     *
     * @param context 上下文
     * @param file    文件
     */
    public static String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            // The authority string must match a FileProvider declared in the manifest, otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(context, "com.qtcx.camera.wechatShare", file);
            // Grants read access on that URI to one fixed package, so that app can open the shared
            // file.
            context.grantUriPermission("com.tencent.mm",fileUri,Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return fileUri.toString();
        } else {
            return null;
        }
    }

    /**
     * 获取串号IMEI
     */
    public static String getImeiBySystemNotWithOtherLogic(Context context) {
        // Delegates entirely to IPhoneSubInfoUtil and returns its result unchanged.
        String imei = IPhoneSubInfoUtil.getImeiAndSaveSharedFile(context);
        return imei;
    }

    /**
     * Returns the first address that is not a loopback address and contains no ':' (an IPv4-style
     * address) on any interface that is up. It returns null when none is found or listing the
     * interfaces fails.
     */
    private static InetAddress getInetAddress() {
        try {
            for (Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
                 networkInterfaceEnumeration.hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                if (!networkInterface.isUp()) {
                    continue;
                }
                for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses();
                     enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // IPv6 host strings always contain ':', so this test keeps only IPv4-style
                        // addresses.
                        if (inetAddress.getHostAddress().indexOf(':')<0) {
                            return inetAddress;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps a file name or URL to an extension by substring checks that ignore case. Null or empty
     * input returns "".
     */
    public static String getLamp(String lamp) {
        String result = "";
        if (TextUtils.isEmpty(lamp)) {
            return result;
        } else {
            result = lamp;
        }
        // ".mp4" takes priority wherever it appears, so "clip.mp4.png" gives ".mp4" and "a.PNG?x"
        // gives ".png".
        if (!result.toLowerCase().contains(".mp4")) {
            if (result.toLowerCase().contains(".png")) {
                result = ".png";
            } else if (result.toLowerCase().contains(".jpg") || result.toLowerCase().contains(".jpeg")) {
                result = ".jpg";
            } else {
                // If no known extension matches, the method returns "png" with no leading dot.
                result = "png";
            }
        } else {
            result = ".mp4";
        }
        return result;
    }

    /**
     * Reads the hardware address of the interface that owns the address from getInetAddress. The
     * result is lowercase hex pairs joined by ':'.
     */
    private static String getMacAddressByInetAddress() {
        try {
            InetAddress inetAddress = getInetAddress();
            if (inetAddress != null) {
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(inetAddress);
                if (networkInterface != null) {
                    byte[] macAddressBytes = networkInterface.getHardwareAddress();
                    if (macAddressBytes != null && macAddressBytes.length > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (byte b : macAddressBytes) {
                            // For a Byte argument, %02x prints the unsigned value, so -1 prints as
                            // "ff". Bytes {0x0a, 0xff} become "0a:ff:", and the trailing colon is
                            // trimmed below.
                            stringBuilder.append(String.format("%02x:", b));
                        }
                        return stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same value as DEFAULT_MAC_ADDRESS; newGetMacAddress treats this value as "not found".
        return "02:00:00:00:00:00";
    }

    /**
     * 通过名为wlan0的网络接口获取MAC地址
     * NetworkInterface来源于Java 1.6，可用来获取网络硬件信息
     */
    private static String getMacAddressByNetworkInterface() {
        // Scans every interface and uses only the one named wlan0, ignoring case, that reports a
        // non-empty hardware address.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Skipping null entries and other names means an interface called eth0 is never
                // used here.
                if (nif == null || !nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes != null && macBytes.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : macBytes) {
                        sb.append(String.format("%02x:", b));
                    }
                    return sb.substring(0, sb.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_MAC_ADDRESS;
    }

    /**
     * Sentinel returned by all three MAC lookups when they find nothing. newGetMacAddress ignores
     * any result equal to it.
     */
    private static final String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00";

    /**
     * Asks WifiManager for the current connection's MAC. If the manager or the connection info is
     * missing, or an exception occurs, the default sentinel is returned.
     */
    private static String getMacAddressByWifiInfo(Context context) {
        try {
            final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                final WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    // This value may be null. newGetMacAddress then stores null, which still
                    // counts as empty.
                    return info.getMacAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_MAC_ADDRESS;
    }

    /**
     * Maps the SIM's subscriber-id prefix to the code "00", "01" or "02", caching the result once
     * it is non-empty.
     */
    public static String getNetOperator(Context context) {
        if (TextUtils.isEmpty(getNetOperator)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE nothing is read, and the current cache is returned, which
            // may be null.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String IMSI = telephonyManager.getSubscriberId();
                if (IMSI != null) {
                    // Two prefixes share the code "00". Because startsWith checks full
                    // five-character prefixes, the order of these tests does not matter.
                    if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                        getNetOperator = "00";
                    } else if (IMSI.startsWith("46001")) {
                        getNetOperator = "01";
                    } else if (IMSI.startsWith("46003")) {
                        getNetOperator = "02";
                    } else {
                        // An unmatched prefix stores "". The cache stays empty, so the next call
                        // reads the subscriber id again.
                        getNetOperator = "";
                    }
                }
            }
        }
        return getNetOperator;
    }

    /**
     * 获取网络类型
     *
     * @param context Context
     * @return 网络类型，无网络时为-1
     */
    public static int getNetworkType(Context context) {
        // Returns the active network's ConnectivityManager type constant. It returns -1 when there
        // is no active network or the lookup throws.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return -1;
            }
            return activeNetworkInfo.getType();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Caches the PackageManager from the first context passed in, and later calls ignore their
     * argument.
     */
    public static PackageManager getPackManager(Context context) {
        if (sPackageManager == null) {
            if (sPackageManager == null) {
                sPackageManager = context.getPackageManager();
            }
        }
        return sPackageManager;
    }

    /**
     * 获取手机型号
     */
    public static String getPhoneModel() {
        // Build.MODEL is cached after the first read. An exception stores "", so the model is read
        // again next time.
        if (TextUtils.isEmpty(getPhoneModel)) {
            try {
                getPhoneModel = Build.MODEL;
            } catch (Exception e) {
                getPhoneModel = "";
            }
        }
        return getPhoneModel;
    }

    /**
     * 获取某个范围内的随机数字
     *
     * @param min 输入随机数的最小范围 (>=min)
     * @param max 输入随机数的最大范围 (<=max)
     * @return 范围内的随机数
     */
    public static int getRandom(int min, int max) {
        // Math.random() is in [0,1), so multiplying by (max-min+1) and truncating gives min
        // through max inclusive. For example, with min=3 and max=5, min is added to a value in
        // [0,3), giving 3, 4 or 5.
        return (int) (min + Math.random() * (max - min + 1));
    }

    //获取屏幕高度
    public static int getScreenHeight(Context context) {
        // The height in pixels from the context's current display metrics.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //获取屏幕宽度
    public static int getScreenWidth(Context context) {
        // The width in pixels from the same display metrics as getScreenHeight.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取签名字符串
     */
    public static String getSignature(EmptyEntity entity, String authKey) {
        new ArrayList<>();
        // 此方法总是抛出 NullPointerException
        throw null;
    }

    /**
     * Builds an MD5 signature from the map's values only; keys do not affect the result.
     */
    public static String getSignatureByMap(Map<String, String> entity, String authKey) {
        List<String> dataList = new ArrayList<>();
        for (String key : entity.keySet()) {
            String value = entity.get(key);
            // Null, empty and whitespace-only values are dropped, so {a:"b2", c:"a1", d:" "}
            // contributes only "a1" and "b2".
            if (!isBlankString(value)) {
                dataList.add(value);
            }
        }
        // Sorting makes the signature independent of map iteration order. In the example, the
        // sorted list is ["a1","b2"], which joins to "a1b2".
        Collections.sort(dataList);
        String dataString = "";
        for (String string : dataList) {
            dataString += string;
        }
        // The key is appended after the joined values, giving "a1b2" plus authKey. A null authKey
        // is appended as the text "null".
        String sign = dataString + authKey;
        Logger.i(Logger.TAG, Logger.ZYTAG, "HttpClientController-getSignature start " + dataString);
        // The final string is hashed with encrypt32, giving 32 lowercase hex characters.
        return encrypt32(sign);
    }

    /**
     * Reports whether a SIM is considered present; the result is never null.
     */
    public static Boolean getSimStata(Context activity) {
        boolean hasSim = true;
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        // Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN give false. Locked, PIN, PUK, ready and any
        // other state all leave true.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                hasSim = false;
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                break;
            case TelephonyManager.SIM_STATE_READY:
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                hasSim = false;
                break;
        }
        return hasSim;
    }

    /**
     * Looks up the string through the application context, not an activity, so it works without a
     * UI context.
     */
    public static String getString(int resId) {
        return CommonApplication.getAppContext().getResources().getString(resId);
    }

    /**
     * Reads the framework's internal ActivityThread activity table by reflection. It returns the
     * Activity of the first record whose paused flag is false, in the map's iteration order.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Activity getTopApp() {
        try {
            @SuppressLint("PrivateApi")
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentActivityThread");
            Object currentActivityThread = method.invoke(null);
            // mActivities is a private field, so setAccessible is required before reading it. Any
            // reflection failure goes to the catch block and returns null.
            Field mActivityList = activityThread.getDeclaredField("mActivities");
            mActivityList.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) mActivityList.get(currentActivityThread);

            for (Object activityRecord : activities.values()) {

                Class activityRecordClass = activityRecord.getClass();
                Field paused = activityRecordClass.getDeclaredField("paused");
                paused.setAccessible(true);
                // Records that are paused are skipped. If every activity is paused, the method
                // returns null.
                if (!paused.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * 是否存在SD卡
     */
    public static boolean haveSDCard() {
        // True only when the primary external storage state is exactly MEDIA_MOUNTED. Read-only
        // mounts and any exception give false.
        try {
            if (Environment.getExternalStorageState()
                    .equals(android.os.Environment.MEDIA_MOUNTED))
                return true;
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 判断目标应用是否安装。
     *
     * @param context     context
     * @param packageName 要判断应用的包名
     * @return boolean 是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws for an unknown package, which leaves packageInfo null. The
            // lookup uses the shared PackageManager from the application context.
            packageInfo = AppUtils.getPackManager(CommonApplication.getAppContext()).getPackageInfo(packageName, 0);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断应用是否在前台
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否在前台
     */
    public static boolean isAppOnForeground(Context context, String packageName) {
        // Checks the running app processes for one whose process name equals the package name.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the first process with that exact name is judged. Both IMPORTANCE_FOREGROUND
            // and IMPORTANCE_VISIBLE count as foreground.
            if (appProcess.processName.equals(packageName)) {
                int importance = appProcess.importance;
                return importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }

    /**
     * Null, empty and whitespace-only strings count as blank. getSignatureByMap uses this test to
     * filter values.
     */
    static boolean isBlankString(String string) {

        return string == null || string.trim().isEmpty();
    }

    /**
     * 判断是否为邮箱
     *
     * @param account
     */
    public static boolean isEmail(String account) {

        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        return Pattern.compile(regex).matcher(account).matches();
    }

    /**
     * 判断两次点击的间隔，如果不超过0.5秒，则认为是快速点击
     */
    public static boolean isFastClick() {
        // Returns true when less than about 500 ms separate this call from the last accepted
        // click.
        long lastClick = System.currentTimeMillis();
        long realInterval = Math.abs(lastClick - CLEAN_DELAY_CLICK_FAST);
        // The time is stored only when a click is accepted. With taps at 0, 400 and 800 ms after
        // an accepted click, the first two return true, while the one at 800 ms is more than 500
        // ms after the reference and is accepted.
        if (realInterval <= 500) {
            Logger.i(Logger.TAG, Logger.ZYTAG, "AppUtil-快速点击了-间隔时间ms: " + realInterval + "     " + lastClick);
            return true;
        }
        // Math.abs above also treats a clock that moved backwards by up to 500 ms as a fast click.
        CLEAN_DELAY_CLICK_FAST = lastClick;
        return false;
    }

    /**
     * 判断两次点击的间隔，如果小于1.5秒，则认为是多次无效点击 点击太频繁不行
     */
    public static boolean isFastTwoSecondClick() {
        // Same logic as isFastClick but with a 1500 ms window, sharing the same stored timestamp.
        long lastClick = System.currentTimeMillis();
        long realInterval = Math.abs(lastClick - CLEAN_DELAY_CLICK_FAST);
        if (realInterval <= 1500) {
            Logger.i(Logger.TAG, Logger.ZYTAG, "AppUtil-快速点击了-间隔时间ms: " + realInterval + "     " + lastClick);
            return true;
        }
        CLEAN_DELAY_CLICK_FAST = lastClick;
        return false;
    }

    /**
     * 判断手机是否是鸿蒙系统
     */
    public static boolean isHarmonyOS() {
        try {
            // Looks up a vendor build class by reflection. Its absence throws, which the empty
            // catch turns into false.
            Class<?> BuildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = BuildExClass.getMethod("getOsBrand");
            ClassLoader classLoader = BuildExClass.getClassLoader();
            System.out.println("classLoader: " + classLoader);
            // The class must come from a loader whose parent is null, and getOsBrand must return
            // the HARMONY_OS text.
            if (classLoader != null && classLoader.getParent() == null) {
                return HARMONY_OS.equals(getOsBrand.invoke(BuildExClass));
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * True for the three package types PACKAGE_FOR_PIC, PACKAGE_FOR_PICMONKEY and
     * PACKAGE_FOR_PICTOMATO. Each comparison reads the package name again.
     */
    public static boolean isHaveRestoreFuncApp() {
        return getCurrentPackageType() == PACKAGE_FOR_PIC || getCurrentPackageType() == PACKAGE_FOR_PICMONKEY
                || getCurrentPackageType() == PACKAGE_FOR_PICTOMATO;
    }


    @SuppressLint("WrongConstant")
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one activity resolves for the intent. The lookup goes through
        // GetInstallAppUtils, and the context argument is not used.
        List<ResolveInfo> activityList = GetInstallAppUtils.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        if (activityList.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * 判断屏幕是否是长屏,当长宽比大于16:9时认为是长屏
     */
    public static boolean isLongScreen() {
        // Compares screen height over width with 16:9, about 1.778. For example, 2340x1080 gives
        // 2.17 and is long.
        int screenHeight = getScreenHeight(CommonApplication.getAppContext());
        int screenWidth = getScreenWidth(CommonApplication.getAppContext());
        float ratio = Float.valueOf(screenHeight + "") / Float.valueOf(screenWidth + "");
        // A strict greater-than, so an exact 16:9 screen such as 1920x1080 is not long, and
        // landscape ratios below 1 never are.
        if (ratio > 16f / 9f) {
            return true;
        }
        return false;
    }

    /**
     * Decides whether a function name counts as the main function for the current package type.
     */
    public static boolean isMainFunc(String functionName) {
        Timber.tag("function_req").d("AppUtils  isMainFunc functionName  : " + functionName);
        // "normal_func" and "ad_vip" are accepted for every package type before any per-package
        // check.
        if (!TextUtils.isEmpty(functionName) && (functionName.equals("normal_func") || functionName.equals("ad_vip"))) {
            Timber.tag("function_req").d("AppUtils  isMainFunc 属于主功能类型的位置  : " + functionName);
            return true;
        }
        // Each known package type accepts exactly one extra name. For example, PACKAGE_FOR_WIFI
        // accepts "wifi_func" and rejects "scan_ocr".
        int packageType = getCurrentPackageType();
        if (packageType == PACKAGE_FOR_SCANMASTER || packageType == PACKAGE_FOR_LEMONSCAN || packageType == PACKAGE_FOR_DOCMANAGER) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("scan_ocr");
        } else if (packageType == PACKAGE_FOR_PIC || packageType == PACKAGE_FOR_PICMONKEY || packageType == PACKAGE_FOR_PICTOMATO) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("pic_restore");
        } else if (packageType == PACKAGE_FOR_PICLEMON) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("pic_waller");
        } else if (packageType == PACKAGE_FOR_LOCKAPP || packageType == PACKAGE_FOR_RELEASEPHONE) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("lock_app");
        } else if (packageType == PACKAGE_FOR_CLEAN || packageType == PACKAGE_FOR_PHONEMASTER) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("scan_grabage");
        } else if (packageType == PACKAGE_FOR_WIFI) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("wifi_func");
        } else if (packageType == PACKAGE_FOR_MYMV) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("video_editor");
        } else if (packageType == PACKAGE_FOR_STAR) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("star_func");
        } else if (packageType == PACKAGE_FOR_HEALTHY) {
            return !TextUtils.isEmpty(functionName) && functionName.equals("healthy_func");
        }
        // PACKAGE_FOR_NULL and any type without a branch here, such as an unknown package, accept
        // every name, including null.
        return true;
    }

    /**
     * True only when the named ability class exists and its class loader has a null parent.
     * ClassNotFoundException gives false.
     */
    public static boolean isOhos() {
        try {
            Class<?> ohosClass = Class.forName("ohos.aafwk.ability.Ability");
            ClassLoader classLoader = ohosClass.getClassLoader();
            System.out.println("abilityClassLoader: " + classLoader);
            if (classLoader != null && classLoader.getParent() == null) {
                return true;
            }
            return false;
        } catch (ClassNotFoundException ignored) {
        }
        return false;
    }

    /**
     * 判断网络是否联网
     */
    public static boolean isOnline(Context context) {
        // Connecting as well as connected counts as online. A missing network or any exception
        // gives false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断设备是否安装目标应用
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否安装
     */
    @SuppressLint("WrongConstant")
    public static boolean isPackageExist(Context context, final String packageName) {
        // An intent that only names the package matches any of its activities. One resolved
        // activity is enough for true.
        Intent mainIntent = new Intent().setPackage(packageName);
        List<ResolveInfo> apps = GetInstallAppUtils.queryIntentActivities(mainIntent, PackageManager.GET_INTENT_FILTERS);
        return apps != null && apps.size() >= 1;
    }

    /**
     * 判断是否为手机
     *
     * @param number
     */
    public static boolean isPhone(String number) {
        // Accepts exactly 11 digits whose first three digits are 13x, 15x except 154, or 18x
        // except 182 and 184. For example, "15412345678" fails.
        String regex = "^((13[0-9])|(15[^4,\\D])|(18[0,1,3,5-9]))\\d{8}$";
        return Pattern.compile(regex).matcher(number).matches();
    }

    /**
     * 判断是否为qq
     *
     * @param account
     */
    public static boolean isQQ(String account) {
        // The alternatives together require 5 to 11 digits, and matches() must consume the whole
        // string, so "1234" and "123456789012" fail.
        String regex = "[0-9]{5}|[0-9]{6}|[0-9]{7}|[0-9]{8}|[0-9]{9}|[0-9]{10}|[0-9]{11}";
        return Pattern.compile(regex).matcher(account).matches();
    }

    /**
     * True only for the PACKAGE_FOR_PICLEMON type.
     */
    public static boolean isRepairVipSelect() {
        return getCurrentPackageType() == PACKAGE_FOR_PICLEMON;
    }

    /**
     * 判断服务是否在后台运行。
     *
     * @param className 完整的类名
     * @return true在后台运行，false已关闭
     */
    public static boolean isServiceRunning(String className, Context context) {
        // Matches the given fully qualified class name against up to 100 running services reported
        // by ActivityManager.
        boolean isRunning = false;

        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 services are returned, so a matching service beyond that count is
        // reported as not running.
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(100);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 判断当前应用程序是否是系统应用
     */
    public static boolean isSystemAppliation(Context context) {
        // Tests the FLAG_SYSTEM bit in this app's own ApplicationInfo flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * 判断是否在白名单里面
     *
     * @param context 上下文
     */
    public static boolean isWhitePower(Context context) {
        // On API 23 and later, returns whether this package is exempt from battery optimizations.
        // Older versions have no such setting, so they always return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = context.getPackageName();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isIgnoringBatteryOptimizations(packageName);
        } else {
            return true;
        }
    }

    /**
     * Starts the package's launcher intent from the given context. If the package has no launch
     * intent, nothing happens.
     */
    public static void launchapp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * mkdirs also creates missing parent directories; its boolean result is not checked.
     */
    public static void mkdir(String path) {
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * 修改静态属性
     */
    public static void modifyVariable(Class class_, String attributeName, Object newValue) {
        // Sets a declared field, usually a static final one, by clearing its FINAL bit through the
        // modifiers field of Field itself. It then sets the value and logs any exception instead
        // of throwing.
        try {
            Field field = class_.getDeclaredField(attributeName);

            field.setAccessible(true);
            Field modFields = null;
            // Tries "modifiers" first; the fallback below looks for "accessFlags" instead.
            try {
                modFields = Field.class.getDeclaredField("modifiers");
            } catch (Exception e) {
                Logger.exi(Logger.ZYTAG, "AppUtil-modifyVariable-3803-" + e);
            }
            // If neither field exists, modFields stays null. The call below then throws, and the
            // outer catch logs it, leaving the target unchanged.
            if (modFields == null) {
                try {
                    modFields = Field.class.getDeclaredField("accessFlags");
                } catch (Exception e) {
                    Logger.exi(Logger.ZYTAG, "AppUtil-modifyVariable-3809-" + e);
                }
            }
            // The FINAL bit is cleared before the value is set, because setting a final field
            // through reflection would otherwise fail.
            modFields.setAccessible(true);
            // 去掉原来的final修饰符
            modFields.setInt(field, field.getModifiers() & ~Modifier.FINAL);
            if (!field.isAccessible())
                field.setAccessible(true);
            // The Class object is passed as the target. For a static field, the target argument is
            // ignored, so the new value applies class-wide.
            field.set(class_, newValue);
        } catch (Exception e) {
            Logger.exi(Logger.ZYTAG, "AppUtil-modify-113-" + e);
        }
    }

    /**
     * 判断系统版本是否不低于6.0
     */
    public static boolean moreThan7Version() {
        // True from API level 23 onward.
        int Version = Build.VERSION.SDK_INT;

        if (Version >= 23) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tries Wi-Fi info, then the wlan0 interface, then the interface of the first IPv4-style
     * address. Each non-default result overwrites the previous one, so the last source that
     * succeeds wins.
     */
    public static String newGetMacAddress(Context context) {
        if (TextUtils.isEmpty(newGetMacAddress)) {
            String macAddress = getMacAddressByWifiInfo(context);
            if (!DEFAULT_MAC_ADDRESS.equals(macAddress)) {
                newGetMacAddress = macAddress;
            }
            // Runs even when the Wi-Fi lookup already succeeded, so that value can be replaced.
            macAddress = getMacAddressByNetworkInterface();
            if (!DEFAULT_MAC_ADDRESS.equals(macAddress)) {
                newGetMacAddress = macAddress;
            }
            macAddress = getMacAddressByInetAddress();
            if (!DEFAULT_MAC_ADDRESS.equals(macAddress)) {
                newGetMacAddress = macAddress;
            }
        }
        // When every source gave the default, nothing is cached and a fixed prompt text is
        // returned. The next call retries all three sources.
        if (TextUtils.isEmpty(newGetMacAddress)) {
            return "please open wifi";
        } else {
            return newGetMacAddress;
        }
    }

    /**
     * True only for a non-null list with at least one element.
     */
    public static boolean notEmptyList(List<Object> list) {

        return list != null && list.size() > 0;
    }

    /**
     * 保存用户的渠道
     *
     * @param attrChannel 渠道
     */
    public static void saveAttrChannel(String attrChannel) {
        Timber.tag("hbqTag").d("HttpCommonDataUtil  saveAttrChannel  : " + attrChannel);
        // A null channel is not saved. An empty string is stored, and getAttrChannel reads it back
        // as null.
        if (attrChannel != null) {
            PrefsUtil.getInstance().putString("key_attrchannel", attrChannel);
        }
    }

    /**
     * 华为手机显示角标
     */
    public static void setHuaweiBadgeNum(int number) {
        // Posts a badge count through a launcher content provider call ("change_badge"). The
        // bundle carries the package name, launch activity class and number.
        try {
            Bundle bunlde = new Bundle();
            String mClass = CommonApplication.getAppContext().getPackageManager()

                    .getLaunchIntentForPackage(CommonApplication.getAppContext().getPackageName())

                    .getComponent()
                    .getClassName();
            bunlde.putString("package", CommonApplication.getAppContext().getPackageName());
            bunlde.putString("class", mClass);
            bunlde.putInt("badgenumber", number);
            // If the app has no launch intent, or the provider is not present, the exception is
            // logged and the method returns normally.
            CommonApplication.getAppContext().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
            Logger.exi(Logger.ZYTAG, "AppUtil-setBadgeNum-end-" + e);
        }

    }

    /**
     * 设置沉浸式效果
     *
     * @param activity 设置的activity
     * @param isDark   状态栏字体是否为黑色
     */
    public static void setStatuBarState(Activity activity, boolean isDark, int colorId) {
        // Sets the status bar color and font shade through ImmersionBar. The settings only take
        // effect when init() runs, so it must stay last in the chain.
        ImmersionBar.with(activity)
                .statusBarColor(colorId)
                .statusBarDarkFont(isDark, 0.2f)
                .init();
    }

    /**
     * 当view不为null时设置显示或者消失的状态
     *
     * @param view      控件
     * @param isGone    是否为false的时候消失
     */
    public static void setViewGoneOrNotStateWhenNonNull(View view, boolean isGone) {
        if (view != null) {
            // A true isGone shows the view (VISIBLE) and false sets GONE. Null views are ignored.
            view.setVisibility(isGone ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 当view不为null时设置显示或者消失的状态
     *
     * @param view      控件
     * @param isInvisible    是否为false的时候消失
     */
    public static void setViewInvisibleOrNotStateWhenNonNull(View view, boolean isInvisible) {
        if (view != null) {
            // A true isInvisible shows the view (VISIBLE) and false sets INVISIBLE, which keeps
            // its layout space.
            view.setVisibility(isInvisible ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * 打开指定包名的程序。
     *
     * @param context    context
     * @param packageName 要打开的应用包名
     * @param extra       附加参数,目前保留
     * @return boolean 是否成功打开
     */
    public static boolean startApk(Context context, String packageName,
                                   int extra) {
        // Starts the first launcher activity that resolves for the package, in a new task. It
        // returns true only if startActivity did not throw.
        PackageManager packagemanager = context.getPackageManager();
        boolean issuscess = false;
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            // An unknown package makes getPackageInfo throw here, which is caught and leaves the
            // intent without a package.
            intent.setPackage(packagemanager.getPackageInfo(packageName, 0).packageName);
        } catch(Exception e) {
            e.printStackTrace();
        }
        List<ResolveInfo> apps = GetInstallAppUtils.queryIntentActivities(intent, 0);
        // When the first query finds nothing, the same package lookup is retried once before
        // giving up.
        if (apps.size() == 0) {
            try {
                PackageInfo packageInfo = packagemanager.getPackageInfo(packageName, 0);
                intent.setPackage(packageInfo.packageName);
                apps = GetInstallAppUtils.queryIntentActivities(intent, 0);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        if (apps.size() != 0) {
            Iterator<ResolveInfo> iterator = apps.iterator();
            // Only the first ResolveInfo is used; later launcher activities of the package are
            // ignored.
            ResolveInfo ri = iterator.next();
            if (ri != null) {
                String className = ri.activityInfo.name;
                try {
                    Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as
                    // the application context.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ComponentName cn = new ComponentName(packageName, className);
                    launchIntent.setComponent(cn);
                    context.startActivity(launchIntent);
                    issuscess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    issuscess = false;
                }

            }
        }
        // Stays false when no activity resolved, or when no ResolveInfo was usable.
        return issuscess;
    }

    /**
     * On API 23 and later, asks the user to exempt this package from battery optimizations, unless
     * it already is.
     */
    public static void startWhitePower(Activity activity, int code) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // Below API 23 the method does nothing, matching isWhitePower, which returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0及其以上需要进行白名单权限设置
            if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                //弹出是否加入白名单对话框
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // The result arrives in the activity's onActivityResult with the given request
                // code.
                activity.startActivityForResult(intent, code);
            }
        }
    }

    /**
     * 把数字转化为xx.xx万，保留2位小数，四舍五入
     *
     * @param number
     */
    public static String toNumber(int number) {
        // Numbers from 1 to 9999 are returned as is, and zero or negative numbers return "".
        if (number > 0) {
            if (number < 10000) {
                return number + "";
            } else {
                // Divides by 10000 and rounds half-up to two decimals, then appends the 万 suffix.
                // For example, 123456 becomes 12.3456, then 12.35, giving "12.35万". Because
                // doubleValue is printed, 20000 gives "2.0万".
                return new BigDecimal(number / 10000d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
            }
        }
        return "";
    }

    public static void updatePhonePermissionTimes() {
        // Stores the current time in milliseconds under "permission_show_last_time".
        PrefsUtil.getInstance().putLong("permission_show_last_time", System.currentTimeMillis());
    }

    /**
     * Each loop pass draws nextInt(count) and overwrites result, so the value returned is the last
     * draw, in 0 to count-1. A count of 0 or less skips the loop and returns 0.
     */
    public static int getRandom(int count) {
        Random random = new Random();
        int result = 0;
        for (int i = 0; i < count; i++) {
            // nextInt requires a positive bound; inside the loop count is always at least 1.
            result = random.nextInt(count);
        }
        return result;
    }

    public static String getString(int resId, Object... formatArgs) {
        // Fills the string's format placeholders with formatArgs, using the application context's
        // resources.
        return CommonApplication.getAppContext().getResources().getString(resId, formatArgs);
    }

    public static boolean startApk(Context context, String packageName) {
        // Delegates with extra set to 0.
        return startApk(context, packageName, 0);
    }

    public static boolean checkPhonePermissionTimes() {
        // Returns true on every call, whatever was stored by updatePhonePermissionTimes.
        return true;
    }
}
