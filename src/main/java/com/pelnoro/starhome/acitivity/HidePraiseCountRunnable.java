/*
 * Posted by PraiseClickListener2 to hide the row's +1/-1 praise label once its one-second delay
 * has passed.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class HidePraiseCountRunnable implements Runnable {

    final PraiseClickListener2 parent;

    HidePraiseCountRunnable(PraiseClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.holder.praiseDelta.setVisibility(View.GONE);
    }
}
