/*
 * Integer codes for sorting by size, largest first or smallest first.
 */
package com.dranemex.module.picrestore.mvp.contract.intdef;

public @interface SizeConditionType {
    int CONDITION_SIZE_BIG_TO_SMALL = 1;
    int CONDITION_SIZE_SMALL_TO_BIG = 2;
}
