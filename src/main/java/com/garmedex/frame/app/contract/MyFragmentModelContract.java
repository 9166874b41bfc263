/*
 * MVP model contract for the "My" fragment; it adds nothing beyond IModel.
 */
package com.garmedex.frame.app.contract;

import com.jess.arms.mvp.IModel;

public interface MyFragmentModelContract extends IModel {
}
