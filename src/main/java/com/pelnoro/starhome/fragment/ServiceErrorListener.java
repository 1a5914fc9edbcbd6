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

/**
 * Like ServiceErrorToastListener, but needRefresh is not touched. Every VolleyError subtype just
 * shows the generic service error toast.
 */
class ServiceErrorListener implements Response.ErrorListener {
    final PersonCenterFragment fragment;

    ServiceErrorListener(PersonCenterFragment personcenterfragment) {
        this.fragment = personcenterfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        if (volleyerror instanceof NetworkError) {
        }
        if (volleyerror instanceof ClientError) {
        }
        if (volleyerror instanceof ServerError) {
        }
        if (volleyerror instanceof AuthFailureError) {
        }
        if (volleyerror instanceof ParseError) {
        }
        if (volleyerror instanceof NoConnectionError) {
        }
        if (volleyerror instanceof TimeoutError) {
        }
        fragment.showBottomToast(R.string.error_service);
    }
}
