package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentListModel;

class MomentListResponseListener2 implements Response.Listener<MomentListModel> {
    final PersonCenterFragment fragment;

    MomentListResponseListener2(PersonCenterFragment personcenterfragment) {
        this.fragment = personcenterfragment;
    }

    @Override
    public void onResponse(MomentListModel momentlistmodel) {
        try {
            fragment.handleMomentList(momentlistmodel);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            fragment.pullRefreshScrollView.onRefreshComplete();
            fragment.needRefresh = true;
        }
    }
}
