/*
 * Keeps the collapsing header in step across ViewPager tabs. On a swipe or a page selection, it
 * tells the page's ScrollTabHolder how much of the header is still visible so the page can align
 * its scroll.
 */
package com.pelnoro.starhome.acitivity;

import android.support.v4.view.ViewPager;

import com.pelnoro.starhome.base.ScrollTabHolder;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityDetailActivity activity;

    TabPageChangeListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // The current item is still the page the user started from while the drag is in progress.
        int current = activity.viewPager.getCurrentItem();
        // When the offset is zero the pager is resting on a page, so there is nothing to adjust.
        if (positionOffsetPixels > 0) {
            android.support.v4.util.SparseArrayCompat<ScrollTabHolder> scrollTabHolders = activity.pagerAdapter.getScrollTabHolders();

            ScrollTabHolder currentHolder;
            // This finds the page sliding into view. Example: from page 2, dragging back gives
            // position 1, which is less than 2, so holder 1 is used. Dragging forward gives
            // position 2, so holder 3 is used.
            if (position < current) {
                currentHolder = scrollTabHolders.get(position);
            } else {
                currentHolder = scrollTabHolders.get(position + 1);
            }
            // The first argument is the visible header height. Example: height 300 and
            // translationY -120 give 180, because translationY is negative once the header has
            // moved up.
            currentHolder.adjustScroll((int) (activity.headerView.getHeight() + activity.headerView.getTranslationY()), activity.headerView.getHeight());
        }
    }

    @Override
    public void onPageSelected(int position) {
        android.support.v4.util.SparseArrayCompat<ScrollTabHolder> scrollTabHolders = activity.pagerAdapter.getScrollTabHolders();
        // The adjustment waits until every tab has registered a holder. Until then, get(position)
        // could return no holder.
        if (scrollTabHolders == null || scrollTabHolders.size() != activity.tabCount) {
            return;
        }

        ScrollTabHolder currentHolder = scrollTabHolders.get(position);
        currentHolder.adjustScroll((int) (activity.headerView.getHeight() + activity.headerView.getTranslationY()), activity.headerView.getHeight());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The raw scroll state (idle, dragging or settling) is copied into extraOffset.
        activity.extraOffset = state;
    }
}
