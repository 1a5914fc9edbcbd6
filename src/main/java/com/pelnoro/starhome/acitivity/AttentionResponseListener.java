/*
 * Volley success callback for the attention list. It hands the member list to the screen's
 * onMembersLoaded, then refreshes the adapter.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MemberListModel;

class AttentionResponseListener implements Response.Listener<MemberListModel> {
    final AttentionListActivity activity;

    AttentionResponseListener(AttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MemberListModel response) {
        handleMemberList(response);
    }

    public void handleMemberList(MemberListModel response) {
        try {
            activity.onMembersLoaded(response);
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // If loading or refreshing throws, the loading state is ended first, and then a toast
            // says there is no data yet.
            activity.finishLoading();
            e.printStackTrace();
            activity.showBottomToast("暂无数据");
        }
    }
}
