/*
 * Detects the device's vendor ROM by reading system build properties and testing whether
 * vendor-specific keys are present or hold given values. Callers get the lazily created singleton
 * from getInstance, whose constructor loads the static prop field that every instance method reads
 * afterwards. Most IsX and isX methods delegate to a matching Style method that returns true when
 * at least one of its keys is non-null and turns any exception into false. A few checks also use
 * android.os.Build directly, either by reflection on Build or by parsing Build.DISPLAY.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyCharacterMap;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

public class PhoneSystemUtils {
    private static final String HUAWEI_CX_MODEL_STR = "HUAWEI TIT-AL00,HUAWEI TIT-TL00,HUAWEI TIT-CL10";
    /**
     * The device and list constants below are matched with String.contains against a property
     * value, so a value matches when it is any substring of the list, not only a whole
     * comma-separated entry.
     */
    public static final String KEY_CMCC_CUSTOM_M623C_DEVICE_NAME = "M623C";
    public static final String KEY_COOLPAD_DEVICES_NAME = "CPY71_511,Y72-921,Y91";
    public static final String KEY_COOLPAD_HARDWARE_VERSION_CODE = "ro.yulong.version.hardware";
    public static final String KEY_COOLPAD_SOFTWARE_VERSION_CODE = "ro.yulong.version.software";
    public static final String KEY_DEVICE_DESIGNATED_MODE = "ro.product.device";
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_GOLDEN_THEME = "ro.config.hwtheme";
    private static final String KEY_EMUI_SW_VERSION_CODE = "ro.versions.huawei_sw_ver";
    private static final String KEY_EMUI_SYSTEM_VERSION_CODE = "ro.confg.hw_systemversion";
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    public static final String KEY_FLYME_VERSION_CODE = "ro.meizu.setupwizard.flyme";
    private static final String KEY_GIONEE_EXTMODEL_CODE = "ro.gn.extmodel";
    private static final String KEY_GIONEE_EXTVER_CODE = "ro.gn.extvernumber";
    public static final String KEY_LENOVO_DEVICE_CODE = "ro.lenovo.device";
    public static final String KEY_LENOVO_SERIES_CODE = "ro.lenovo.series";
    public static final String KEY_LENOVO_SIGNALBARS_CODE = "ro.lenovo.signalbars";
    private static final String KEY_LETV_VERSION_CODE = "ro.letv.eui";
    private static final String KEY_MEIZU_YUNOS_VERSION_CODE = "ro.yunos.version";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    public static final String KEY_NAME_PRODUCT = "ro.product.name";
    public static final String KEY_NAME_PRODUCT_NOMI3 = "NOMI3 mini";
    private static final String KEY_OPPO_ROM_CODE = "ro.build.version.opporom";
    private static final String KEY_OPPO_VERSION_CODE = "ro.oppo.theme.version";
    public static final String KEY_SAMSUNG_FLE_ENCRYPTION = "ro.sec.fle.encryption";
    public static final String KEY_SAMSUNG_HIDDEN_VER_CODE = "ro.build.hidden_ver";
    public static final String KEY_SAMSUNG_PDA_CODE = "ro.build.PDA";
    public static final String KEY_SAMSUNG_SECWVK = "ro.secwvk";
    public static final String KEY_VOVI_HARDWARE_VERSION_CODE = "ro.vivo.hardware.version";
    public static final String KEY_VOVI_ROM_CODE = "ro.vivo.rom.version";
    public static final String KEY_YUNOS_MODE_CODE = "ro.yunos.model";
    public static final String KEY_YUNOS_VERSION_CODE = "ro.yunos.version";
    public static final String LENOVO_4_FOLDER_ICON_DEVICES = "Lenovo A3910";
    private static final String MATE_MODEL_STR = "HUAWEI MT7-TL00,HUAWEI MT7-UL00,HUAWEI MT7-CL00,HUAWEI MT7-TL10HUAWEI CRR-UL00,HUAWEI CRR-UL00,HUAWEI CRR-CL20,HUAWEI CRR-UL20HUAWEI NXT-DL00,HUAWEI NXT-AL10,HUAWEI NXT-TL00,HUAWEI NXT-CL00MT1-U06,MT1-T00";
    private static final String RY_MODEL_STR = "PLK-AL10,PLK-AL10,PLK-UL00,PLK-CL00,PLK-TL01H,PLK-TL01H,KIW-AL10,KIW-UL00,KIW-TL00H,KIW-CL00,ATH-AL00,ATH-UL00,ATH-CL00,ATH-TL00H,PE-UL00,PE-TL20,PE-TL10,PE-CL00,PE-CL00,PE-TL00M,Che2-UL00,CHE-TL00H,SCL-AL00,SCL-CL00,SCL-TL00H,CHM-UL00,CHM-TL00H,CHM-CL00,H60-L01,H60-L02,H60-L11,H60-L12,H60-L01,H60-L03,GEM-703L,GEM-703L,GEM-703LTChe1-CL20";
    private static PhoneSystemUtils phoneSystemUtils;
    /**
     * Every constructor call reloads this field, and all instances share it; if loading fails it
     * stays null, and then the methods without a try block throw NullPointerException on first
     * use.
     */
    private static BuildProperties prop;
    final String TAG = "PhoneSystemUtils";

    /**
     * An IOException from loading is printed and swallowed, so construction always succeeds even
     * when prop could not be filled.
     */
    public PhoneSystemUtils() {
        try {
            prop = BuildProperties.newInstance();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance at most once under the class lock; once it exists, the outer null test
     * skips locking.
     */
    public static PhoneSystemUtils getInstance() {
        if (phoneSystemUtils == null) {
            synchronized (PhoneSystemUtils.class) {
                if (phoneSystemUtils == null) {
                    phoneSystemUtils = new PhoneSystemUtils();
                }
            }
        }
        return phoneSystemUtils;
    }

    /**
     * Returns true when the device lacks the back key (key code 4) or the home key (key code 3),
     * and false only when both exist.
     */
    public static boolean isHasNativeKey() {
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(3);
        if (!hasBackKey || !hasHomeKey) {
            return true;
        }
        return false;
    }

    public boolean IsCoolpad() {
        // The designated-model check runs, but Coolpad is never reported
        isCoolpadDesignatedModel();
        return false;
    }

    public boolean IsGioNee() {
        return isGioNeeStyle();
    }

    public boolean IsLeTv() {
        return isLeTvStyle();
    }

    public boolean IsLenovo() {
        return isLenovoStyle();
    }

    public boolean IsLenovo4IconFolder() {
        // Example: a series value of "A3910" is a substring of the constant and returns true; a
        // missing key returns false before contains runs, since contains would throw on null.
        String seriesCode = prop.getProperty(KEY_LENOVO_SERIES_CODE, null);
        if (seriesCode == null) {
            return false;
        }
        return LENOVO_4_FOLDER_ICON_DEVICES.contains(seriesCode);
    }

    public boolean IsOPPO() {
        return isOPPOStyle();
    }

    public boolean IsSamsung() {
        // Ext takes precedence, so a device reported by IsSamsungExt is never also reported as
        // plain Samsung.
        return IsSamsungExt() ? false : isSamsungStyle();
    }

    public boolean IsSamsungExt() {
        return isSamsungExtStyle();
    }

    public boolean IsVIVO() {
        return isVIVOStyle();
    }

    public boolean canSendSelfNotify() {
        try {
            // Uses the same two keys and the same logic as isOPPOStyle, so the two always agree.
            if (prop.getProperty(KEY_OPPO_VERSION_CODE, null) == null && prop.getProperty(KEY_OPPO_ROM_CODE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getGioNeeModel() {
        String vale = prop.getProperty(KEY_GIONEE_EXTMODEL_CODE, null);
        // A missing or empty value gives an empty string instead of null; otherwise the value is
        // upper-cased with the default locale, e.g. "gn5001" becomes "GN5001".
        if (TextUtils.isEmpty(vale)) {
            return "";
        }
        return vale.toUpperCase(Locale.getDefault());
    }

    public String getProductDevice() {
        return prop.getProperty(KEY_DEVICE_DESIGNATED_MODE, null);
    }

    public boolean isCMCCCustomDeviceM623C() {
        return isCMCCCustomDeviceM623CStyle();
    }

    public boolean isCMCCCustomDeviceM623CStyle() {
        // This is a substring match: any device value contained in "M623C", such as "M623",
        // returns true.
        if (prop.getProperty("ro.product.device", null) != null) {
            return KEY_CMCC_CUSTOM_M623C_DEVICE_NAME.contains(prop.getProperty("ro.product.device", null));
        }
        return false;
    }

    public boolean isCoolpadDesignatedModel() {
        return isCoolpadDesignatedModelStyle();
    }

    public boolean isCoolpadDesignatedModelStyle() {
        // Example: a device value of "Y91", or just "Y7", is contained in the comma list and
        // returns true.
        if (prop.getProperty(KEY_DEVICE_DESIGNATED_MODE, null) != null) {
            return KEY_COOLPAD_DEVICES_NAME.contains(prop.getProperty(KEY_DEVICE_DESIGNATED_MODE, null));
        }
        return false;
    }

    public boolean isCoolpadStyle() {
        try {
            // Either version key being present is enough; exceptions, including one from an
            // unloaded prop, yield false.
            if (prop.getProperty(KEY_COOLPAD_HARDWARE_VERSION_CODE, null) == null && prop.getProperty(KEY_COOLPAD_SOFTWARE_VERSION_CODE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isCustomDeviceNOMI3Mini() {
        return isCustomDeviceNOMI3MiniStyle();
    }

    public boolean isCustomDeviceNOMI3MiniStyle() {
        if (prop.getProperty("ro.product.name", null) != null) {
            // This is an exact, case-sensitive match, unlike the substring checks used for the
            // other device names.
            return prop.getProperty("ro.product.name", null).equals(KEY_NAME_PRODUCT_NOMI3);
        }
        return false;
    }

    public boolean isEMUI() {
        return isEMUIStyle();
    }

    public boolean isEMUIAndTheme1() {
        // Both theme checks compare the raw property text exactly, so a value such as "01" or " 1"
        // matches neither.
        if (prop.getProperty(KEY_EMUI_GOLDEN_THEME, null) != null) {
            return prop.getProperty(KEY_EMUI_GOLDEN_THEME, null).equals("1");
        }
        return false;
    }

    public boolean isEMUIAndTheme2() {
        if (prop.getProperty(KEY_EMUI_GOLDEN_THEME, null) != null) {
            return prop.getProperty(KEY_EMUI_GOLDEN_THEME, null).equals("2");
        }
        return false;
    }

    public boolean isEMUIStyle() {
        try {
            // Any one of the four keys being present is enough to report true.
            if (prop.getProperty(KEY_EMUI_VERSION_CODE, null) == null && prop.getProperty(KEY_EMUI_SW_VERSION_CODE, null) == null && prop.getProperty(KEY_EMUI_API_LEVEL, null) == null && prop.getProperty(KEY_EMUI_SYSTEM_VERSION_CODE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isFlyMeOSThanFiveForSystemVersion() {
        try {
            // getMethod throws NoSuchMethodException rather than returning null, so this branch
            // runs only when Build has hasSmartBar; it then parses the single character at index 9
            // of Build.DISPLAY, e.g. 4 gives false and 6 gives true.
            if (Build.class.getMethod("hasSmartBar") != null) {
                boolean isFM5 = false;
                if (Integer.valueOf(Build.DISPLAY.substring(9, 10)).intValue() < 5) {
                    isFM5 = false;
                    return isFM5;
                }
                isFM5 = true;
                return isFM5;
            }
        } catch (Exception e) {
            // Reached when hasSmartBar is absent or when Build.DISPLAY is too short or has no
            // digit at index 9; the Flyme key must then be present for the display string to be
            // checked.
            if (prop.getProperty(KEY_FLYME_VERSION_CODE, null) != null) {
                String version = Build.DISPLAY;
                // Strips every non-digit, e.g. "Flyme 6.1.0A" becomes "610", whose first digit 6
                // is at least 5, so the result is true.
                String pattern = Pattern.compile("[^0-9]").matcher(version).replaceAll("").trim();
                if (!TextUtils.isEmpty(pattern)) {
                    boolean isFM52 = false;
                    if (Integer.valueOf(pattern.substring(0, 1)).intValue() >= 5) {
                        isFM52 = true;
                    }
                    return isFM52;
                }
            }
        }
        // Also reached when the Flyme key is missing or Build.DISPLAY contains no digits.
        return false;
    }

    public boolean isFlyme() {
        return isFlymeStyle();
    }

    public boolean isFlymeAdd() {
        try {
            if (prop.getProperty(KEY_FLYME_VERSION_CODE, null) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isFlymeStyle() {
        try {
            // Having hasSmartBar on Build is enough to report true; when the lookup throws, the
            // property check in isFlymeAdd decides.
            if (Build.class.getMethod("hasSmartBar") != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return isFlymeAdd();
        }
    }

    public boolean isGioNeeStyle() {
        try {
            if (prop.getProperty(KEY_GIONEE_EXTMODEL_CODE, null) == null && prop.getProperty(KEY_GIONEE_EXTVER_CODE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isHideNotifyEMUI() {
        // Gives the same result as isEMUIStyle.
        return isEMUIStyle();
    }

    public boolean isLeTvStyle() {
        try {
            if (prop.getProperty(KEY_LETV_VERSION_CODE, null) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isLenovoStyle() {
        try {
            // Any of the three Lenovo keys being present yields true.
            if (prop.getProperty(KEY_LENOVO_DEVICE_CODE, null) == null && prop.getProperty(KEY_LENOVO_SERIES_CODE, null) == null && prop.getProperty(KEY_LENOVO_SIGNALBARS_CODE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isMIUI() {
        return isMIUIStyle();
    }

    public boolean isMIUIStyle() {
        try {
            // Any of the three MIUI keys being present yields true.
            if (prop.getProperty(KEY_MIUI_VERSION_CODE, null) == null && prop.getProperty(KEY_MIUI_VERSION_NAME, null) == null && prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isOPPOStyle() {
        try {
            if (prop.getProperty(KEY_OPPO_VERSION_CODE, null) == null && prop.getProperty(KEY_OPPO_ROM_CODE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isSamsungThanFiveForSystemVersion() {
        if (isSamsungStyle()) {
            try {
                // Parses the two characters at indices 3 and 4 of Build.DISPLAY; e.g. "40" gives
                // true and "35" false, while a short or non-numeric string is caught and gives
                // false. As shown, isSamsungStyle returns false, so this method always returns
                // false.
                if (Integer.valueOf(Build.DISPLAY.substring(3, 5)).intValue() >= 36) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public boolean isSamsungStyle() {
        return false;
    }

    public boolean isSamsungExtStyle() {
        return false;
    }

    public boolean isVIVOStyle() {
        try {
            // Either the ROM key or the hardware key being present yields true.
            if (prop.getProperty(KEY_VOVI_ROM_CODE, null) == null && prop.getProperty(KEY_VOVI_HARDWARE_VERSION_CODE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isYunOS() {
        return isYunOSStyle();
    }

    public boolean isYunOSStyle() {
        try {
            // Reads the same key as KEY_YUNOS_VERSION_CODE and KEY_MEIZU_YUNOS_VERSION_CODE,
            // written here as a literal.
            if (prop.getProperty("ro.yunos.version", null) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isYunOsSystem() {
        // Flyme devices are excluded first, so a device that has YunOS keys but also passes
        // isFlymeStyle reports false.
        return isFlyme() ? false : isYunOsSystemStyle();
    }

    public boolean isYunOsSystemStyle() {
        try {
            // The version key or the model key alone yields true; this is wider than isYunOSStyle,
            // which checks only the version key.
            if (prop.getProperty("ro.yunos.version", null) == null && prop.getProperty(KEY_YUNOS_MODE_CODE, null) == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
