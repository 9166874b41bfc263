package com.seldeno.adlibrary.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.c_2;

/**
 * View contract for the animation finish page.
 */
public interface AnimationPageView extends c_2 {

    /**
     * 获取页面的上下文环境
     * @return          上下文
     */
    Context getContext();
}
