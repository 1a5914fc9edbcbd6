/*
 * Receives the comment list returned after a post, passes it to the activity's handleCommentPosted
 * and refreshes the adapter. It reaches the activity through the SendCommentClickListener that
 * created it. On an exception it dismisses the dialog and re-enables the send button.
 */
package com.pelnoro.starhome.acitivity;

import android.util.Log;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentCommentListModel;

class SendCommentResponseListener implements Response.Listener<MomentCommentListModel> {
	final SendCommentClickListener sender;

	SendCommentResponseListener(SendCommentClickListener sender) {
		this.sender = sender;
	}

	@Override
	public void onResponse(MomentCommentListModel response) {
		handleCommentSent(response);
	}
	
	public void handleCommentSent(MomentCommentListModel response) {
		// 评论发表
		try {
			Log.i("LoadURL---->", "error==" + response.toString());
			sender.activity.handleCommentPosted(response);
			sender.activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			sender.activity.dismissProgressDialog();
			sender.activity.sendButton.setClickable(true);
		}
	}
}
