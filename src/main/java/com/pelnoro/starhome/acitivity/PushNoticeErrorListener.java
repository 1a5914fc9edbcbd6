/*
 * Volley error callback for BaseActivity's push notice request. Whatever the failure, it ends by
 * showing the activity's generic service error toast at the bottom of the screen.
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

class PushNoticeErrorListener implements Response.ErrorListener {
	final BaseActivity activity;

	PushNoticeErrorListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error instanceof NetworkError) {
		} else if (error instanceof ClientError) {
		} else if (error instanceof ServerError) {
		} else if (error instanceof AuthFailureError) {
		} else if (error instanceof ParseError) {
		} else if (error instanceof NoConnectionError) {
		} else if (error instanceof TimeoutError) {
		}
		// The toast comes after the type checks and is not inside any branch, so each VolleyError
		// subtype ends in this same message.
		activity.showBottomToast(R.string.error_service);
	}
}
