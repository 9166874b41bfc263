/*
 * Source-only int constants marking whether a picture page restores pictures or deletes them.
 */
package com.dranemex.module.picrestore.mvp.ui.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RestorePageType {
    //恢复图片
    int PAGE_FOR_RESTORE_PIC = 1;
    //删除图片
    int PAGE_FOR_DELETE_PIC = 2;
}
