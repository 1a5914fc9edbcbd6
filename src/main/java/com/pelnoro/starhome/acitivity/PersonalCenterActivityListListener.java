/*
 * Receives the activity-list response and hands it to the static
 * PersonalCenterActivity.onActivitiesLoaded. It then refreshes the list adapter and scrolls the
 * page back to the top.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.ActivityListModel;

class PersonalCenterActivityListListener implements Response.Listener<ActivityListModel> {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterActivityListListener
	 * @param activity
	 */
	PersonalCenterActivityListListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final ActivityListModel response) {
		// Handle response
		handleActivityList(response);
	}

	public void handleActivityList(final ActivityListModel response) {
		try {

			// The adapter is notified only after the data has been applied. Any exception in these
			// three steps skips the ones after it and shows a toast instead.
			PersonalCenterActivity.onActivitiesLoaded(activity, response);
			activity.activityAdapter.notifyDataSetChanged();
			activity.scrollView.smoothScrollTo(0, 0);

		} catch (final Exception ex) {
			ex.printStackTrace();
			activity.showBottomToast("暂无数据");
		}
	}
}
