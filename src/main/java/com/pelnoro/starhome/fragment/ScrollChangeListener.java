package com.pelnoro.starhome.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

class ScrollChangeListener implements PullToRefreshScrollView.OnScrollChangedListener {
    final PersonCenterFragment fragment;

    ScrollChangeListener(PersonCenterFragment personcenterfragment) {
        this.fragment = personcenterfragment;
    }

    @Override
    public void onScrollChanged(ScrollView scrollview, int i, int j, int k, int l) {
        // A pending forced refresh uses up this scroll event: the view jumps to the top and the
        // flag is cleared.
        if (fragment.forceRefresh) {
            fragment.scrollView.smoothScrollTo(0, 0);
            fragment.tabIndex = 0;
            fragment.forceRefresh = false;
            return;
        } else {
            fragment.tabIndex = j;
            // Alpha grows with the vertical offset, for example j = 250 gives 0.5. Past 500 the
            // value exceeds 1.
            fragment.imageNav.setAlpha((float) j / 500F);
            return;
        }
    }
}
