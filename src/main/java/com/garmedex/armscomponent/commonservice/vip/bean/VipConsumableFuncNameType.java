/*
 * Source-retained string annotation that limits an annotated String, such as
 * VipPayService.hasConsumableCount's funcName, to the three consumable function names below, so
 * Android lint can flag other literals at build time.
 */
package com.garmedex.armscomponent.commonservice.vip.bean;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(value = {
        VipConsumableFuncNameType.HD_RESTORATION,
        VipConsumableFuncNameType.PHOTO_RESTORE,
        VipConsumableFuncNameType.WORD_SCAN,

})
@Retention(RetentionPolicy.SOURCE)

public @interface VipConsumableFuncNameType {
    String HD_RESTORATION = "hdRestoration";//超清修复
    String PHOTO_RESTORE = "photoRestore";//黑白照片
    String WORD_SCAN = "wordScan";//历史文档
}
