/*
 * Forwards each scroll of the rank list, with the fragment's position, to the fragment's scroll
 * holder through its list-view callback.
 */
package com.pelnoro.starhome.fragment;

import android.widget.AbsListView;

/**
 * Reports the rank list's scrolling to the event screen, which moves the shared header.
 */
class RankScrollListener implements AbsListView.OnScrollListener {
    final RankListFragment fragment;

    RankScrollListener(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The holder can be null, and then the scroll is dropped.
        if (fragment.mScrollTabHolder != null) {
            fragment.mScrollTabHolder.onListViewScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, fragment.position);
        }
    }
}
