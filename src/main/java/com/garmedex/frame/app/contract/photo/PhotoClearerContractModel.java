package com.garmedex.frame.app.contract.photo;

import com.jess.arms.mvp.IModel;

/**
 * Model side of the photo clearer page; it declares no data calls of its own.
 */
public interface PhotoClearerContractModel extends IModel {
}
