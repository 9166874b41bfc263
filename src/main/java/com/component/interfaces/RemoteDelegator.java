/*
 * Resolves the class once when built, caches each found Method under its name, and on dispatch
 * invokes it without a receiver and hands the result to the subclass's transformInstance; any
 * lookup or call failure is swallowed.
 */
package com.component.interfaces;

import com.baidu.mobads.container.adrequest.AdRequestContext;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls no-argument static methods of a class found by name at run time (the SDK's remote code):
 * addEvent names a method, dispatch calls it; when the class or method is not there, dispatch
 * answers null and the caller falls back.
 */
public abstract class RemoteDelegator<T> {
    private final String className;
    private final AdRequestContext context;
    private final Map<String, Method> events = new HashMap<>();
    private Class<?> target;

    protected RemoteDelegator(String className, AdRequestContext context) {
        this.className = className;
        this.context = context;
        try {
            // Catching Throwable also covers linkage errors from loading the class, not only
            // ClassNotFoundException; a null target turns every later addEvent into a no-op.
            target = Class.forName(className);
        } catch (Throwable e) {
            target = null;
        }
    }

    protected void addEvent(String method) {
        if (target == null) {
            return;
        }
        try {
            // getMethod here finds only public methods taking no arguments.
            events.put(method, target.getMethod(method));
        } catch (Throwable ignored) {
            // not there: dispatch answers null
        }
    }

    protected Object dispatch(String method) {
        Method m = events.get(method);
        if (m == null) {
            return null;
        }
        try {
            // A null receiver works only for static methods; an instance method makes invoke
            // throw, which the catch turns into null.
            return transformInstance(m.invoke(null));
        } catch (Throwable e) {
            return null;
        }
    }

    protected abstract T transformInstance(Object instance);
}
