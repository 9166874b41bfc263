/*
 * Fills the @Autowired field of FinishPageForAnimationActivity: inject casts the target to that
 * activity and sets vipInfoService from the ARouter route of the same name.
 */
package com.seldeno.adlibrary.finishpage.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

public class FinishPageForAnimationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class makes this cast throw ClassCastException.
    FinishPageForAnimationActivity substitute = (FinishPageForAnimationActivity)target;
    substitute.vipInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
  }
}
