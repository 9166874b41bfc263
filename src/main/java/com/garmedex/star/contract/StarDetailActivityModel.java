/*
 * Marker model contract that adds no methods beyond the framework's IModel.
 */
package com.garmedex.star.contract;

public interface StarDetailActivityModel extends com.jess.arms.mvp.IModel {
}
