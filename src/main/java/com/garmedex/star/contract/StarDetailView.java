/*
 * View contract that receives one StarDetailTreeItemData to display and exposes its Context to
 * callers.
 */
package com.garmedex.star.contract;

import android.content.Context;

import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;

public interface StarDetailView extends com.jess.arms.mvp.IView {


    void showDetailTreeItem(StarDetailTreeItemData DetailTreeItemData);

    Context getActivity();
}
