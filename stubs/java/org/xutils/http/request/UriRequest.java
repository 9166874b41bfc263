package org.xutils.http.request;

public class UriRequest {
}
