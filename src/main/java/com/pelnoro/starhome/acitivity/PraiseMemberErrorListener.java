package com.pelnoro.starhome.acitivity;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class PraiseMemberErrorListener
	implements com.android.volley.Response.ErrorListener {

	final MomentPraiseMemebrActivity activity;

	PraiseMemberErrorListener(MomentPraiseMemebrActivity momentpraisememebractivity)
	{
		activity = momentpraisememebractivity;
	}

	public void onErrorResponse(VolleyError volleyerror)
	{
		// No error type gets special treatment; every Volley error falls through to the same steps
		// below.
		if(volleyerror instanceof NetworkError) { }
		else
		if(volleyerror instanceof ClientError) { }
		else
		if(volleyerror instanceof ServerError) { }
		else
		if(volleyerror instanceof AuthFailureError) { }
		else
		if(volleyerror instanceof ParseError) { }
		else
		if(volleyerror instanceof NoConnectionError) { } else
		if(volleyerror instanceof TimeoutError);
		// Whatever the failure, loading stops, the progress dialog closes and the generic
		// service-error toast appears.
		activity.finishLoading();
		activity.dismissProgressDialog();
		activity.showBottomToast(com.pelnoro.starhome.R.string.error_service);
	}
}
