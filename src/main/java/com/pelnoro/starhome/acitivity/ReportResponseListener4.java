/*
 * Handles the reply to reporting the moment. The progress dialog is closed, then err_code 200
 * shows a success toast and any other code a failure toast. A body without err_code, or with a
 * non-integer one, produces no toast at all.
 */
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
	public void onResponse(JSONObject response) {
		handleReportResult(response);
	}
	
	public void handleReportResult(JSONObject response) {
		// 举报
		activity.dismissProgressDialog();
		if (response.has("err_code")) {
			try {
				if (response.getInt("err_code") == 200) {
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
