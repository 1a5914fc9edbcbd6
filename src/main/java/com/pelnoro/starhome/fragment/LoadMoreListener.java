/*
 * Pull-up handler for the finalist grid: each pull advances the fragment's page counter by one and
 * starts another load.
 */
package com.pelnoro.starhome.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final FinalistMomentFragment fragment;

    LoadMoreListener(FinalistMomentFragment finalistMomentFragment) {
        fragment = finalistMomentFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Advanced before loadMoments is called, so the counter already holds the next page (1
        // becomes 2) when the load starts.
        fragment.currentPage += 1;
        fragment.loadMoments();
    }
}
