/*
 * Wraps Gson behind one shared instance that is created on first use; the parse methods return
 * null on a JsonSyntaxException instead of throwing.
 */
package com.dranemex.module.clean.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {

    /**
     * Public and mutable, so callers may replace it; each method creates a plain Gson only if it
     * is still null.
     */
    public static Gson gson;

    public static String toJson(Object src) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (gson == null) {
            gson = new Gson();
        }
        try {
            return gson.fromJson(json, clazz);
        }catch (JsonSyntaxException e){
            return null;
        }
    }

    public static Object fromJson(String json, Type type) {
        if (gson == null) {
            gson = new Gson();
        }
        try {
            return gson.fromJson(json, type);
        }catch (JsonSyntaxException e){
            return null;
        }
    }
}
