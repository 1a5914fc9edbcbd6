/*
 * Volley success callback for the vote-list photos. It passes the award list to the fragment and
 * refreshes the grid adapter.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.ActivityAwardListModel;

class AwardListResponseListener2 implements Response.Listener<ActivityAwardListModel> {
    final ActivityVoteListFragment fragment;

    AwardListResponseListener2(ActivityVoteListFragment activityVoteListFragment) {
        this.fragment = activityVoteListFragment;
    }

    @Override
    public void onResponse(ActivityAwardListModel response) {
        try {
            fragment.handleListResponse(response);
            fragment.adapter.notifyDataSetChanged();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when handling threw: the pull-to-refresh grid is told the refresh finished,
        // and the adapter redraws whatever the list holds.
        fragment.photoGrid.onRefreshComplete();
        fragment.adapter.notifyDataSetChanged();
    }
}
