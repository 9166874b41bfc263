/*
 * Holds static integer resource ids for three layouts, each constant named after its layout.
 */
package com.open.umeng;

public final class R$layout {
    public static final int activity_endisable_service = 2131558442;
    public static final int hwpush_trans_activity = 2131558615;
    public static final int upush_notification_banner_layout = 2131559020;

    private R$layout() {}
}
