/*
 * Holds the key, secret, channel, resource package, log flag and eight vendor-channel ids and keys
 * that UmengPushHelper reads when it initializes analytics and push. The config has getters only.
 * Its values are set by one of two nested builders, which can write the private fields directly
 * because they are nested in the same class. PreBuilder fills the five fields that full init reads
 * (preInit reads three of them). initBuilder fills all thirteen, including the vendor fields read
 * when the vendor channels are registered.
 */
package com.open.umeng.push;

/**
 * 主要用于获取key
 */
public class UmengPushConfig {

    /**
     * Each field keeps its initializer when its builder never sets it; logEnabled then stays
     * false.
     */
    private String mAppKey = "";
    private String mAppSecret = "";
    private String mResourcePkgName = "";
    private String mChannelId = "";
    //厂商通道配置字段
    private boolean logEnabled;
    private String mXiaoMiId = "";
    private String mXiaoMiKey = "";
    private String mOppoId = "";
    private String mOppoKey = "";
    private String mVivoId = "";
    private String mVivoKey = "";
    private String mHuaweiId = "";
    private String mHuaweiKey = "";

    /**
     * App key passed to both UMConfigure.preInit and UMConfigure.init; the secret below is read by
     * init only.
     */
    public String getmAppKey() {
        return mAppKey;
    }

    public String getmAppSecret() {
        return mAppSecret;
    }

    /**
     * Package name given to PushAgent.setResourcePackageName during the full init.
     */
    public String getmResourcePkgName() {
        return mResourcePkgName;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Channel id handed to both preInit and init.
     */
    public String getmChannelId() {
        return mChannelId;
    }
    /**
     * The vendor getters return values that only initBuilder can fill.
     */
    public String getmXiaoMiId() {
        return mXiaoMiId;
    }
    public String getmXiaoMiKey() {
        return mXiaoMiKey;
    }

    public String getmOppoId() {
        return mOppoId;
    }
    public String getmOppoKey() {
        return mOppoKey;
    }
    public String getmVivoId() {
        return mVivoId;
    }
    public String getmVivoKey() {
        return mVivoKey;
    }

    public String getmHuaweiId() {
        return mHuaweiId;
    }
    public String getmHuaweiKey() {
        return mHuaweiKey;
    }
    /**
     * Builder for the pre-consent stage. It has no setters for the vendor fields, so a config it
     * builds leaves all eight at their initial values.
     */
    public static class PreBuilder
    {
        private  String mAppKey = "";
        private  String mAppSecret = "";
        private  String mResourcePkgName = "";
        private boolean logEnabled;
        private String mChannelId = "";

        /**
         * Each build returns a new config holding the builder's current values; the builder can be
         * changed and built again without affecting configs built earlier.
         */
        public  UmengPushConfig build()
        {
            UmengPushConfig umengRePushConfig = new UmengPushConfig();

            umengRePushConfig.mAppKey = mAppKey;
            umengRePushConfig.mAppSecret = mAppSecret;
            umengRePushConfig.mResourcePkgName = mResourcePkgName;
            umengRePushConfig.logEnabled = logEnabled;
            umengRePushConfig.mChannelId = mChannelId;
            return umengRePushConfig;

        }

        /**
         * Setters store what they are given without any check, null included, and return the
         * builder so calls can be chained.
         */
        public PreBuilder setmAppKey(String mAppKey) {
            this.mAppKey = mAppKey;
            return this;
        }

        public PreBuilder setmAppSecret(String mAppSecret) {
            this.mAppSecret = mAppSecret;
            return this;
        }

        public PreBuilder setmResourcePkgName(String mResourcePkgName) {
            this.mResourcePkgName = mResourcePkgName;
            return this;
        }

        public PreBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public PreBuilder setmChannelId(String channelId){
            mChannelId = channelId;
            return this;
        }
    }

    /**
     * Builder for the post-consent stage, covering every field of the config.
     */
    public static class initBuilder
    {
        private  String mAppKey = "";
        private  String mAppSecret = "";
        private  String mResourcePkgName = "";
        private String mChannelId = "";

        private boolean logEnabled;
        private String mXiaoMiId = "";
        private String mXiaoMiKey = "";
        private String mOppoId = "";
        private String mOppoKey = "";
        private String mVivoId = "";
        private String mVivoKey = "";
        private String mHuaweiId = "";
        private String mHuaweiKey = "";

        /**
         * Copies all thirteen values into a fresh config; a vendor id or key that was never set
         * stays at its initializer.
         */
        public UmengPushConfig build()
        {
            UmengPushConfig umengRePushConfig = new UmengPushConfig();

            umengRePushConfig.mAppKey = mAppKey;
            umengRePushConfig.mAppSecret = mAppSecret;
            umengRePushConfig.mResourcePkgName = mResourcePkgName;

            umengRePushConfig.logEnabled = logEnabled;
            umengRePushConfig.mChannelId = mChannelId;

            umengRePushConfig.mXiaoMiId = mXiaoMiId;
            umengRePushConfig.mXiaoMiKey = mXiaoMiKey;
            umengRePushConfig.mOppoId = mOppoId;
            umengRePushConfig.mOppoKey = mOppoKey;

            umengRePushConfig.mVivoId = mVivoId;
            umengRePushConfig.mVivoKey = mVivoKey;

            umengRePushConfig.mHuaweiId = mHuaweiId;
            umengRePushConfig.mHuaweiKey = mHuaweiKey;

            return umengRePushConfig;

        }

        public initBuilder setmAppKey(String mAppKey) {
            this.mAppKey = mAppKey;
            return this;
        }

        public initBuilder setmAppSecret(String mAppSecret) {
            this.mAppSecret = mAppSecret;
            return this;
        }

        public initBuilder setmResourcePkgName(String mResourcePkgName) {
            this.mResourcePkgName = mResourcePkgName;
            return this;
        }

        public initBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public initBuilder setmChannelId(String channelId){
            mChannelId = channelId;
            return this;
        }

        //厂商通道配置字段
        public initBuilder setmXiaoMiId(String mXiaoMiId) {
            this.mXiaoMiId = mXiaoMiId;
            return this;
        }

        public initBuilder setmXiaoMiKey(String mXiaoMiKey) {
            this.mXiaoMiKey = mXiaoMiKey;
            return this;
        }

        public initBuilder setmOppoId(String mOppoId) {
            this.mOppoId = mOppoId;
            return this;
        }

        public initBuilder setmOppoKey(String mOppoKey) {
            this.mOppoKey = mOppoKey;
            return this;
        }

        public initBuilder setmVivoId(String mVivoId) {
            this.mVivoId = mVivoId;
            return this;
        }

        public initBuilder setmVivoKey(String mVivoKey) {
            this.mVivoKey = mVivoKey;
            return this;
        }

        public initBuilder setmHuaweiId(String mHuaweiId) {
            this.mHuaweiId = mHuaweiId;
            return this;
        }

        public initBuilder setmHuaweiKey(String mHuaweiKey) {
            this.mHuaweiKey = mHuaweiKey;
            return this;
        }
    }
}
