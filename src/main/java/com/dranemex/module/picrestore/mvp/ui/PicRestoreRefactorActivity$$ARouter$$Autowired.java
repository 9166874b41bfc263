/*
 * Fills PicRestoreRefactorActivity's service fields by looking each one up by its ARouter path.
 * The serialization service is fetched on each inject call before the target is cast and its two
 * fields are set.
 */
package com.dranemex.module.picrestore.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

/**
 * 由ARouter框架编辑器自动生成，包含Activity接收参数的注入
 */
public class PicRestoreRefactorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicRestoreRefactorActivity substitute = (PicRestoreRefactorActivity)target;
    // Each field is set from the object ARouter returns for that path, cast to the field's service
    // type.
    substitute.vpInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
    substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
  }
}
