package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentPraiseListModel;

class PraiseListResponseListener2 implements Response.Listener<MomentPraiseListModel>  {
	final StarMomentDetailActivity activity;
	
	PraiseListResponseListener2(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MomentPraiseListModel arg0) {
		handlePraiseList(arg0);
	}
	
	public void handlePraiseList(MomentPraiseListModel arg0) {
		// 点赞列表
		try {
			activity.handlePraiseList(arg0);
		} catch (Exception e) {
			e.printStackTrace();
			activity.dismissProgressDialog();
			activity.loadCommentList();
		}
	}
}
