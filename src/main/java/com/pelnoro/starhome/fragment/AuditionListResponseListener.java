/*
 * Receives a parsed moment list, hands it to the fragment and redraws the adapter. If loading
 * throws, the fragment's moments are set to null and the adapter is still told to redraw.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentListModel;

class AuditionListResponseListener implements Response.Listener<MomentListModel> {
    final AuditionMomentListFragment fragment;

    AuditionListResponseListener(AuditionMomentListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MomentListModel response) {
        handleMomentList(response);
    }

    public void handleMomentList(MomentListModel momentListModel){
        try {
            fragment.onMomentListLoaded(momentListModel);
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
            fragment.moments = null;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
