/*
 * Volley error callback for MomentPraiseMemebrActivity's request. For any error it calls
 * finishLoading, hides the progress dialog and shows the error_service toast, in that order.
 */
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

	PraiseMemberErrorListener(MomentPraiseMemebrActivity momentPraiseMemebrActivity)
	{
		activity = momentPraiseMemebrActivity;
	}

	public void onErrorResponse(VolleyError error)
	{
		// The empty branches mean the error type does not change which of the three calls run.
		if(error instanceof NetworkError) { }
		else
		if(error instanceof ClientError) { }
		else
		if(error instanceof ServerError) { }
		else
		if(error instanceof AuthFailureError) { }
		else
		if(error instanceof ParseError) { }
		else
		if(error instanceof NoConnectionError) { } else
		if(error instanceof TimeoutError);
		activity.finishLoading();
		activity.dismissProgressDialog();
		activity.showBottomToast(com.pelnoro.starhome.R.string.error_service);
	}
}
