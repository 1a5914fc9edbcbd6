/*
 * Reacts to scrolling of the person-center pull-to-refresh view. It fades the nav image with the
 * vertical offset and records that offset in tabIndex.
 */
package com.pelnoro.starhome.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

class ScrollChangeListener implements PullToRefreshScrollView.OnScrollChangedListener {
    final PersonCenterFragment fragment;

    ScrollChangeListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // forceRefresh makes the next scroll event jump back to the top and reset tabIndex to 0.
        // It is cleared here, so the scroll events produced by smoothScrollTo take the fading
        // branch.
        if (fragment.forceRefresh) {
            fragment.scrollView.smoothScrollTo(0, 0);
            fragment.tabIndex = 0;
            fragment.forceRefresh = false;
            return;
        } else {
            fragment.tabIndex = y;
            // Alpha grows with the vertical offset, for example y = 250 gives 0.5. Past 500 the
            // value exceeds 1.
            fragment.imageNav.setAlpha((float) y / 500F);
            return;
        }
    }
}
