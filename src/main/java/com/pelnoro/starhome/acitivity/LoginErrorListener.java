/*
 * Volley error callback for the login request that only hides the progress dialog and shows the
 * user no message.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
	final LoginActivity activity;

	LoginErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.dismissProgressDialog();
	}
}
