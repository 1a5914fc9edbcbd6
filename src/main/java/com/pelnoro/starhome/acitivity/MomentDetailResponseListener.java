/*
 * Passes the parsed moment detail to the activity's handleMomentInfo. It dismisses the progress
 * dialog itself only when that handling throws.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentDetailModel;

class MomentDetailResponseListener implements Response.Listener<MomentDetailModel> {
	final StarMomentDetailActivity activity;

	MomentDetailResponseListener(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MomentDetailModel response) {
		handleDetail(response);
	}

	public void handleDetail(MomentDetailModel response) {
		// 说说详情
		try {
			activity.handleMomentInfo(response);
		} catch (Exception e) {
			e.printStackTrace();
			activity.dismissProgressDialog();
		}
	}
}
