/*
 * Fills an InsertAdStrengthenConfig's generalSwitchService field by asking ARouter for the service
 * registered at the route "/vip/service/GeneralSwitchService".
 */
package com.seldeno.adlibrary.utils;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class InsertAdStrengthenConfig$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an InsertAdStrengthenConfig, or this cast throws ClassCastException.
    InsertAdStrengthenConfig substitute = (InsertAdStrengthenConfig)target;
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
