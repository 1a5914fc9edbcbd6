/*
 * Volley error callback for a report request. Regardless of error type, it hides the progress
 * dialog and shows the error_service bottom toast.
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

class ReportErrorListener2
	implements com.android.volley.Response.ErrorListener {

	final MyPhotoListActivity activity;

	ReportErrorListener2(MyPhotoListActivity myPhotoListActivity)
	{
		activity = myPhotoListActivity;
	}

	public void onErrorResponse(VolleyError error)
	{
		// The instanceof branches have empty bodies, so each error type ends in the same two
		// calls.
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
		activity.dismissProgressDialog();
		activity.showBottomToast(com.pelnoro.starhome.R.string.error_service);
	}
}
