/*
 * Hands the parsed praise list to the activity's handlePraiseList. If that throws, it dismisses
 * the dialog and calls loadCommentList itself, so a bad praise payload does not stop the comment
 * list from loading.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentPraiseListModel;

class PraiseListResponseListener2 implements Response.Listener<MomentPraiseListModel>  {
	final StarMomentDetailActivity activity;
	
	PraiseListResponseListener2(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MomentPraiseListModel response) {
		handlePraiseList(response);
	}
	
	public void handlePraiseList(MomentPraiseListModel response) {
		// 点赞列表
		try {
			activity.handlePraiseList(response);
		} catch (Exception e) {
			e.printStackTrace();
			activity.dismissProgressDialog();
			activity.loadCommentList();
		}
	}
}
