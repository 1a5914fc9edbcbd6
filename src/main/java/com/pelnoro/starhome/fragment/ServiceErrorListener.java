/*
 * Volley error callback for person-center requests that shows the shared service-error toast.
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

class ServiceErrorListener implements Response.ErrorListener {
    final PersonCenterFragment fragment;

    ServiceErrorListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every error passes through these subtype tests without effect, so each failure, whatever
        // its class, ends in the same toast below.
        if (error instanceof NetworkError) {
        }
        if (error instanceof ClientError) {
        }
        if (error instanceof ServerError) {
        }
        if (error instanceof AuthFailureError) {
        }
        if (error instanceof ParseError) {
        }
        if (error instanceof NoConnectionError) {
        }
        if (error instanceof TimeoutError) {
        }
        // Unlike ServiceErrorToastListener, this handler leaves needRefresh alone and only shows
        // the message.
        fragment.showBottomToast(R.string.error_service);
    }
}
