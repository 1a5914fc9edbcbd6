/*
 * Receives the parsed comment list page, hands it to the activity's handleCommentList and
 * refreshes the adapter. If that handling throws, it re-enables pull-to-load-more and still
 * refreshes the adapter, so any rows already added are drawn.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentCommentListModel;

class CommentListResponseListener implements Response.Listener<MomentCommentListModel> {
	final StarMomentDetailActivity activity;

	CommentListResponseListener(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MomentCommentListModel response) {
		handleCommentList(response);
	}

	public void handleCommentList(MomentCommentListModel response) { //评论列表的回调
		activity.dismissProgressDialog();
		try {
			activity.handleCommentList(response);
			activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			activity.commentListView.setPullLoadEnable(true);
			activity.dismissProgressDialog();
			activity.adapter.notifyDataSetChanged();
		}
	}
}
