/*
 * Volley error callback for the rank-list request.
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

class RankListErrorListener implements Response.ErrorListener {
    final RankListFragment fragment;

    RankListErrorListener(RankListFragment rankListFragment) {
        this.fragment = rankListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Each Volley error subtype is tested in turn, and none of the tests changes anything, so
        // a failed rank load shows no message and leaves photoList and the adapter as they were.
        // In Volley, NoConnectionError extends NetworkError and ClientError extends ServerError,
        // so such errors match two tests.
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
    }
}
