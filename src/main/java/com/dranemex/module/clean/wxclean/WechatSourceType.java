/*
 * Where a guide screen was opened from, passed as a name() string.
 */
package com.dranemex.module.clean.wxclean;

public enum WechatSourceType {
    HOME,
    MORE
}
