/*
 * Copies two intent extras into UploadStatusActivity's fields when ARouter's inject is called on
 * that activity. If the intent has no extras bundle, or a key is absent, each field keeps its
 * current value, so accelerateRepairFunc stays at its empty-string default.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject only works on an UploadStatusActivity; any other target throws
    // ClassCastException.
    UploadStatusActivity substitute = (UploadStatusActivity)target;
    substitute.accelerateRepairFunc = substitute.getIntent().getExtras() == null ? substitute.accelerateRepairFunc : substitute.getIntent().getExtras().getString("accelerate_repair_func_from", substitute.accelerateRepairFunc);
    substitute.imagePath = substitute.getIntent().getExtras() == null ? substitute.imagePath : substitute.getIntent().getExtras().getString("ImageItem_path", substitute.imagePath);
  }
}
