/*
 * Runnable meant for a background thread. It copies the given episodes, then posts to the UI
 * thread to store the copy in the presenter, pass it to the adapter when there is one and select
 * the presenter's position if that position indexes the copy.
 */
package com.baidu.mobads.container.nativecpu.drama.view;

import com.baidu.mobads.container.nativecpu.playlet.model.PlayletItem;
import com.baidu.mobads.container.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the episodes off the main thread, then shows them in the list and selects the current one.
 */
class DramaListLoadTask implements Runnable {
    private final DramaListPresenter presenter;
    private final List<PlayletItem> result;

    DramaListLoadTask(DramaListPresenter presenter, List<PlayletItem> result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void run() {
        // A null result becomes an empty list, and the copy keeps later changes to the caller's
        // list out of what the adapter shows.
        List<PlayletItem> copy = result == null ? new ArrayList<>() : new ArrayList<>(result);
        ThreadUtils.runOnUiThread(() -> {
            presenter.dramas = copy;
            if (presenter.adapter != null) {
                presenter.adapter.setItems(copy);
            }
            if (presenter.position >= 0 && presenter.position < copy.size()) {
                presenter.selectItem(presenter.position);
            }
        });
    }
}
