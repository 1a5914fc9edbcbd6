/*
 * Delayed task posted by PraiseClickListener that hides the card's floating +1/-1 praise hint once
 * its display time has passed.
 */
package com.pelnoro.starhome.fragment;

import android.view.View;

class HidePraiseCountTask implements Runnable {
    final PraiseClickListener holder;

    HidePraiseCountTask(PraiseClickListener praiseClickListener) {
        holder = praiseClickListener;
    }

    @Override
    public void run() {
        holder.viewHolder.praiseHint.setVisibility(View.GONE);
    }
}
