/*
 * Handles a failed request by closing the fragment's progress dialog, and shows the user no
 * message.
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

class MomentDismissErrorListener implements Response.ErrorListener {
    final AuditionMomentListFragment fragment;

    MomentDismissErrorListener(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(error instanceof NetworkError||error instanceof ClientError||error instanceof ServerError
                ||error instanceof AuthFailureError||error instanceof ParseError||error instanceof NoConnectionError){
        }else if(error instanceof TimeoutError){
        }
        // Every error type reaches this line, timeouts included, so the dialog closes whatever
        // kind of failure occurred.
        fragment.dismissProgressDialog();
    }
}
