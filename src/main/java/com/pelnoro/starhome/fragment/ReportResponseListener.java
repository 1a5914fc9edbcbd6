/*
 * Shows the outcome of a report request. After the progress dialog closes, an "err_code" of "200"
 * gives a success toast and any other code a failure toast. A reply without "err_code", or one
 * whose code can't be read, shows nothing.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ReportResponseListener implements Response.Listener<JSONObject> {

	final HomeFragment fragment;

	ReportResponseListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject jsonObject) {
		fragment.dismissProgressDialog();
		if (jsonObject.has("err_code")) {
			try {
				if (jsonObject.getString("err_code").equals("200")) {
					fragment.showBottomToast("举报成功");
				} else {
					fragment.showBottomToast("举报失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				fragment.dismissProgressDialog();
			}
		}
	}
}
