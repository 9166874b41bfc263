/*
 * Turns one JSON response into a short-drama feed. The constructor parses player switches, report
 * points, an id to bind, the drama list, the ad list and a content item, in that order, all inside
 * one try block. A failure at any step therefore leaves every later part at its empty or null
 * start value. Only a response that is not a JSON object escapes as JSONException. The config and
 * tracker getters supply defaults when parsing never set them.
 */
package com.baidu.mobads.container.nativecpu.playlet.feed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.container.nativecpu.common.BaiduIdBinder;
import com.baidu.mobads.container.nativecpu.common.DcLogger;
import com.baidu.mobads.container.nativecpu.playlet.PlayletSource;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.util.ErrorLogger;
import com.baidu.mobads.container.util.UrlSender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayletFeed implements PlayletSource {

    /**
     * Both lists start empty and are filled only during construction. The getters return these
     * same list objects.
     */
    private List<PlayletItem> items = new ArrayList<>();
    private List<PlayletItem> adItems = new ArrayList<>();
    private PlayletItem contentItem;
    private PlayerConfig playerConfig;
    private DcTracker dcTracker;

    public PlayletFeed(Context applicationContext, String response) throws JSONException {

        // Kept outside the try so that a malformed response reaches the caller instead of
        // producing an empty feed.
        JSONObject all = new JSONObject(response);

        try {
            // 解析playerConfig
            JSONObject playerConfigJson = all.optJSONObject("actionParams");
            if (playerConfigJson != null) {
                playerConfig = new PlayerConfig(playerConfigJson);
            }

            // 解析上报点集合
            // Report points sit at the top level of the response, not in a nested object.
            dcTracker = new DcTracker(all);

            String baiduid = all.optString("baiduid");
            // A missing key makes optString return an empty string, which TextUtils.isEmpty
            // rejects, so binding is skipped.
            if (!TextUtils.isEmpty(baiduid)) {
                BaiduIdBinder.bind(applicationContext, baiduid);
            }

            // 解析短剧集合
            items.addAll(parseItemList(all, "items"));
            // 解析广告列表
            adItems.addAll(parseItemList(all, "adItems"));
            // Runs last, so an exception in any earlier step leaves contentItem null.
            parseContent(all);

        } catch (Exception e1) {
            ErrorLogger.getInstance().log(e1.getMessage());
        }
    }

    private void parseContent(JSONObject root) {
        // A missing contentInfo passes null on. PlayletItem's constructor catches the resulting
        // failure, so a non-null item with a null type is stored.
        JSONObject contentJsonObject = root.optJSONObject("contentInfo");
        contentItem = new PlayletItem(contentJsonObject);
    }

    @Override
    public List<PlayletItem> getAdItems() {
        return adItems;
    }

    @Override
    public PlayletItem getContentItem() {
        return contentItem;
    }

    @Override
    public List<PlayletItem> getItems() {
        return items;
    }

    @Override
    public PlayerConfig getPlayerConfig() {
        // Lazily creates an all-default config when actionParams was absent or parsing stopped
        // earlier, so callers never get null. Later calls return the same instance.
        if (playerConfig == null) {
            playerConfig = new PlayerConfig(null);
        }
        return playerConfig;
    }

    @Override
    public DcTracker getDcTracker() {
        // Same lazy default as the config. A tracker built from null has null fields, so
        // reportShow sends nothing.
        if (dcTracker == null) {
            dcTracker = new DcTracker(null);
        }
        return dcTracker;
    }

    /**
     * 从Json对象中获得子类型为PlayletItem的列表
     */
    private List<PlayletItem> parseItemList(JSONObject all, String key) {
        List<PlayletItem> items = new ArrayList<>();
        try {
            // getJSONArray throws when the key is missing or its value is not an array. The outer
            // catch logs it and an empty list is returned.
            JSONArray jsonArray = all.getJSONArray(key);
            if (jsonArray != null) {
                for (int x = 0; x < jsonArray.length(); x++) {
                    try {
                        // A non-object element is logged and skipped, and the loop goes on; for
                        // example, [{...}, 5, {...}] yields two items.
                        JSONObject itemJson = jsonArray.getJSONObject(x);
                        if (itemJson != null) {
                            items.add(new PlayletItem(itemJson));
                        }
                    } catch (JSONException e) {
                        ErrorLogger.getInstance().log(e.getMessage());
                    }
                }
            }
        } catch (Exception e1) {
            ErrorLogger.getInstance().log(e1.getMessage());
        }

        return items;
    }

    /**
     * Int switches for the player. Each optInt fallback equals the field's start value, so a
     * missing key and a null object give the same defaults.
     */
    public static class PlayerConfig {
        private int autoplayNext = 1;

        private int showRefresh = 0;

        private int showPreviousSmall = 0;

        private int showNextSmall = 0;

        private int showCollect = 1;

        private int showExitAds = 1;

        public PlayerConfig(JSONObject jsonObject) {
            if (jsonObject != null) {
                autoplayNext = jsonObject.optInt("autoplayNextEpisode", 1);
                showPreviousSmall = jsonObject.optInt("showPreviousSmallVideo", 0);
                showNextSmall = jsonObject.optInt("showNextSmallVideo", 0);
                showCollect = jsonObject.optInt("showCollect", 1);
                showRefresh = jsonObject.optInt("showRefresh", 0);
                showExitAds = jsonObject.optInt("showExitAds", 1);
            }
        }

        public int getAutoplayNext() {
            return autoplayNext;
        }

        public int getShowPreviousSmall() {
            return showPreviousSmall;
        }

        public int getShowNextSmall() {
            return showNextSmall;
        }

        public int getShowCollect() {
            return showCollect;
        }

        public int getShowExitAds() {
            return showExitAds;
        }

        public int getShowRefresh() {
            return showRefresh;
        }
    }


    public static class DcTracker {

        private String stayOnDc;
        private String showDc;

        /**
         * Reads stayOnDC and showDC from the top level of the response. A null object leaves both
         * fields null rather than empty.
         */
        public DcTracker(JSONObject jsonObject) {
            if (jsonObject != null) {
                stayOnDc = jsonObject.optString("stayOnDC", "");
                showDc = jsonObject.optString("showDC", "");
            }
        }

        public void reportEvent(String key, String value) {
            // Logs the event against the stay-on point with a fixed 0 value, even when stayOnDc is
            // empty or null.
            DcLogger.getInstance().log(stayOnDc, key, value, 0f);
        }

        public void reportShow() {
            // Skips both null and empty values, so a missing showDC key sends no request.
            if (!TextUtils.isEmpty(showDc)) {
                sendUrl(showDc);
            }
        }

        private void sendUrl(String url) {
            UrlSender.send(url);
        }
    }
}
