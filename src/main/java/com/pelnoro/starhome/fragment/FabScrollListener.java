/*
 * Shows the floating button when the list scrolls down, but only if there is more than one page,
 * and hides it on every scroll up.
 */
package com.pelnoro.starhome.fragment;

import com.melnykov.fab.ScrollDirectionListener;

class FabScrollListener implements ScrollDirectionListener {
    final AuditionMomentListFragment fragment;

    FabScrollListener(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollDown() {
        //fab show
        if (fragment.totalPage > 1)
            fragment.fab.show();
    }

    @Override
    public void onScrollUp() {
        //fab hide
        fragment.fab.hide();
    }
}
