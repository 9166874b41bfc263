/*
 * Model contract for the refactor screen, adding nothing to IModel.
 */
package com.dranemex.module.picrestore.mvp.contract;

public interface RefactorModelContract extends com.jess.arms.mvp.IModel {}
