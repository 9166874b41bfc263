package com.garmedex.armscomponent.commonservice.picrepair.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The repair module's service that creates a picture repair task, reached through ARouter. */
public interface PicRepairCreateTaskService extends IProvider {
    void createRepairTask(String imageUrl, String imageName, PicRepairCreateTaskCallback callback);
}
