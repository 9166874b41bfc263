/*
 * Fills PicMainFragment's @Autowired switch-service field by asking ARouter for the provider at
 * that path and casting it to GeneralSwitchService.
 */
package com.dranemex.module.picrestore.home.picmainpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class PicMainFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PicMainFragment substitute = (PicMainFragment)target;
        // The fragment reads this field only after inject runs, and it treats a null value here as
        // the switch being off.
        substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    }
}
