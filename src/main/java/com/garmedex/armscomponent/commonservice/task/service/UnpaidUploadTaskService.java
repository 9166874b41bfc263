/*
 * Router provider whose only method reports whether a user is logged in.
 */
package com.garmedex.armscomponent.commonservice.task.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Description: 未支付订单上传到服务器
 *
 */
public interface UnpaidUploadTaskService extends IProvider {

    boolean isLoggedIn();
}
