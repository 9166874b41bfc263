/*
 * Injects routed services into a PicDetailDialog: inject casts the target, then asks ARouter for
 * five service paths in turn and assigns each result to a matching dialog field. Code that reads
 * these fields depends on inject having run first.
 */
package com.dranemex.module.picrestore;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonservice.vipservice.VipService;

/**
 * Fills PicDetailDialog's service fields from ARouter paths; the field types must match what each
 * path returns, or the cast throws.
 */
public class PicDetailDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Fetched for ARouter's contract but not read by any injection below.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other type makes this cast throw ClassCastException before any field is
        // set.
        PicDetailDialog substitute = (PicDetailDialog)target;
        // Each line builds its route, navigates and casts the result; a null result passes the
        // cast and is stored as null.
        substitute.vpInfoService = (VipService) ARouter.getInstance().build("/vip/service/VipInfoService").navigation();
        substitute.generalSwitchService = (com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService) ARouter.getInstance().build("/vip/service/GeneralSwitchService").navigation();
        substitute.consumableVipInfoService = (com.garmedex.armscomponent.commonservice.vipservice.VipPayService) ARouter.getInstance().build("/vip/service/ConsumableVipInfoService").navigation();
        // These two picture-repair services come from the /pricepair group; the three above come
        // from /vip.
        substitute.picRepairUnpaidUploadTaskService = (com.garmedex.armscomponent.commonservice.picrepair.service.UnpaidUploadTaskService) ARouter.getInstance().build("/pricepair/service/UnpaidUploadTaskService").navigation();
        substitute.picRepairCreateTaskService = (com.garmedex.armscomponent.commonservice.picrepair.service.PicRepairCreateTaskService) ARouter.getInstance().build("/pricepair/service/PicRepairCreateTaskService").navigation();
    }
}
