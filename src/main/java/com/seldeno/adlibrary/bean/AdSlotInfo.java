/*
 * Describes one ad request source. The create factory fills every field and replaces a retry count
 * of zero or less with 3. The public no-arg constructor leaves every field 0 or null. Only code,
 * type, priority and position are persisted when this class is embedded in AdEntry. Name, url,
 * maxCount, retryCount and weight are @Ignore and return null or 0 after a load. maxCount,
 * retryCount and weight have no setters.
 */
package com.seldeno.adlibrary.bean;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

/**
 * 单个广告请求源
 */
public class AdSlotInfo {

    private String code;
    @Ignore
    private String url;
    @Ignore
    private String name;
    private int type;
    private int priority;
    @Ignore
    private int maxCount;
    @Ignore
    private int retryCount;
    @Ignore
    private int weight;
    private int position;

    /**
     * Leaves retryCount at 0, because the default of 3 is applied only in the private constructor.
     */
    public AdSlotInfo() {
    }

    /**
     * 创建对象
     *
     * @param priority 当前需求的优先级,用与标识哪个先请求,哪个后请求
     * @param maxCount 表示最大广告缓存个数
     * @param retryCount 不大于0时取3
     */
    public static AdSlotInfo create(int priority, int type, int maxCount,
                                    @NonNull String name,
                                    @NonNull String url,
                                    @NonNull String code,
                                    int retryCount,
                                    int weight,
                                    int position) {
        // @NonNull is an annotation only. Nothing here checks for null at runtime.
        return new AdSlotInfo(priority, type, maxCount, name, url, code, retryCount, weight, position);
    }

    private AdSlotInfo(int priority, int type, int maxCount, String name, String url, String code, int retryCount, int weight, int position) {
        this.priority = priority;
        this.type = type;
        this.maxCount = maxCount;
        this.name = name;
        this.url = url;
        this.code = code;
        this.retryCount = retryCount;
        this.weight = weight;
        this.position = position;
        // For example, 0 or -1 becomes 3, and 2 stays 2.
        if (retryCount <= 0) {
            this.retryCount = 3;
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getWeight() {
        return weight;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    /**
     * For example, code "s1" and url "u" give "s1--u". After a load from Room, url is null, so the
     * key becomes "s1--null".
     */
    public String getKey() {
        return code + "--" + url;
    }

    public int getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getPosition() {
        return position;
    }

    public int getPriority() {
        return priority;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }
}
