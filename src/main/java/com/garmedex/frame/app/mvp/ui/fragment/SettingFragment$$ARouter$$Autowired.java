/*
 * Fills the annotated switch service field of a SettingFragment. Each inject call fetches the
 * SerializationService, casts the target to SettingFragment and resolves the service by its route
 * path.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class SettingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingFragment substitute = (SettingFragment)target;
    // Same route path as the @Autowired name on the field in SettingFragment.
    substitute.generalSwitchService = (GeneralSwitchService)ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
