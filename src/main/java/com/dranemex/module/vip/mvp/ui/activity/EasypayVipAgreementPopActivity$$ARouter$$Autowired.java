/*
 * Fills the agreement popup's generalSwitchService field when ARouter injection runs on it. It
 * casts the target to EasypayVipAgreementPopActivity and assigns whatever the route
 * "/vip/service/GeneralSwitchService" resolves to. The popup's initView triggers this, and its
 * confirm handler copes with a null result.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EasypayVipAgreementPopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // serializationService is fetched but not used for the single service field here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EasypayVipAgreementPopActivity substitute = (EasypayVipAgreementPopActivity)target;
    substitute.generalSwitchService = (com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService)ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
