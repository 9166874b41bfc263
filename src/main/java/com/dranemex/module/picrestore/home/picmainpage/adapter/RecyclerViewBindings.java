/*
 * Data binding adapters that let layout XML set a RecyclerView's layout manager and adapter
 * through custom attributes; data binding calls each static method whenever the bound expression
 * changes.
 */
package com.dranemex.module.picrestore.home.picmainpage.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranemex.module.picrestore.home.picmainpage.scroll.ScollLinearLayoutManager;

public class RecyclerViewBindings {

    @BindingAdapter(value = {"rcvManager"})
    public static void bindLayoutManager(RecyclerView rcv, RecyclerView.LayoutManager yourLayoutManager) {
        rcv.setLayoutManager(yourLayoutManager);
    }

    /**
     * Same effect as rcvManager, but the parameter type accepts only the custom smooth-scrolling
     * manager.
     */
    @BindingAdapter(value = {"rcvScrollManager"})
    public static void bindScrollLayoutManager(RecyclerView rcv, ScollLinearLayoutManager yourLayoutManager) {
        rcv.setLayoutManager(yourLayoutManager);
    }

    @BindingAdapter(value = {"rcvDefaultAdapter"})
    public static void bindAdapter(RecyclerView rcv, RecyclerView.Adapter adapter) {
        rcv.setAdapter(adapter);
    }

    /**
     * BaseQuickAdapter is itself a RecyclerView.Adapter, so this attribute just gives layouts a
     * separate name for binding it.
     */
    @BindingAdapter(value = {"rcvmAdapter"})
    public static void bindQuickAdapter(RecyclerView rcv, BaseQuickAdapter adapter) {
        rcv.setAdapter(adapter);
    }
}
