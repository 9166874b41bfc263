/*
 * Fills the three service fields of SafeBoxActivity when ARouter's inject hands it the activity.
 * Each field is looked up by its route path and cast to its service interface.
 */
package com.dranemex.module.safebox.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

public class SafeBoxActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SafeBoxActivity substitute = (SafeBoxActivity)target;
    // Each lookup uses the exact path string that the matching @Autowired annotation in the
    // activity names, so the two must change together.
    substitute.vpInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
    substitute.mPickerScanInfoService = (com.garmedex.armscomponent.commonservice.picker.service.PickerScanInfoService) ARouter.getInstance().build("/imgeditor/service/PickerScantInfoService").navigation();
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
