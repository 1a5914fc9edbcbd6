/*
 * Shows the vote list's floating button when the list scrolls down and hides it on scroll up. A
 * list with one page or fewer never brings the button back.
 */
package com.pelnoro.starhome.fragment;

import com.melnykov.fab.ScrollDirectionListener;

class VoteListScrollListener implements ScrollDirectionListener {

    final ActivityVoteListFragment fragment;

    VoteListScrollListener(ActivityVoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollDown() {
        // totalPage must be greater than 1; with 0 or 1 pages the button stays hidden after any
        // upward scroll.
        if (fragment.totalPage > 1) {
            fragment.floatingButton.show();
        }
    }

    @Override
    public void onScrollUp() {
        fragment.floatingButton.hide();
    }
}
