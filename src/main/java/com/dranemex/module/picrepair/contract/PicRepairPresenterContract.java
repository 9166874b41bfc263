/*
 * Empty contract extending IView, adding no methods of its own.
 */
package com.dranemex.module.picrepair.contract;

import com.jess.arms.mvp.IView;

public interface PicRepairPresenterContract extends IView {

}
