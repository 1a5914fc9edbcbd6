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

	PhotoListErrorListener(MyPhotoListActivity myphotolistactivity)
	{
		activity = myphotolistactivity;
	}

	public void onErrorResponse(VolleyError volleyerror)
	{
		// Every Volley error type is handled alike.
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
		// Only a toast is shown; the refresh state and progress dialog are not touched here.
		activity.showBottomToast(com.pelnoro.starhome.R.string.error_service);
	}
}
