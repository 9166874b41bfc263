/*
 * Integer codes for the selection kind: time, size or feedback.
 */
package com.dranemex.module.picrestore.mvp.contract.intdef;

public @interface SelectConditionType {
    int SELECT_TIME = 1;
    int SELECT_SIZE = 2;
    int SELECT_FEEDBACK = 3;
}
