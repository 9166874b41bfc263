/*
 * Holds static integer resource ids for two named views.
 */
package com.open.umeng;

public final class R$id {
    public static final int enable_service_text = 2131362457;
    public static final int upush_notification_banner = 2131364869;

    private R$id() {}
}
