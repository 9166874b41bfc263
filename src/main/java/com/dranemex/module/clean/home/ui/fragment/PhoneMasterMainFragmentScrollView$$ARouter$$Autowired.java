/*
 * Fills the routed fields of a PhoneMasterMainFragmentScrollView through ARouter. inject casts its
 * argument, so a target of any other type throws ClassCastException. It then stores the service
 * found at route "/vip/service/GeneralSwitchService" in generalSwitch. It also looks up a
 * SerializationService into its own field.
 */
package com.dranemex.module.clean.home.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneMasterMainFragmentScrollView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneMasterMainFragmentScrollView substitute = (PhoneMasterMainFragmentScrollView)target;
    substitute.generalSwitch = (com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
