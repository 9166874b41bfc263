/*
 * Reacts to a page selection by updating the controller's current and default pages and posting a
 * title update to the UI thread. It notifies every page of the new position, then plays an episode
 * in the direction of travel.
 */
package com.baidu.mobads.container.nativecpu.card;

import com.baidu.mobads.container.util.ThreadUtils;
import com.fenlatra.widget.viewpager2.ViewPager2;

class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    final PlayletDetailController owner;

    PageChangeListener(PlayletDetailController owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // dir is taken from the old current page before it is replaced. Moving from a page with
        // index 3 to position 2 gives -1 and plays with code 1; moving from 3 to 4 gives +1 and
        // code 2. With no previous page, dir stays 0 and nothing is played.
        int dir = 0;
        if (owner.currentPage != null) {
            dir = (position - owner.currentPage.getPageIndex());
        }
        if (position >= 0 && position < owner.pageItems.size()) {
            owner.currentPage = owner.pageItems.get(position);
            PlayletPageItem currentItem = owner.pageItems.get(position);
            // Only pages of type 0 become the default page, which OverScrollHandler reads for its
            // source item id.
            if (currentItem.getPageType() == 0) {
                owner.defaultPage = currentItem;
            }
            ThreadUtils.runOnUiThread(new PageTitleUpdater(this, currentItem));
        }
        for (PlayletPageItem item : owner.pageItems) {
            item.onPageChanged(position);
        }
        owner.refreshState();
        if (dir < 0) {
            owner.playEpisode(null, 1, false);
        } else if (dir > 0) {
            owner.playEpisode(null, 2, false);
        }
    }

}
