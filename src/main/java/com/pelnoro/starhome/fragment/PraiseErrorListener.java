/*
 * Volley error handler for like requests. Whatever the error subclass, it makes the like view
 * clickable again and shows the generic service-error toast. It does not close any progress
 * dialog.
 */
package com.pelnoro.starhome.fragment;

import android.widget.TextView;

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

class PraiseErrorListener implements Response.ErrorListener {
	final HomeFragment fragment;
	final TextView likeView;

	PraiseErrorListener(HomeFragment fragment, TextView likeView) {
		this.fragment = fragment;
		this.likeView = likeView;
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
		// PraiseResponseListener also sets this view clickable on every reply, so the like button
		// can be used again however the request ends.
		likeView.setClickable(true);
		fragment.showBottomToast(R.string.error_service);
	}
}
