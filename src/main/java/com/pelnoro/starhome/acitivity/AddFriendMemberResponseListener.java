/*
 * Volley success callback for the add-friend member search. It passes the member list to the
 * screen's showSearchResult, then refreshes the result adapter.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MemberListModel;

class AddFriendMemberResponseListener implements Response.Listener<MemberListModel> {
    final AddFriendActivity activity;

    AddFriendMemberResponseListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MemberListModel response) {
        handleMemberList(response);
    }

    public void handleMemberList(MemberListModel response) {
        try {
            activity.showSearchResult(response);
            // The adapter is notified only after showSearchResult returns, so it redraws from the
            // updated members.
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception from showing the result or refreshing the adapter closes the progress
            // dialog and shows a toast saying no such user exists.
            e.printStackTrace();
            activity.dismissProgressDialog();
            activity.showBottomToast("不存在相关用户");
        }
    }
}
