package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterInfoErrorListener implements Response.ErrorListener {

	/**
	 * The activity
	 */
	final RegisterInfoActivity activity;

	/**
	 * @constructor Creates a new instance of RegisterInfoErrorListener
	 * @param activity The activity
	 */
	RegisterInfoErrorListener(final RegisterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		// Only the progress dialog is closed. No message is shown for the failure.
		activity.dismissProgressDialog();
	}
}
