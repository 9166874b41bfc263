/*
 * Fills the generalSwitchService field of an AdLibraryAdUtils instance passed to inject, obtaining
 * the service from ARouter by its route path.
 */
package com.seldeno.adlibrary.finishpage.ad;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class AdLibraryAdUtils$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AdLibraryAdUtils; any other object makes this cast throw
    // ClassCastException before the field is set.
    AdLibraryAdUtils substitute = (AdLibraryAdUtils)target;
    substitute.generalSwitchService = (GeneralSwitchService)ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
