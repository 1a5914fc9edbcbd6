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
	public void onResponse(MomentCommentListModel arg0) {
		handleCommentSent(arg0);
	}
	
	public void handleCommentSent(MomentCommentListModel arg0) {
		// 评论发表
		try {
			Log.i("LoadURL---->", "error==" + arg0.toString());
			sender.activity.handleCommentPosted(arg0);
			sender.activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			sender.activity.dismissProgressDialog();
			sender.activity.sendButton.setClickable(true);
		}
	}
}
