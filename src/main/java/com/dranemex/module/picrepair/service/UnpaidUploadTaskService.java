/*
 * Routable service that reports whether an object is stored under KEY_HAS_PICPAIR_UPLOAD_DATA in
 * preferences.
 */
package com.dranemex.module.picrepair.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranemex.module.picrepair.bean.UnPaidUploadTaskData;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

@Route(path = "/pricepair/service/UnpaidUploadTaskService",name = "提供免费上传图片状态")
public class UnpaidUploadTaskService implements com.garmedex.armscomponent.commonservice.picrepair.service.UnpaidUploadTaskService {
    private Context context;


    @Override
    public void init(Context context) {
        this.context =context;
    }


    @Override
    public boolean hasUnpaidUploadTask() {
        // Returns true when the stored value deserializes to a non-null UnPaidUploadTaskData; a
        // missing key gives false.
        return PrefsUtil.getInstance().getObject("KEY_HAS_PICPAIR_UPLOAD_DATA",
                UnPaidUploadTaskData.class) != null;
    }


}
