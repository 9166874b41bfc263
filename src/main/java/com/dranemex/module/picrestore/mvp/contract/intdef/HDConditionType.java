/*
 * Integer codes for filtering pictures: all of them, or HD only.
 */
package com.dranemex.module.picrestore.mvp.contract.intdef;

public @interface HDConditionType {
    int CONDITION_PIC_ALL = 1;
    int CONDITION_PIC_HD = 2;
}
