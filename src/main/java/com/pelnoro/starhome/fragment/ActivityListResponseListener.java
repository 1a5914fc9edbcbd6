package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.ActivityListModel;

class ActivityListResponseListener implements Response.Listener<ActivityListModel> {
    final PersonCenterFragment fragment;

    ActivityListResponseListener(PersonCenterFragment personcenterfragment) {
        this.fragment = personcenterfragment;
    }

    @Override
    public void onResponse(ActivityListModel activitylistmodel) {
        try {
            fragment.handleActivityList(activitylistmodel);
            fragment.activityAdapter.notifyDataSetChanged();
            fragment.scrollView.smoothScrollTo(0, 0);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
