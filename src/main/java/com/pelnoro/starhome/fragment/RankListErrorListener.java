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

/**
 * On failure nothing changes. The photo list and adapter keep their current state, and no message
 * is shown for any VolleyError subtype.
 */
class RankListErrorListener implements Response.ErrorListener {
    final RankListFragment fragment;

    RankListErrorListener(RankListFragment ranklistfragment) {
        this.fragment = ranklistfragment;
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
    }
}
