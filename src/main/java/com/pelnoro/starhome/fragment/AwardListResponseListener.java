/*
 * Success callback for the award-list request: it hands the parsed model to the fragment and
 * redraws the grid adapter, and falls back to ending the refresh if either step throws.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.ActivityAwardListModel;

class AwardListResponseListener implements Response.Listener {
    final FinalistMomentFragment fragment;

    AwardListResponseListener(FinalistMomentFragment finalistMomentFragment) {
        fragment = finalistMomentFragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast sits outside the try block, so a response of any other type throws here instead
        // of being caught below.
        handleAwardList((ActivityAwardListModel) response);
    }

    public void handleAwardList(ActivityAwardListModel response) {
        try {
            fragment.onMomentsLoaded(response);
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.gridView.onRefreshComplete();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
