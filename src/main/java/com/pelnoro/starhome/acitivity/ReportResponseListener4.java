package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ReportResponseListener4 implements Response.Listener<JSONObject> {
	final StarMomentDetailActivity activity;
	
	ReportResponseListener4(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject arg0) {
		handleReportResult(arg0);
	}
	
	public void handleReportResult(JSONObject arg0) {
		// 举报
		activity.dismissProgressDialog();
		if (arg0.has("err_code")) {
			try {
				if (arg0.getInt("err_code") == 200) {
					activity.showBottomToast("举报成功");
				} else {
					activity.showBottomToast("举报失败");
				}
			} catch (JSONException e) {
				activity.dismissProgressDialog();
				e.printStackTrace();
			}
		}
	}
}
