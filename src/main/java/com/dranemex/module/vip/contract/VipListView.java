/*
 * Empty contract that extends IModel rather than IView, declaring no methods.
 */
package com.dranemex.module.vip.contract;

public interface VipListView extends com.jess.arms.mvp.IModel {

}
