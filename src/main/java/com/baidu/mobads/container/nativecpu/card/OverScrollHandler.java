/*
 * Turns over-scroll past the pager's first or last page into an episode change through
 * navigateEpisode. It passes 1 at the start edge and 2 at the end edge.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.widget.Toast;

import com.fenlatra.widget.viewpager2.ViewPager2;

class OverScrollHandler implements ViewPager2.OnOverScrollListener {

    final PlayletDetailController owner;

    OverScrollHandler(PlayletDetailController owner) {
        this.owner = owner;
    }

    @Override
    public void onOverScrollStart() {
        boolean playletList = owner.refreshState();
        // When refreshState returns true, the default page's item id is the source, or null if
        // there is no default page; otherwise null is passed.
        String srcItemId = playletList && owner.defaultPage != null
                ? owner.defaultPage.getItemId() : null;
        boolean changed = owner.navigateEpisode(srcItemId, 1, false, 0, true);
        // The toast appears only when refreshState returned false and navigateEpisode reported no
        // change, telling the user there is no episode further in that direction.
        if (!playletList && !changed) {
            Toast.makeText(owner.context, "已经是第一集了哦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOverScrollEnd() {
        boolean playletList = owner.refreshState();
        String srcItemId = playletList && owner.defaultPage != null
                ? owner.defaultPage.getItemId() : null;
        boolean changed = owner.navigateEpisode(srcItemId, 2, false, 0, true);
        if (!playletList && !changed) {
            Toast.makeText(owner.context, "已经是最后一集了哦", Toast.LENGTH_SHORT).show();
        }
    }

}
