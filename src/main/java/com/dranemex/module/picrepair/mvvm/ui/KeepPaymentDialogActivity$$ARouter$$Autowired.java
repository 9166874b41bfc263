/*
 * Fills the createTaskService field of a KeepPaymentDialogActivity when ARouter's inject is called
 * on it. It does this by navigating to the provider registered under the path given in that
 * field's @Autowired name.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;

public class KeepPaymentDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a KeepPaymentDialogActivity, or this cast throws ClassCastException.
    KeepPaymentDialogActivity substitute = (KeepPaymentDialogActivity)target;
    substitute.createTaskService = (PicRepairCreateTaskService) ARouter.getInstance().build("/pricepair/service/PicRepairCreateTaskService").navigation();
  }
}
