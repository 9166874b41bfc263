package org.xutils.http.annotation;

public @interface HttpResponse {
}
