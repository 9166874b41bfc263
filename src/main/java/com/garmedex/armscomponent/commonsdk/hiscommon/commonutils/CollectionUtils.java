/*
 * Treats a null collection and an empty one alike, returning true for either, so one check guards
 * iteration.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import java.util.Collection;

/**
 * array,map,list ,判空函数
 */

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection collection){
        return collection == null || collection.isEmpty();
    }
}
