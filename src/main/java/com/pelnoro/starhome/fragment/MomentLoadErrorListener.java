/*
 * Handles a failed moment load by closing the progress dialog and showing the service error toast.
 */
package com.pelnoro.starhome.fragment;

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

class MomentLoadErrorListener implements Response.ErrorListener {
    final AuditionMomentListFragment fragment;

    MomentLoadErrorListener(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(error instanceof NetworkError||error instanceof ClientError||error instanceof ServerError
                ||error instanceof AuthFailureError||error instanceof ParseError||error instanceof NoConnectionError){
        }else if(error instanceof TimeoutError){
        }
        fragment.dismissProgressDialog();
        // The toast is shown for every error type, because the type checks above lead to the same
        // two calls.
        fragment.showBottomToast(R.string.error_service);
    }
}
