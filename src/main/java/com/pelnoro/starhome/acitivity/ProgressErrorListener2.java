package com.pelnoro.starhome.acitivity;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class ProgressErrorListener2
	implements com.android.volley.Response.ErrorListener {

	final MyPhotoListActivity activity;

	ProgressErrorListener2(MyPhotoListActivity myphotolistactivity)
	{
		activity = myphotolistactivity;
	}

	public void onErrorResponse(VolleyError volleyerror)
	{
		// The error type does not matter here. Every Volley error closes the progress dialog and
		// shows the generic service-error string.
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
		activity.dismissProgressDialog();
		activity.showBottomToast(com.pelnoro.starhome.R.string.error_service);
	}
}
