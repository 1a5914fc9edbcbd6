/*
 * Forwards each scroll of the vote grid, with the fragment's position, to the fragment's scroll
 * holder, so the holder knows which page moved.
 */
package com.pelnoro.starhome.fragment;

import android.widget.AbsListView;

/**
 * Reports the vote grid's scrolling to the event screen, which moves the shared header; the page button listens to the same grid.
 */
class FabTouchListener implements AbsListView.OnScrollListener {
    final ActivityVoteListFragment fragment;

    FabTouchListener(ActivityVoteListFragment fragment) {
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
