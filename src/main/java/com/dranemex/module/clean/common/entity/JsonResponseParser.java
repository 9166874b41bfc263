/*
 * Response parser for the xUtils HTTP library that turns the response body string into an instance
 * of the requested result class using Gson. The request hooks before and after do nothing.
 */
package com.dranemex.module.clean.common.entity;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class JsonResponseParser implements ResponseParser<String> {

    public Object parse(Type type, Class<?> resultClass, String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, resultClass);
    }

    public void beforeRequest(UriRequest request) throws Throwable {

    }

    public void afterRequest(UriRequest request) throws Throwable {
    }
}
