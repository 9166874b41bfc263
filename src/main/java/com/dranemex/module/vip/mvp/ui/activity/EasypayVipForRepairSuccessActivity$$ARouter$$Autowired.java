/*
 * Resolves the switch service and the repair-task service by route path and stores them in the
 * repair success activity's fields. Each lookup stands alone, so one failing does not stop the
 * other.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService;

/**
 * Injects both services; a route with no match leaves the field null, which is why the activity
 * checks createTaskService.
 */
public class EasypayVipForRepairSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EasypayVipForRepairSuccessActivity substitute = (EasypayVipForRepairSuccessActivity)target;
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    // The task service path uses its own group prefix, apart from the vip group of the switch
    // service. Both paths must match the @Autowired names on the activity's fields.
    substitute.createTaskService = (PicRepairCreateTaskService) ARouter.getInstance().build("/pricepair/service/PicRepairCreateTaskService").navigation();
  }
}
