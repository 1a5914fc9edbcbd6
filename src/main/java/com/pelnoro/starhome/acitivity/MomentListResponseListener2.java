/*
 * Volley success callback that passes the parsed moment list to onMomentsLoaded. Any exception
 * thrown there becomes a printed trace and a no-data toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.MomentListModel;

class MomentListResponseListener2 implements Response.Listener<MomentListModel> {
	final OtherMemberDetailActivity activity;

	MomentListResponseListener2(OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MomentListModel rsp) {
		handleMomentList(rsp);
	}

	public void handleMomentList(MomentListModel rsp) {
		try {
			activity.onMomentsLoaded(rsp);
		} catch (Exception e) {
			e.printStackTrace();
			activity.showBottomToast("暂无数据");
		}
	}
}
