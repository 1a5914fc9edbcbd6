/*
 * Interprets the server's reply to a follow request: on err_code 200 it toasts success, bumps the
 * session's followed count and hides the follow button in the row's view holder; any other code
 * toasts failure.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelnoro.starhome.StoragePaths;

class FollowResponseListener implements Response.Listener{
    final FollowClickListener parent;

    FollowResponseListener(FollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        handleFollowResponse((JSONObject) response);
    }

    public void handleFollowResponse(JSONObject response) {
        // A reply without err_code is ignored silently, with no toast at all.
        if (response.has("err_code")) {
            try {
                // getString also yields "200" when the server sends the number 200, since org.json
                // converts it.
                if (response.getString("err_code")
                        .equals("200")) {
                    parent.adapter.activity.showBottomToast("关注成功");
                    // attentionNum is kept as a string, so it is parsed, incremented and written
                    // back, e.g. "12" becomes "13"; it must hold a decimal integer, as only
                    // JSONException is caught here.
                    StoragePaths.UserSession.attentionNum = String.valueOf(
                            Integer.valueOf(StoragePaths.UserSession.attentionNum) + 1);
                    parent.holder.careButton.setVisibility(View.GONE);
                } else {
                    parent.adapter.activity.showBottomToast("关注失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
