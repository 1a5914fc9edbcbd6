/*
 * Handles a failed audition-list request from Volley by ending the pull-to-refresh animation on
 * the fragment's list and showing the generic service-error toast. Every error type reaches the
 * same two calls, so the outcome does not depend on which VolleyError subclass arrived.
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

class AuditionErrorListener implements Response.ErrorListener {
    /**
     * Owning fragment. Its listView and toast helper are used on every error, so it needs a live
     * view when the callback runs.
     */
    final AuditionMomentListFragment fragment;

    AuditionErrorListener(AuditionMomentListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError instanceof NetworkError) {
        } else if (volleyError instanceof ClientError) {
        } else if (volleyError instanceof ServerError) {
        } else if (volleyError instanceof AuthFailureError) {
        } else if (volleyError instanceof ParseError) {
        } else if (volleyError instanceof NoConnectionError) {
        } else if (volleyError instanceof TimeoutError) {
        }
        fragment.listView.onRefreshComplete();
        fragment.showBottomToast(R.string.error_service);
    }
}
