package org.xutils.http.app;

public interface ResponseParser {
}
