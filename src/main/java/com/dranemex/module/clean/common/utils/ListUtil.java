package com.dranemex.module.clean.common.utils;

import android.text.TextUtils;

import java.util.Collection;

/** Empty checks for texts and lists. */
public class ListUtil {
    public static boolean isEmpty(CharSequence s) { return TextUtils.isEmpty(s); }

    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }
}
