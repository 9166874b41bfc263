/*
 * Deferred attach step posted by AdViewBuilder.attachTo: when run, it passes the owner's current
 * view and data with the stored orientation to ViewHelper.attachView, so a view replaced before
 * the post runs is the one attached.
 */
package com.component.ad;

import android.view.ViewGroup;

import com.baidu.mobads.container.util.SafeRunnable;
import com.baidu.mobads.container.util.ScreenUtils;
import com.component.ad.util.ViewHelper;

class AttachTask extends SafeRunnable {

    final AdViewBuilder owner;
    final ViewGroup group;
    final int mode;
    AttachTask(AdViewBuilder owner, ViewGroup group, int mode){
        this.owner = owner;
        this.group = group;
        this.mode = mode;
    }
    @Override
    public void safeRun() {
        ViewHelper.attachView(group, owner.view, owner.data, mode, null);
    }
}
