/*
 * Lets ARouter put the switch service into EasypayVipNormalSuccessActivity, which calls inject on
 * itself at the start of initData and only then reads the field.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

/**
 * Fills generalSwitchService by route path; the field must stay non-private for this direct
 * assignment.
 */
public class EasypayVipNormalSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other object.
    EasypayVipNormalSuccessActivity substitute = (EasypayVipNormalSuccessActivity)target;
    // Uses the same route path as the normal purchase page, so both pages get the provider
    // registered under it.
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
