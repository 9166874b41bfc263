/*
 * Fills the two service fields of an EditorImgViewActivity by looking up their route paths through
 * ARouter. The activity's initData runs this before isShowVip reads the fields, and both fields
 * are null-checked at each use in the activity.
 */
package com.dranemex.module.imgeditor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

public class EditorImgViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditorImgViewActivity substitute = (EditorImgViewActivity)target;
    substitute.vipInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
