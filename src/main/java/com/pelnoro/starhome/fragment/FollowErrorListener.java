/*
 * Volley error callback for the follow request. For every failure type it shows the fragment's
 * service-error message at the bottom of the screen, reaching the fragment through the
 * FollowClickListener that issued the request.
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

class FollowErrorListener implements Response.ErrorListener {
    final FollowClickListener holder;

    FollowErrorListener(FollowClickListener followClickListener) {
        holder = followClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof NoConnectionError) {

        } else if (error instanceof TimeoutError) {

        } else if (error instanceof NetworkError) {

        } else if (error instanceof ClientError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        }
        // Reached for every error type, so the user always sees the same message whatever failed.
        holder.fragmentRef.fragment.showBottomToast(R.string.error_service);
    }
}
