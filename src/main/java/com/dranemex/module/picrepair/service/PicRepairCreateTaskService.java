/*
 * Routable service that lets other modules start an image repair task. init stores the context and
 * builds the client. createRepairTask then uploads by URL and name and reduces the outcome to a
 * boolean for the caller. A response that carries data also sets a stored preference flag before
 * the callback fires.
 */
package com.dranemex.module.picrepair.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranemex.module.picrepair.api.MGComfyUIClient;
import com.dranemex.module.picrepair.bean.RepairTaskResponse;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskCallback;

import timber.log.Timber;

@Route(path = "/pricepair/service/PicRepairCreateTaskService",name = "提供对外的创建图片修复任务")
public class PicRepairCreateTaskService implements com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService {
    private Context context;
    private MGComfyUIClient comfyUIClient;
    @Override
    public void init(Context context) {
        this.context =context;
        // init must run before createRepairTask, which depends on this client.
        comfyUIClient = MGComfyUIClient.Factory.create();
    }

    @Override
    public void createRepairTask(String imageUrl,String imageName, PicRepairCreateTaskCallback callback) {
        // Checked up front, so a null callback fails before any request is sent.
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        comfyUIClient.createUploadImageRepairTask(imageUrl, imageName, new MGComfyUIClient.Callback2() {
            @Override
            public void onSuccess(RepairTaskResponse response) {
                Timber.tag(Logger.zhp).d("createUploadImageRepairTask_response---------"+response);
                // Reports true only when both the response and its data are non-null; the
                // preference flag is written before callback.onSuccess(true).
                if (response != null && response.getData() != null
                ) {
                    PrefsUtil.getInstance().putBoolean("KEY_HAS_PICPAIR_RESULT_DATA",true);
                    callback.onSuccess(true);
                }else {
                    callback.onSuccess(false);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failure reports false just like an empty response, so the exception never
                // reaches the caller.
                callback.onSuccess(false);
            }

        });
    }


}
