/*
 * Feeds a loaded system message list into the activity, then refreshes the list adapter.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.SystemMessageListModel;

class MessageListResponseListener2 implements Response.Listener<SystemMessageListModel> {

	final SystemMessageListActivity activity;

	MessageListResponseListener2(SystemMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(SystemMessageListModel messageListModel) {
		handleMessageList(messageListModel);
	}

	public void handleMessageList(SystemMessageListModel messageListModel) {

		// Any exception while handing over the list or refreshing ends the loading state instead,
		// so the screen does not stay in its loading state.
		try {
			activity.handleNoticeList(messageListModel);
			this.activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			activity.finishLoading();
			e.printStackTrace();
		}
	}
}
