/*
 * Handles a failed Volley request for another member's detail by showing the error_service string
 * resource as a bottom toast on OtherMemberDetailActivity. The error is tested against Volley's
 * error subclasses, but no branch has a body. Every error therefore ends in the same toast,
 * whatever its type.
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

class OtherMemberErrorListener implements Response.ErrorListener {

	/**
	 * The activity
	 */
	final OtherMemberDetailActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of OtherMemberErrorListener
	 * @param activity The activity
	 */
	OtherMemberErrorListener(final OtherMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {

		// Because NoConnectionError extends NetworkError in Volley, a no-connection failure is
		// taken by this first branch rather than by its own test further down.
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
