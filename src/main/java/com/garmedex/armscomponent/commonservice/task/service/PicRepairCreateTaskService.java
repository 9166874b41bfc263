/*
 * Router-provided service that checks a purchase from two tokens and reports the outcome through
 * ResultCallback.
 */
package com.garmedex.armscomponent.commonservice.task.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PicRepairCreateTaskService extends IProvider {
    void verifyPurchase(String purchaseToken, String skuDetailsToken, ResultCallback callback);
}
