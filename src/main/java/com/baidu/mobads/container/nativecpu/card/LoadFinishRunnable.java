/*
 * Clears the recycler view's loading flag on the UI thread after a failed load, leaving the
 * adapter's data unchanged.
 */
package com.baidu.mobads.container.nativecpu.card;

class LoadFinishRunnable implements Runnable {

    final DramaRecyclerView owner;

    LoadFinishRunnable(DramaRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setLoading(false);
    }
}
