/*
 * Posts the text in the comment box as a new comment on the current moment. It locks the send
 * button, shows a progress dialog and builds a GET URL carrying the access token, reply target
 * uid, text and photo id. It then queues a GsonRequest whose reply is parsed into
 * MomentCommentListModel. SendCommentErrorListener re-enables the button, as does
 * SendCommentResponseListener when its handling throws.
 */
package com.pelnoro.starhome.acitivity;

import android.net.Uri;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.common.util.StringUtils;
import com.pelnoro.starhome.model.MomentCommentListModel;
import com.pelnoro.starhome.toolbox.GsonRequest;

class SendCommentClickListener implements View.OnClickListener {
	final StarMomentDetailActivity activity;
	
	SendCommentClickListener(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isNotEmpty(activity.commentEdit.getText().toString())) {
			// Disabling the button stops a second tap from posting the same comment while the
			// request is in flight.
			activity.sendButton.setClickable(false);
			activity.showProgressDialog("发表中...");
			Uri.Builder builder = Uri.parse(
					"http://203.0.113.57/app/Photo/addComment")
					.buildUpon();
			builder.appendQueryParameter("access_token",
					StoragePaths.UserSession.accessToken);
			builder.appendQueryParameter("p_uid", activity.replyTargetId);
			builder.appendQueryParameter("content", activity.commentEdit.getText()
					.toString());
			builder.appendQueryParameter("photo_id",
					activity.moment.getPhoto_id());
			activity.commentListRequest = new GsonRequest<MomentCommentListModel>(
					Request.Method.GET, builder.toString(),
					MomentCommentListModel.class, null,
					new SendCommentResponseListener(this), new SendCommentErrorListener(this));
			// A 30-second timeout with zero retries, so a slow post is never sent twice.
			activity.commentListRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000,
					0, 1f));
			activity.commentListRequest.setTag("MY_TAG");
			activity.mVolleyQueue.add(activity.commentListRequest);
			activity.mVolleyQueue.start();
		} else {
			activity.showBottomToast("请输入评论内容");
		}
	}
}
