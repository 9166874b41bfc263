package com.seldeno.adlibrary.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 需要的广告类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdExpect {

    //没有要求
    int NORMAL = 990;
    //短视频
    int NATIVE_SHORT = 992;
    //常规视频
    int NATIVE_LONG = 991;
    //原生广告
    int NATIVE = 994;
    //模版广告
    int EXPRESS = 993;
    //信息流混出,包含长视频和短视频
    int NATIVE_EXPRESS = 995;
    //不包含长视频
    int NOT_LONG = 996;
    //旧时用的支持分类
    int OLD_SUPPORT = 997;
}
