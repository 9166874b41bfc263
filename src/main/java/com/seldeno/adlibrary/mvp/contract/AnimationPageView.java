/*
 * View contract for the animation finish page, adding context access to IView.
 */
package com.seldeno.adlibrary.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;

public interface AnimationPageView extends IView {

    /**
     * 获取页面的上下文环境
     * @return          上下文
     */
    Context getContext();
}
