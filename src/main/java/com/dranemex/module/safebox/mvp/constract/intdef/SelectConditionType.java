/*
 * Declares a source-retained int annotation that limits annotated ints to two filter kinds, time
 * range or size range, checked by lint only at compile time.
 */
package com.dranemex.module.safebox.mvp.constract.intdef;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.LOCAL_VARIABLE;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.SOURCE;

/**
 * Values other than 1 and 2 in annotated places get a lint warning.
 */
@IntDef({
        SelectConditionType.SELECT_TIME,
        SelectConditionType.SELECT_SIZE})
@Retention(SOURCE)
@Target({FIELD, LOCAL_VARIABLE, METHOD, PARAMETER})
public @interface SelectConditionType {
    int SELECT_TIME = 1;//筛选条件为时间范围
    int SELECT_SIZE = 2;//筛选条件为文件大小范围
}
