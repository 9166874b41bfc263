/*
 * Fills WelcomeActivity's switchService field by asking ARouter for the provider registered at
 * "/vip/service/GeneralSwitchService", after casting the Object target to WelcomeActivity.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class WelcomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WelcomeActivity substitute = (WelcomeActivity)target;
    // This path must match the name in the field's @Autowired annotation, and each inject call
    // overwrites the field with whatever the lookup returns.
    substitute.switchService = (GeneralSwitchService)ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
