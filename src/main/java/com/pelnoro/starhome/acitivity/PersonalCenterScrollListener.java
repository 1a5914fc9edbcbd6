package com.pelnoro.starhome.acitivity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

class PersonalCenterScrollListener implements
        PullToRefreshScrollView.OnScrollChangedListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterScrollListener
	 * @param activity The activity
	 */
	PersonalCenterScrollListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Alpha grows linearly with the vertical scroll. For example, y = 250 gives 0.5, and the bar
	 * reaches full alpha at y = 500.
	 */
	@Override
	public void onScrollChanged(final ScrollView scrollView, final int x, final int y,
	    final int oldx, final int oldy) {

		// Fade in the navigation bar as the content scrolls
		activity.navImageView.setAlpha(y / 500f);
	}

}
