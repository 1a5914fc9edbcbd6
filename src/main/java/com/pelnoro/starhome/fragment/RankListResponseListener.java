/*
 * Volley success callback for the rank list. It passes the model to the fragment and redraws the
 * adapter.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.RanklListModel;

class RankListResponseListener implements Response.Listener<RanklListModel> {
    final RankListFragment fragment;

    RankListResponseListener(RankListFragment rankListFragment) {
        this.fragment = rankListFragment;
    }

    @Override
    public void onResponse(RanklListModel response) {
        try {
            fragment.onRankLoaded(response);
            fragment.adapter.notifyDataSetChanged();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if handling threw: photoList is set to null and the adapter redrawn, so the
        // adapter must cope with a null list.
        fragment.photoList = null;
        fragment.adapter.notifyDataSetChanged();
    }
}
