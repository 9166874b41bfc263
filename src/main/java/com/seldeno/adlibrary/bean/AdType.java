/*
 * Four sequential ad type codes, 1 through 4. Source retention makes the annotation a compile-time
 * marker only.
 */
package com.seldeno.adlibrary.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdType {

    int TYPE_HEAD_AD = 1;
    int TYPE_NEWS_AD = 2;
    int TYPE_BACKUP_AD = 3;
    int TYPE_ASSEMBLE_AD = 4;
}
