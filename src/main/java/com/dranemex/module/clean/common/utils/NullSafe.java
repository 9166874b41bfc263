/*
 * Decides whether a value counts as empty: null, a zero-length String, array, Collection or Map,
 * or an Android sparse container of size 0. isNotEmpty returns the opposite.
 */
package com.dranemex.module.clean.common.utils;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class NullSafe {

    /**
     * 判断对象是否为空
     * 如果string/array/collection/map/sparseArray长度为0则返回true
     *
     * @param o 带验证的对象
     * @return 如果长度为0或者对象为null则返回true
     */
    public static boolean isEmpty2(Object o) {
        if (o == null) {
            return true;
        } else if (o instanceof String && TextUtils.isEmpty((String) o)) {
            return true;
        } else if (o.getClass().isArray() && Array.getLength(o) == 0) {
            return true;
        } else if (o instanceof Collection && ((Collection) o).isEmpty()) {
            return true;
        } else if (o instanceof Map && ((Map) o).isEmpty()) {
            return true;
        } else if (o instanceof SparseArray && ((SparseArray) o).size() == 0) {
            return true;
        } else if (o instanceof SparseBooleanArray && ((SparseBooleanArray) o).size() == 0) {
            return true;
        } else if (o instanceof SparseIntArray && ((SparseIntArray) o).size() == 0) {
            return true;
        } else {
            // SparseLongArray exists from API 18. On those devices an empty Editable falls through
            // and yields false; below 18 an empty Editable yields true.
            if (android.os.Build.VERSION.SDK_INT >= 18) {
                if (o instanceof SparseLongArray && ((SparseLongArray) o).size() == 0) {
                    return true;
                }
            } else {
                if (o instanceof Editable && ((Editable) o).length() == 0) {
                    return true;
                }
            }
            // Any other object, and any non-empty one, counts as not empty.
            return false;
        }
    }

    /**
     * 判断对象是否为空
     *
     * @param o 判断的对象
     * @return 如果对象为空返回false
     * @see NullSafe#isEmpty2(Object)
     * @deprecated 使用 {@link #isEmpty2(Object)} 代替
     */
    @Deprecated
    public static boolean isNotEmpty(Object o) {
        return !isEmpty2(o);
    }
}
