/*
 * Integer codes for sorting by time, nearest first or farthest first.
 */
package com.dranemex.module.picrestore.mvp.contract.intdef;

public @interface TimeConditionType {
    int CONDITION_TIME_NEAR_TO_FAR = 1;
    int CONDITION_TIME_FAR_TO_NEAR = 2;
}
