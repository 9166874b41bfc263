/*
 * Forwards every click, whatever view it came from, to the owning controller's showSeriesDialog.
 */
package com.baidu.mobads.container.nativecpu.card;

import android.view.View;

class DetailClickListener implements View.OnClickListener {

    final PlayletDetailController owner;

    DetailClickListener(PlayletDetailController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showSeriesDialog();
    }

}
