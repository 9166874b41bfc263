/*
 * Empty model contract for the VIP module, adding nothing to IModel.
 */
package com.dranemex.module.vip.contract;

public interface VipContract extends com.jess.arms.mvp.IModel {
}
