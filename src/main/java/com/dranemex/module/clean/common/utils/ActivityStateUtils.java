/*
 * Small static predicates. The Object overloads test only for null; the String ones also treat an
 * empty string as empty, via TextUtils.isEmpty; the array and Collection ones need at least one
 * element. Java picks the overload from the static type, so a String passed as Object is only
 * checked for null.
 */
package com.dranemex.module.clean.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Collection;

/** Null and empty checks the clean screens share. */
public class ActivityStateUtils {

    public static boolean isNull(Object o) { return o == null; }

    public static boolean isNotNull(Object o) { return o != null; }

    public static boolean isInvalid(Object o) { return o == null; }

    public static boolean isValid(Object o) { return o != null; }

    public static boolean isValid(String s) { return !TextUtils.isEmpty(s); }

    public static boolean isValid(Object[] array) { return array != null && array.length > 0; }

    public static boolean isEmpty(String s) { return TextUtils.isEmpty(s); }

    public static boolean isEmpty2(Object o) { return o == null; }

    public static boolean isEmpty2(Collection<?> c) { return c == null || c.isEmpty(); }

    public static boolean isNotEmpty(Object o) { return o != null; }

    public static boolean isNotEmpty(String s) { return !TextUtils.isEmpty(s); }

    public static boolean isNotEmpty(Collection<?> c) { return c != null && !c.isEmpty(); }

    /** True when the activity is gone or going. */
    public static boolean isActivityInvalid(Activity activity) {
        // A finishing activity counts as invalid even before it is destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
