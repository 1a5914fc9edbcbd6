/*
 * Passes pull-to-refresh header scroll values to the fragment's tab holder, but only while a
 * holder is set and the list's first row is visible.
 */
package com.pelnoro.starhome.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HeaderScrollListener implements PullToRefreshBase.OnHeaderTopScrollValue {
    final AuditionMomentListFragment fragment;

    HeaderScrollListener(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChangeValue(int scrollY) {
        if (fragment.mScrollTabHolder != null) {
            ListView lv = fragment.listView.getRefreshableView();
            if (lv.getFirstVisiblePosition() < 1) {
                if (fragment.listView.isRefreshing()) {
                    // While a refresh runs, the raw value is replaced by the negated header size,
                    // so a 120 px header reports -120.
                    scrollY = -fragment.listView.getHeaderSize();
                }
                fragment.mScrollTabHolder.onGirdViewHeaderChangeValue(scrollY);
            }
        }
    }
}
