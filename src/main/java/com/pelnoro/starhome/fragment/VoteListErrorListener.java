/*
 * Volley error callback for the vote-list photo request. It logs the error and ends the grid's
 * refresh.
 */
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

    VoteListErrorListener(ActivityVoteListFragment activityVoteListFragment) {
        this.fragment = activityVoteListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logged at info level under the tag "LoadError = ", using the error's toString, before
        // anything else runs.
        Log.i("LoadError = ", error.toString());
        // These subtype tests change nothing, so every error class ends the same way below.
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
        // Stops the pull-to-refresh indicator on the photo grid so a failed load does not leave it
        // running. The photo list and adapter are not touched.
        fragment.photoGrid.onRefreshComplete();
    }
}
