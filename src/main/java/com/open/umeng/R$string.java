/*
 * Holds static integer resource ids for eleven strings, among them the app name, dialog messages
 * and titles, and channel names, so code can refer to them by constant.
 */
package com.open.umeng;

public final class R$string {
    public static final int app_name = 2131820601;
    public static final int hms_apk_not_installed_hints = 2131821253;
    public static final int hms_bindfaildlg_message = 2131821254;
    public static final int hms_bindfaildlg_title = 2131821255;
    public static final int hms_confirm = 2131821256;
    public static final int hms_is_spoof = 2131821257;
    public static final int hms_push_channel = 2131821258;
    public static final int hms_spoof_hints = 2131821259;
    public static final int push_cat_body = 2131821561;
    public static final int push_cat_head = 2131821562;
    public static final int system_default_channel = 2131821711;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$string() {}
}
