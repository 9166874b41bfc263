/*
 * Sets the injected field of an EasypayVipForRepairSpeedActivity through ARouter, looking up the
 * service registered at "/vip/service/GeneralSwitchService".
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EasypayVipForRepairSpeedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type, so inject must receive the
    // activity itself.
    EasypayVipForRepairSpeedActivity substitute = (EasypayVipForRepairSpeedActivity)target;
    substitute.generalSwitchService = (com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService)ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
