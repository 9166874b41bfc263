// Stand-in for the Baidu mobads container SDK class of this name (not served): the members the ad container code calls.
package com.baidu.mobads.container.util.cache;

public class CacheResult<T> {
    private final T value;

    public CacheResult(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
