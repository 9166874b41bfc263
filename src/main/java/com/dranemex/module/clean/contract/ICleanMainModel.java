/*
 * Model contract for the clean screen; adds nothing beyond IModel.
 */
package com.dranemex.module.clean.contract;

public interface ICleanMainModel extends com.jess.arms.mvp.IModel {
}
