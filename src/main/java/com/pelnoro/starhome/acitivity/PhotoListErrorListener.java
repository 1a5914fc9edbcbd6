/*
 * Volley error callback for the photo list request. Every error type ends in the same
 * error_service bottom toast. This callback neither stops the list refresh nor hides the progress
 * dialog.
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

class PhotoListErrorListener
	implements com.android.volley.Response.ErrorListener {

	final MyPhotoListActivity activity;

	PhotoListErrorListener(MyPhotoListActivity myPhotoListActivity)
	{
		activity = myPhotoListActivity;
	}

	public void onErrorResponse(VolleyError error)
	{
		// All branches here are empty, so the error's type has no effect on the outcome.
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
		activity.showBottomToast(com.pelnoro.starhome.R.string.error_service);
	}
}
