/*
 * Volley success callback that hands the parsed activity list to OtherMemberDetailActivity and
 * then refreshes its adapter. If either step throws, it falls back to a no-data toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.ActivityListModel;

class ActivityListResponseListener implements
		Response.Listener<ActivityListModel> {
	final OtherMemberDetailActivity activity;

	ActivityListResponseListener(OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ActivityListModel listModel) {
		handleActivityList(listModel);
	}

	public void handleActivityList(ActivityListModel listModel) {
		try {
			// If this throws, the adapter refresh on the next line is skipped.
			activity.onActivityListLoaded(listModel);
			activity.activityAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			activity.showBottomToast("暂无数据");
		}
	}
}
