/*
 * Success callback for the praise member list. It passes the model to the activity and refreshes
 * the adapter.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentPraiseListModel;

class PraiseListResponseListener implements Response.Listener<MomentPraiseListModel> {

    final MomentPraiseMemebrActivity activity;

    PraiseListResponseListener(MomentPraiseMemebrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MomentPraiseListModel response) {
        showPraises(response);
    }

    public void showPraises(MomentPraiseListModel response) {
        // If handling or the refresh throws, loading is finished and the progress dialog is
        // closed. Those two calls are made only on this failure path.
        try {
            activity.handlePraiseList(response);
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            activity.finishLoading();
            e.printStackTrace();
            activity.dismissProgressDialog();
        }
    }
}
