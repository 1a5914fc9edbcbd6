/*
 * Handles the follow reply: when the JSON carries an err_code of 200, the card's follow button is
 * hidden. Any other code, or a missing field, leaves the card unchanged.
 */
package com.pelnoro.starhome.fragment;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class FollowResponseListener implements Response.Listener {
    final FollowClickListener holder;

    FollowResponseListener(FollowClickListener followClickListener) {
        holder = followClickListener;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        if (response.has("err_code")) {
            try {
                if (response.getString("err_code").equals("200")) {
                    holder.viewHolder.careButton.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
