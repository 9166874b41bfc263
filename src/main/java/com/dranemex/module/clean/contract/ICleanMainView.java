/*
 * View contract for the clean screen: error and content display, Fragment and Context access, a
 * running total size, and per-item scan state and size updates.
 */
package com.dranemex.module.clean.contract;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

public interface ICleanMainView extends IView {
    void showError(int type, String message);
    //显示内容区
    void showContent();
    //获取Fragment
    Fragment getFragment();

    Context getContext();

    /**
     *  显示总共检测的垃圾数量
     */
    void showTotalSize(long totalSize);
    //更新列表的Item 用来展示探测的状态
    void updateCleanItem(String title,boolean isScanning);

    void updateItemSize(String title, long size , boolean isScanning);

}
