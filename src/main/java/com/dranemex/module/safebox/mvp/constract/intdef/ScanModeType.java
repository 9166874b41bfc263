/*
 * Declares a source-retained int annotation that limits annotated fields, locals, parameters and
 * return values to three scan-mode constants, checked by lint and gone at runtime.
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
 * Adding a mode needs both a new constant below and an entry in this list.
 */
@IntDef({
        ScanModeType.PRESET_PATH,
        ScanModeType.APPOINT_NORMAL_PATH,
        ScanModeType.APPOINT_PERMISSION_PATH})
@Retention(SOURCE)
@Target({FIELD, LOCAL_VARIABLE, METHOD, PARAMETER})
public @interface ScanModeType {
    int PRESET_PATH = 1;//扫描预置路径
    int APPOINT_NORMAL_PATH = 2;//扫描指定路径
    int APPOINT_PERMISSION_PATH = 3;//扫描需要权限处理的指定路径
}
