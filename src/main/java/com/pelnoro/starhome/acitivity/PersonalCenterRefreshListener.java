package com.pelnoro.starhome.acitivity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the personal center. Pull-down is a no-op.
 */
class PersonalCenterRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterRefreshListener
	 * @param activity The activity
	 */
	PersonalCenterRefreshListener(final PersonalCenterActivity activity) {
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
			// The page is advanced before loading, so loadMoments fetches the next page. Tabs
			// other than 0 never page.
			activity.currentPage += 1;
			activity.loadMoments();
		}
	
		
	}
}
