/*
 * MVP model contract for the icon-change screen; it adds nothing beyond IModel.
 */
package com.garmedex.frame.app.contract;

import com.jess.arms.mvp.IModel;

public interface ChangeIconModelContract extends IModel {
}
