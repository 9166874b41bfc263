package com.dranemex.module.clean.common.utils;

public class FileOpenUtil {
}
