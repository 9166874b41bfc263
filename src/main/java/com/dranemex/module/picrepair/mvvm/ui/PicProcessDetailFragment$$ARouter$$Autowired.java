/*
 * Fills the switch-service field of a PicProcessDetailFragment through ARouter, which calls inject
 * with the fragment when the fragment asks to be injected.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class PicProcessDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched for ARouter's injection contract; no injected field here needs it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicProcessDetailFragment substitute = (PicProcessDetailFragment)target;
    // The route path must match the @Autowired name on the fragment's field, and the cast assumes
    // the target is that fragment type.
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
