/*
 * Handles a failed Volley request for personal-center data by showing the error_service string
 * resource as a bottom toast. The error is tested against Volley's error subclasses, but no branch
 * has a body. Every error type therefore ends in the same toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;

class PersonalCenterDataErrorListener implements Response.ErrorListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterDataErrorListener
	 * @param activity The activity
	 */
	PersonalCenterDataErrorListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {

		// NoConnectionError extends NetworkError in Volley, so a no-connection failure is taken by
		// this first branch.
		if (error instanceof NetworkError) {
		} else if (error instanceof ClientError) {
		} else if (error instanceof ServerError) {
		} else if (error instanceof AuthFailureError) {
		} else if (error instanceof ParseError) {
		} else if (error instanceof NoConnectionError) {
		} else if (error instanceof TimeoutError) {
		}
		
		// Runs for every error, whichever branch matched above.
		activity.showBottomToast(R.string.error_service);
	}
}
