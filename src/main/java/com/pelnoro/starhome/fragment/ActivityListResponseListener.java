/*
 * Volley success callback for the person-center activity list. It hands the parsed model to the
 * fragment, refreshes the activity adapter and scrolls the page back to its top.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.ActivityListModel;

class ActivityListResponseListener implements Response.Listener<ActivityListModel> {
    final PersonCenterFragment fragment;

    ActivityListResponseListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onResponse(ActivityListModel response) {
        // Any exception from processing or the view calls is printed and swallowed here instead of
        // propagating into Volley's delivery.
        try {
            fragment.handleActivityList(response);
            fragment.activityAdapter.notifyDataSetChanged();
            fragment.scrollView.smoothScrollTo(0, 0);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
