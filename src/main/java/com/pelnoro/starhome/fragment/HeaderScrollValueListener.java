/*
 * Forwards pull-to-refresh header scroll offsets from a header grid view to the fragment's
 * mScrollTabHolder.
 */
package com.pelnoro.starhome.fragment;

import com.handmark.pulltorefresh.library.HeaderGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HeaderScrollValueListener implements PullToRefreshBase.OnHeaderTopScrollValue {
	final HeaderGridView gridView;
	final ActivityVoteListFragment fragment;
	
	HeaderScrollValueListener(ActivityVoteListFragment fragment, HeaderGridView gridView) {
		this.fragment = fragment;
		this.gridView = gridView;
		
	}
	@Override
	public void onScrollChangeValue(int y) {
		// Offsets are forwarded only when a holder is set and the first visible item is position
		// 0, the top of the grid.
		if (fragment.mScrollTabHolder != null && gridView.getFirstVisiblePosition() < 1) {
			fragment.mScrollTabHolder.onGirdViewHeaderChangeValue(y);
		}
	}
}
