/*
 * Fills the generalSwitchService field of an EasypayVipForRepairActivity when ARouter.inject is
 * called with it, by looking the service up by route path and casting the result.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

/**
 * Injector that ARouter.inject calls; the route must match the path GeneralSwitchService is
 * registered under.
 */
public class EasypayVipForRepairActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not an EasypayVipForRepairActivity makes this cast throw a
    // ClassCastException.
    EasypayVipForRepairActivity substitute = (EasypayVipForRepairActivity)target;
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
