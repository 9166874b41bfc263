/*
 * Defines four int codes, 1 through 4, one for each ad report stage: request, response, exposure
 * and click.
 */
package com.seldeno.adlibrary.finishpage.ad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdReportType {
    int adRequest = 1;    //请求上报
    int adResponse = 2;//返回上报
    int adExposure = 3;//曝光上报
    int adClick = 4;//点击上报
}
