/*
 * Volley success callback for the authorization list request. Only when the reply's err_code
 * string equals "200" does it walk data_list, and each QQ or SINA_WEIBO entry relabels that
 * account's action view in AuthorizationListActivity with the unbind text.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AuthListResponseListener implements Response.Listener<JSONObject> {
	final AuthorizationListActivity activity;

	AuthListResponseListener(AuthorizationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject json) {

		handleAuthList(json);
	}

	public void handleAuthList(JSONObject json) {
		// A reply without err_code, or with any other code, leaves both labels as they were.
		if (json.has("err_code")) {
			try {
				String code = json.getString("err_code");
				if (code.equals("200")) {
					JSONArray jsonArray = json.getJSONArray("data_list");
					for (int i = 0, l = jsonArray.length(); i < l; i++) {
						String key = (String) jsonArray.get(i);
						if (key.equals("QQ")) {

							activity.qqActionView.setText("解绑");
						}
						if (key.equals("SINA_WEIBO")) {
							activity.sinaActionView.setText("解绑");
						}
					}
				}
			}

			catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
