package com.dranemex.module.clean.common.utils;

public interface HomeScanCallback {
}
