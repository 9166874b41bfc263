/*
 * Fills PicEnhanceResultActivity's route-injected field when ARouter inject is called on that
 * activity, looking the switch service up by the same path its Autowired annotation names.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class PicEnhanceResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a PicEnhanceResultActivity; any other object throws
    // ClassCastException here.
    PicEnhanceResultActivity substitute = (PicEnhanceResultActivity)target;
    // If the route is not registered, navigation yields null and the field stays null.
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
