/*
 * Sets the agreement popup's switch-service field from its ARouter path, and runs when the popup
 * calls ARouter's inject on itself.
 */
package com.garmedex.frame.app.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class FrameLoginAgreementPopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The fetched serialization service is not used by this injector.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if inject is given any object other than the popup.
    FrameLoginAgreementPopActivity substitute = (FrameLoginAgreementPopActivity)target;
    // This path must match the field's @Autowired name.
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
