package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.RanklListModel;

class RankListResponseListener implements Response.Listener<RanklListModel> {
    final RankListFragment fragment;

    RankListResponseListener(RankListFragment ranklistfragment) {
        this.fragment = ranklistfragment;
    }

    @Override
    public void onResponse(RanklListModel ranklistmodel) {
        try {
            fragment.onRankLoaded(ranklistmodel);
            fragment.adapter.notifyDataSetChanged();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only when handling throws. photoList becomes null, so the adapter is redrawn
        // against a null list.
        fragment.photoList = null;
        fragment.adapter.notifyDataSetChanged();
    }
}
