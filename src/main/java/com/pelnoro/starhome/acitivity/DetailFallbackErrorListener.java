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

class DetailFallbackErrorListener implements Response.ErrorListener {
	final StarMomentDetailActivity activity;

	DetailFallbackErrorListener(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		if (arg0 instanceof NetworkError) {
		} else if (arg0 instanceof ClientError) {
		} else if (arg0 instanceof ServerError) {
		} else if (arg0 instanceof AuthFailureError) {
		} else if (arg0 instanceof ParseError) {
		} else if (arg0 instanceof NoConnectionError) {
		} else if (arg0 instanceof TimeoutError) {
		}
		activity.dismissProgressDialog();
		activity.showBottomToast(R.string.error_service);
	}
}
