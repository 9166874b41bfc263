/*
 * Model contract for the picture finish page; it adds nothing to IModel.
 */
package com.seldeno.adlibrary.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface PicPageModel extends IModel {
}
