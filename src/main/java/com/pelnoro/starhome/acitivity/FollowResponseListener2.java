/*
 * Success callback for the follow request. It checks the server's err_code, and on success it
 * bumps the cached follow count and hides the row's follow button.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

import com.android.volley.Response;
import com.pelnoro.starhome.StoragePaths;

import org.json.JSONException;
import org.json.JSONObject;

class FollowResponseListener2 implements Response.Listener<JSONObject> {

    final FollowRequestListener parent;

    FollowResponseListener2(FollowRequestListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseFollowResult(response);
    }

    public void parseFollowResult(JSONObject response) {
        // A reply without err_code is ignored: no toast, no count change, and the button stays.
        if (response.has("err_code")) {
            try {
                // err_code is compared as text, and only the string "200" counts as success.
                if (response.getString("err_code").equals("200")) {
                    parent.adapter.activity.showBottomToast("关注成功");
                    // The cached count is stored as a string: it is parsed, increased by one and
                    // stored back. For example, "12" becomes "13".
                    StoragePaths.UserSession.attentionNum = String.valueOf(
                            Integer.valueOf(StoragePaths.UserSession.attentionNum) + 1);
                    // Hides the follow button on the holder captured when the request was made, so
                    // the user cannot follow the same author again from it.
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
