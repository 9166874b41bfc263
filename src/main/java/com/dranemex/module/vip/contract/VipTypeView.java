/*
 * Empty contract extending IModel, declaring no methods of its own.
 */
package com.dranemex.module.vip.contract;

public interface VipTypeView extends com.jess.arms.mvp.IModel {
}
