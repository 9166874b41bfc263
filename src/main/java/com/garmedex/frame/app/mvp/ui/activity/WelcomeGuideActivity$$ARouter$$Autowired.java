/*
 * Fills the routed dependencies of a WelcomeGuideActivity: inject casts the target and sets its
 * switchConfig field to the GeneralSwitchService found at the "/vip/service/GeneralSwitchService"
 * route.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class WelcomeGuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other type.
    WelcomeGuideActivity substitute = (WelcomeGuideActivity)target;
    substitute.switchConfig = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
