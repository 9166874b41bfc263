/*
 * Holds one page's cached resources, keyed by the KeyUtils.toKey form of each resource URL. It is
 * the LoadListener that WebResCache calls back, so each cache hit or finished download adds its
 * own entry, and errors are ignored.
 */
package com.baidu.mobads.container.web;

import android.text.TextUtils;

import com.baidu.mobads.container.util.KeyUtils;

import java.util.HashMap;

public class ResourceGroup implements WebResCache.LoadListener {
    private final String page;
    private final HashMap<String, WebResCache.CacheEntry> entries;

    public void addEntry(WebResCache.CacheEntry entry) {
        entries.put(KeyUtils.toKey(entry.getUrl()), entry);
    }

    public String getPage() {
        return this.page;
    }

    public ResourceGroup(String page) {
        this.entries = new HashMap<>();
        this.page = page;
    }

    /**
     * Returns null unless page equals this group's page, so callers must pass the same string the
     * group was built with.
     */
    public WebResCache.CacheEntry getEntry(String page, String url) {
        if (TextUtils.equals(page, this.page)) {
            return this.entries.get(KeyUtils.toKey(url));
        }
        return null;
    }

    @Override
    public void onSuccess(WebResCache.CacheEntry entry) {
        addEntry(entry);
    }

    @Override
    public void onError(String message, int code) {
    }
}
