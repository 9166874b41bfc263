/*
 * Empty model contract that adds nothing to the framework's IModel.
 */
package com.dranemex.module.picrepair.contract;

import com.jess.arms.mvp.IModel;

public interface PicRepairBaseModelContract extends IModel {
}
