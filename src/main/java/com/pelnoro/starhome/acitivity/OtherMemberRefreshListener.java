package com.pelnoro.starhome.acitivity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the member detail scroll view. Only pulling up does anything, and
 * only on tab 0.
 */
class OtherMemberRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

	/**
	 * The activity
	 */
	final OtherMemberDetailActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of OtherMemberRefreshListener
	 * @param activity The activity
	 */
	OtherMemberRefreshListener(final OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
	    final PullToRefreshBase<ScrollView> refreshView) {
		// Nothing is reloaded on pull down
	}

	@Override
	public void onPullUpToRefresh(
	    final PullToRefreshBase<ScrollView> refreshView) {
		// Load the next page of moments when the first tab is shown
		if (activity.currentTab == 0) {
			// The page is advanced before loading, so loadMomentList reads the new page. Other
			// tabs ignore pull-up and the page stays put.
			activity.currentPage += 1;
			activity.loadMomentList();
		}
	}
}
