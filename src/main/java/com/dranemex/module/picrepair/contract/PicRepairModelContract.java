/*
 * A second empty model contract, likewise adding no methods to IModel.
 */
package com.dranemex.module.picrepair.contract;

import com.jess.arms.mvp.IModel;

public interface PicRepairModelContract extends IModel {

}
