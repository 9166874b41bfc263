package com.dranemex.module.clean.common.utils;

/** The folder browser's file operations helper (the browser uses no member of it yet). */
public class OperationHelper {
}
