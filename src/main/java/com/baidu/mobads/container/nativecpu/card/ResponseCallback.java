/*
 * Receives the result of one episode page request for the controller. A non-empty page is appended
 * and counted in loadedPages. An empty page or an error repeats the same request with one fewer
 * retry until the count reaches zero, then shows a network toast if showToast is set. The loading
 * view is hidden in every case.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.view.View;
import android.widget.Toast;

import com.baidu.mobads.container.nativecpu.playlet.drama.DetailRequestHub;
import com.baidu.mobads.container.nativecpu.playlet.feed.EpisodeList;
import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;

import java.util.List;

class ResponseCallback implements DetailRequestHub.ListCallback {

    final PlayletDetailController owner;
    final boolean showToast;
    final String url;
    final int pageIndex;
    final boolean isRefresh;
    final int retryCount;

    ResponseCallback(PlayletDetailController owner1, int retry, String url1, int pageIndex1, boolean refresh, boolean showToast1) {
        owner = owner1;
        retryCount = retry;
        url = url1;
        pageIndex = pageIndex1;
        isRefresh = refresh;
        showToast = showToast1;
    }

    @Override
    public void onResponse(EpisodeList episode) {
        if (owner.loadingView != null) {
            owner.loadingView.setVisibility(View.GONE);
        }
        List<PlayletItem> items = episode.getItems();
        if (items != null && !items.isEmpty()) {
            // Only a refresh passes the url on to appendItems; other loads pass null.
            if (isRefresh) {
                owner.appendItems(items, null, url);
            } else {
                owner.appendItems(items, null, null);
            }
            owner.loadedPages++;
        } else {
            // Each retry passes retryCount - 1, so a callback created with 0 never retries and
            // goes straight to the toast check.
            if (retryCount > 0) {
                owner.loadPage(url, pageIndex, isRefresh, retryCount - 1, showToast);
            } else if (showToast) {
                Toast.makeText(owner.activity, "网络问题，请上滑重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError() {
        if (owner.loadingView != null) {
            owner.loadingView.setVisibility(View.GONE);
        }
        if (retryCount > 0) {
            owner.loadPage(url, pageIndex, isRefresh, retryCount - 1, showToast);
        } else if (showToast) {
            Toast.makeText(owner.activity, "网络问题，请上滑重试", Toast.LENGTH_SHORT).show();
        }
    }
}
