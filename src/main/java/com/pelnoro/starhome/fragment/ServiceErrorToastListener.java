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
 * The outcome is the same for every VolleyError subtype: needRefresh is set and the generic
 * service error toast is shown.
 */
class ServiceErrorToastListener implements Response.ErrorListener {
    final PersonCenterFragment fragment;

    ServiceErrorToastListener(PersonCenterFragment personcenterfragment) {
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
        fragment.needRefresh = true;
        fragment.showBottomToast(R.string.error_service);
    }
}
