/*
 * Maps page hosts to groups of pre-cached resources and answers WebView resource requests from
 * them. A JSON config with a "resData" array is accepted once. A background ParseTask makes one
 * ResourceGroup per "page" value and asks WebResCache to load each listed URL into that group,
 * then stores the finished map in groups. Lookups take a page URL, use its host as the key and
 * return a WebResourceResponse for a cached file or null. Until the map is stored, every lookup
 * returns null.
 */
package com.baidu.mobads.container.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.baidu.mobads.container.log.LogUtils;
import com.baidu.mobads.container.task.BaseTask;
import com.baidu.mobads.container.task.TaskScheduler;

import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebResManager {
    private static volatile WebResManager instance;
    private final WebResCache cache;
    private final Context context;
    private HashMap<String, ResourceGroup> groups;
    private AtomicBoolean loaded = new AtomicBoolean(false);

    private WebResManager(Context context) {
        this.context = context.getApplicationContext();
        this.cache = new WebResCache(this.context);
    }

    /**
     * A null context before the first creation returns null instead of creating the instance.
     * Later calls ignore the context.
     */
    public static WebResManager getInstance(Context context) {
        if (context != null && instance == null) {
            synchronized (WebResManager.class) {
                if (instance == null) {
                    instance = new WebResManager(context);
                }
            }
        }
        return instance;
    }

    public void loadJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                loadResData(new JSONObject(json));
            } catch (Throwable e) {
                LogUtils.logError(e);
            }
        }
    }

    public void loadResData(JSONObject jo) {
        // getAndSet raises the flag before anything is read, so later configs are ignored even if
        // the first one had no "resData" array.
        if (jo != null && !this.loaded.getAndSet(true)) {
            JSONArray resData = jo.optJSONArray("resData");
            if (resData != null) {
                TaskScheduler.getInstance().submit(new ParseTask(resData));
            }
        }
    }

    public ResourceGroup getGroup(String pageUrl) {
        try {
            return getGroup(new URL(pageUrl));
        } catch (Throwable e) {
            LogUtils.logError(e);
            return null;
        }
    }

    public ResourceGroup getGroup(URL page) {
        if (this.groups == null || page == null) {
            return null;
        }
        return this.groups.get(page.getHost());
    }

    public WebResourceResponse loadFromGroup(ResourceGroup group, String url) {
        if (group == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // Passing the group's own page makes the page check in getEntry always pass, so only the
        // resource URL decides the result.
        return this.cache.getResponse(group.getEntry(group.getPage(), url));
    }

    public WebResourceResponse loadResponse(String pageUrl, String url) {
        try {
            return loadResponse(new URL(pageUrl), url);
        } catch (Throwable e) {
            LogUtils.logError(e);
            return null;
        }
    }

    public WebResourceResponse loadResponse(URL page, String url) {
        if (this.groups == null || page == null) {
            return null;
        }
        String host = page.getHost();
        ResourceGroup group = this.groups.get(host);
        if (group != null) {
            // The host is passed as the page, and it matches because the group was found under
            // that same key.
            return this.cache.getResponse(group.getEntry(host, url));
        }
        return null;
    }

    /**
     * Runs the parsing off the caller's thread through TaskScheduler and hands the resulting map
     * to setGroups.
     */
    class ParseTask extends BaseTask {
        private final JSONArray resData;

        @Override
        protected Object doInBackground() {
            return parseGroups();
        }

        @Override
        protected void onResult(Object data) {
            setGroups((HashMap) data);
        }

        public ParseTask(JSONArray resData) {
            super("CacheWebRes");
            this.resData = resData;
        }

        /**
         * Pages with the same value share one group, and a group is created only if its page lists
         * at least one URL. Entries arrive asynchronously through loadResource, so a group can
         * still be filling after the map is returned.
         */
        protected HashMap<String, ResourceGroup> parseGroups() {
            int size = this.resData.length();
            HashMap<String, ResourceGroup> groups = new HashMap<>();
            for (int i = 0; i < size; i++) {
                JSONObject group = this.resData.optJSONObject(i);
                String page = group.optString("page");
                if (!TextUtils.isEmpty(page)) {
                    JSONArray urls = group.optJSONArray("urls");
                    if (urls != null) {
                        int len = urls.length();
                        for (int j = 0; j < len; j++) {
                            ResourceGroup rg = groups.get(page);
                            if (rg == null) {
                                rg = new ResourceGroup(page);
                                groups.put(page, rg);
                            }
                            WebResManager.this.cache.loadResource(urls.optString(j), rg);
                        }
                    }
                }
            }
            return groups;
        }

        /**
         * Swaps in the whole map with one assignment instead of changing the map that readers
         * already hold.
         */
        protected void setGroups(HashMap<String, ResourceGroup> groups) {
            WebResManager.this.groups = groups;
        }
    }
}
