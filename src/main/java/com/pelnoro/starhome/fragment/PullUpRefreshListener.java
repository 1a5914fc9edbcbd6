/*
 * Pull-to-refresh listener for the person-center scroll view. It loads the next moments page on
 * pull-up; pull-down does nothing.
 */
package com.pelnoro.starhome.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final PersonCenterFragment fragment;

    PullUpRefreshListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        // Only tab 0 pages. For example, currentPage 2 becomes 3 before loadMomentList reads it,
        // so the increment must come first.
        if (fragment.currentTab == 0) {
            fragment.currentPage = 1 + fragment.currentPage;
            fragment.loadMomentList();
        }
    }
}
