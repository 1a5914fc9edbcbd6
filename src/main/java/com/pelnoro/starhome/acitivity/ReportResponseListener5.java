/*
 * Handles the server reply to a report request: it closes the progress dialog, then shows a
 * success toast for err_code 200 or a failure toast for any other code.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ReportResponseListener5 implements Response.Listener<JSONObject> {
	final StarMomentDetailActivity activity;

	ReportResponseListener5(StarMomentDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response) {
		activity.dismissProgressDialog();
		// A reply lacking err_code gets no toast at all.
		if (response.has("err_code")) {
			try {
				if(response.getInt("err_code")==200){
					activity.showBottomToast("举报成功");
				}else{
					activity.showBottomToast("举报失败");
				}
			} catch (JSONException e) {
				activity.dismissProgressDialog();
				e.printStackTrace();
			}
		}
	}
	
}
