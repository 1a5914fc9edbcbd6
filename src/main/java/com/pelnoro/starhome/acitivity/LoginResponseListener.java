/*
 * Hides the progress dialog and passes the login JSON reply to LoginActivity.handleLoginResponse.
 * Any exception it throws is caught, so a bad reply only prints a stack trace.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<JSONObject> {
	final LoginActivity activity;

	LoginResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject json) {
		handleLoginResponse(json);
	}

	public void handleLoginResponse(JSONObject json) {
		activity.dismissProgressDialog();
		try {
			activity.handleLoginResponse(json);
		} catch (Exception e1) {
			e1.printStackTrace();
			activity.dismissProgressDialog();
		}
	}
}
