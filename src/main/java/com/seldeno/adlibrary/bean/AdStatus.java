package com.seldeno.adlibrary.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdStatus {

    //    被正常用过,隐藏该广告
    int USED = -1;
    //    广告已过期
    int EXPIRED = -2;
    //    广告已经被安装
    int INSTALLED = -3;
    //    广告被点击或展示次数过多
    int CLICKEDORSHOW5 = -4;
   //正常使用
    int NORMAL = 1;
}
