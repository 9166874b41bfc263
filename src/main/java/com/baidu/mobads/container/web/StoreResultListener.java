/*
 * Converts a CacheStorage store result into callbacks on the owning StoreCallback's listener.
 * Success yields a CacheEntry named by the storage file name for the URL; failure yields onError
 * with code -2; a null listener gets nothing.
 */
package com.baidu.mobads.container.web;

import com.baidu.mobads.container.util.cache.CacheStorage;

class StoreResultListener implements CacheStorage.StoreListener {
    final StoreCallback owner;

    StoreResultListener(StoreCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onStored() {
        if (this.owner.listener != null) {
            this.owner.listener.onSuccess(new WebResCache.CacheEntry(this.owner.url, CacheStorage.fileNameFor(this.owner.url)));
        }
    }

    @Override
    public void onFailed() {
        if (this.owner.listener != null) {
            this.owner.listener.onError("Store cache data failed!", -2);
        }
    }
}
