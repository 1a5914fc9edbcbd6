package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentDetailModel;

class MomentDetailResponseListener implements Response.Listener<MomentDetailModel> {
	final StarMomentDetailActivity activity;

	MomentDetailResponseListener(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MomentDetailModel arg0) {
		handleDetail(arg0);
	}

	public void handleDetail(MomentDetailModel arg0) {
		// 说说详情
		try {
			activity.handleMomentInfo(arg0);
		} catch (Exception e) {
			e.printStackTrace();
			activity.dismissProgressDialog();
		}
	}
}
