package com.garmedex.armscomponent.commonservice.picrepair.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Whether a picture uploaded for repair still waits for payment, reached through ARouter. */
public interface UnpaidUploadTaskService extends IProvider {
    boolean hasUnpaidUploadTask();
}
