/*
 * Fills InsertPageActivity's @Autowired field through ARouter: inject casts the target and sets
 * generalSwitchService by navigating to the "/vip/service/GeneralSwitchService" path.
 * InsertPageActivity.initData calls ARouter inject before it reads that field.
 */
package com.garmedex.frame.app.ad.insert;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class InsertPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InsertPageActivity substitute = (InsertPageActivity)target;
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
