/*
 * When inject is called, fills the target fragment's generalSwitchService field through ARouter by
 * looking the service up by its route path.
 */
package com.dranemex.module.clean.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class CleanMainShortVideoNewsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleanMainShortVideoNewsFragment substitute = (CleanMainShortVideoNewsFragment)target;
    // The cast expects target to be a CleanMainShortVideoNewsFragment; any other object throws
    // ClassCastException.
    substitute.generalSwitchService = (GeneralSwitchService)ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
