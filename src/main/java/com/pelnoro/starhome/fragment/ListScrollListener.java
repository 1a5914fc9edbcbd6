/*
 * Forwards each scroll of the moment list to the fragment's scroll holder, with the fragment's
 * position and a header row count.
 */
package com.pelnoro.starhome.fragment;

import android.widget.AbsListView;

/**
 * Reports the moment list's scrolling to the event screen, which moves the shared header. The list has two header rows: the pull header and the placeholder.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
    final AuditionMomentListFragment fragment;

    ListScrollListener(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The holder can be null, and then the scroll is dropped.
        if (fragment.mScrollTabHolder != null) {
            // The 2 matches the two header rows the class comment names.
            fragment.mScrollTabHolder.onMomentListViewScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, fragment.position, 2);
        }
    }
}
