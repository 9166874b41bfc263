/*
 * Runnable posted to the UI thread by PageChangeListener. It shows the selected page's title in
 * the controller's titleView, or hides the view when the title is empty. It does nothing if
 * titleView is null.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.text.TextUtils;
import android.view.View;

class PageTitleUpdater implements Runnable {

    final PageChangeListener pageListener;
    final PlayletPageItem item;

    PageTitleUpdater(PageChangeListener pageListener, PlayletPageItem item) {
        this.pageListener = pageListener;
        this.item = item;
    }

    @Override
    public void run() {
        if (pageListener.owner.titleView != null) {
            String title = item.getTitle();
            if (TextUtils.isEmpty(title)) {
                // INVISIBLE rather than GONE keeps the title's layout space.
                pageListener.owner.titleView.setVisibility(View.INVISIBLE);
            } else {
                pageListener.owner.titleView.setText(title);
                pageListener.owner.titleView.setVisibility(View.VISIBLE);
            }
        }
    }

}
