/*
 * Method annotation, kept at runtime for reflection, giving a route path and an optional request
 * code.
 */
package com.garmedex.armscomponent.commonsdk.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 基于AROUTER的扩展模块
 * 方法注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface XRoute {
    /**
     * 路由路径
     */
    String path();

    /**
     * Defaults to -1 when not given.
     */
    int requestCode() default -1;
}
