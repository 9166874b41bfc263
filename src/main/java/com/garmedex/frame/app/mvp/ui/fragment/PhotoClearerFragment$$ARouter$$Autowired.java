/*
 * ARouter field injector for PhotoClearerFragment. The fragment's initView calls
 * ARouter.inject(this), which runs inject(): it casts the target and fills generalSwitchService by
 * navigating to the "/vip/service/GeneralSwitchService" route.
 */
package com.garmedex.frame.app.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class PhotoClearerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on each inject call but only kept in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoClearerFragment substitute = (PhotoClearerFragment)target;
    substitute.generalSwitchService = (GeneralSwitchService)ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
