/*
 * Fills a CleanSameFinishActivity's fields for ARouter autowiring: inject looks up services
 * through ARouter and assigns the GeneralSwitchService found at its route path to the activity's
 * generalSwitchService field.
 */
package com.dranemex.module.clean.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

public class CleanSameFinishActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a CleanSameFinishActivity; any other object makes this cast throw
        // ClassCastException.
        CleanSameFinishActivity substitute = (CleanSameFinishActivity) target;
        substitute.generalSwitchService = (GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
    }
}
