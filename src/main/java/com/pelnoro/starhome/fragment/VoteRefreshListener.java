/*
 * Pull handlers for the vote grid that adjust the fragment's paging state before each reload.
 * Pull-up moves to the next page, and pull-down goes back toward page one.
 */
package com.pelnoro.starhome.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VoteRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView>{
    final ActivityVoteListFragment fragment;

    VoteRefreshListener(ActivityVoteListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> gridViewPullToRefreshBase) {
        if (fragment.currentPage == 1) {
            fragment.timePoint = "";
            fragment.loadPhotoList();
        } else {
            // Example with a pageSize of 16: on page 3 holding 40 photos, the list jumps back to
            // page 1 with a fresh time point. On page 2 holding 10 photos, the page drops to 1 and
            // the next load is marked to replace the list.
            if (fragment.photoList.size() > ActivityVoteListFragment.pageSize) {
                fragment.timePoint = "";
                fragment.currentPage = 1;
            } else {
                fragment.currentPage--;
                fragment.replaceOnNextLoad = true;
            }
            fragment.loadPhotoList();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> gridViewPullToRefreshBase) {
        fragment.currentPage++;
        fragment.loadPhotoList();
    }
}
