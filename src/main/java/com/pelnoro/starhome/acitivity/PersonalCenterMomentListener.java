/*
 * Passes a moment-list response to the static PersonalCenterActivity.onMomentsLoaded. If that
 * throws any exception, it ends the pull-to-refresh state and shows a toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentListModel;

class PersonalCenterMomentListener implements Response.Listener<MomentListModel> {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;
	
	/**
	 * Creates a new instance of PersonalCenterMomentListener
	 * @param activity The activity
	 */
	PersonalCenterMomentListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final MomentListModel response) {
		// Handle response
		handleMomentList(response);
	}

	public void handleMomentList(final MomentListModel response) {
		try {
			PersonalCenterActivity.onMomentsLoaded(activity, response);

		} catch (final Exception ex) {
			ex.printStackTrace();
			// Completes the pull-up gesture that requested this page, so the refresh indicator
			// stops even when the page could not be applied.
			activity.refreshLayout.onRefreshComplete();
			activity.showBottomToast("暂无数据");
		}
	}
}
