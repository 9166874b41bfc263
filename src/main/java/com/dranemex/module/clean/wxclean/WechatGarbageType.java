/*
 * Six clean-up categories, each carrying an int from 0 to 5 that getValue returns.
 */
package com.dranemex.module.clean.wxclean;

public enum WechatGarbageType {
    WECHAT_DEEP_VIDEO(0),
    WECHAT_DEEP_VOICE(1),
    WECHAT_DEEP_EMOJI(2),
    WECHAT_DEEP_FILE(3),
    WECHAT_DEEP_PICTURE(4),
    WECHAT_DEEP_CAPTURE(5);

    private final int value;

    WechatGarbageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
