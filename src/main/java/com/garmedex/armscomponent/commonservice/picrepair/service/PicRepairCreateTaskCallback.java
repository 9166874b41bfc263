package com.garmedex.armscomponent.commonservice.picrepair.service;

/** Told whether a repair task was created; failures arrive here too, as false. */
public interface PicRepairCreateTaskCallback {
    void onSuccess(boolean success);
}
