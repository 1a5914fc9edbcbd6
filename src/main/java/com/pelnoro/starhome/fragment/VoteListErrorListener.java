package com.pelnoro.starhome.fragment;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class VoteListErrorListener implements Response.ErrorListener {
    final ActivityVoteListFragment fragment;

    VoteListErrorListener(ActivityVoteListFragment activityvotelistfragment) {
        this.fragment = activityvotelistfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        // Every subtype is logged and the grid's refresh indicator is always stopped. The photo
        // list is left unchanged.
        Log.i("LoadError = ", volleyerror.toString());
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
        fragment.photoGrid.onRefreshComplete();
    }
}
