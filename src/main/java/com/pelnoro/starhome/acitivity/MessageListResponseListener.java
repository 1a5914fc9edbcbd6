/*
 * Success callback for the message list. It hands the parsed model to the activity, then refreshes
 * the list adapter.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentMessageListModel;

class MessageListResponseListener implements Response.Listener<MomentMessageListModel> {

    final MomentMessageListActivity activity;

    MessageListResponseListener(MomentMessageListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(MomentMessageListModel response) {
        showMessages(response);
    }

    public void showMessages(MomentMessageListModel response) {
        // An exception from handling or from the refresh is caught so that finishLoading still
        // runs. If handleMessageList throws, notifyDataSetChanged is skipped.
        try {
            activity.handleMessageList(response);
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            activity.finishLoading();
            e.printStackTrace();
        }
    }
}
