/*
 * Volley error callback for person-center requests that marks the fragment for reload and shows
 * the shared service-error toast.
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

class ServiceErrorToastListener implements Response.ErrorListener {
    final PersonCenterFragment fragment;

    ServiceErrorToastListener(PersonCenterFragment personCenterFragment) {
        this.fragment = personCenterFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // These subtype tests have no effect, so every error class reaches the flag and the toast
        // below.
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
        // Set before the toast, so the fragment is already marked to reload. ServiceErrorListener
        // shows the same toast without touching the flag.
        fragment.needRefresh = true;
        fragment.showBottomToast(R.string.error_service);
    }
}
