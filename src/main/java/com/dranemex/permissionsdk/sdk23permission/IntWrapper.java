/*
 * Holds one public int that any holder of the reference can change.
 */
package com.dranemex.permissionsdk.sdk23permission;

/**
 * 可变的 int 包装
 */
public class IntWrapper {
    public int value;

    public IntWrapper(int initValue) {
        value = initValue;
    }
}
