/*
 * Volley success callback for the person-center moment list that hands the model to the fragment.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentListModel;

class MomentListResponseListener2 implements Response.Listener<MomentListModel> {
    final PersonCenterFragment fragment;

    MomentListResponseListener2(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onResponse(MomentListModel response) {
        try {
            fragment.handleMomentList(response);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            fragment.pullRefreshScrollView.onRefreshComplete();
            fragment.needRefresh = true;
        }
    }
}
