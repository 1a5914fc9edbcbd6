/*
 * Forwards each scroll of the finalist grid, with the fragment's position, to the fragment's
 * scroll holder.
 */
package com.pelnoro.starhome.fragment;

import android.widget.AbsListView;

/**
 * Reports the finalist grid's scrolling to the event screen, which moves the shared header.
 */
class FinalistScrollListener implements AbsListView.OnScrollListener {
    final FinalistMomentFragment fragment;

    FinalistScrollListener(FinalistMomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The holder can be null, and then the scroll is dropped.
        if (fragment.mScrollTabHolder != null) {
            fragment.mScrollTabHolder.onGridViewScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, fragment.position);
        }
    }
}
