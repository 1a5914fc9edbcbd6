/*
 * Success side of the follow request from MomentFollowClickListener. It casts the Volley response
 * to a JSONObject and acts on its err_code: a success updates the session's attention count and
 * this row's follow button, and anything else shows a failure toast.
 */
package com.pelnoro.starhome.fragment;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelnoro.starhome.StoragePaths;

class FollowResponseListener2 implements Response.Listener {

    final MomentFollowClickListener parentListener;

    FollowResponseListener2(MomentFollowClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject followObject = (JSONObject) response;
        handleFollowResponse(followObject);
    }

    public void handleFollowResponse(JSONObject responseObject) {
        // A body without err_code is ignored with no toast and no count change. A JSONException
        // from reading it is only printed.
        if (responseObject.has("err_code")) {
            try {
                // err_code is compared as the string "200", so a numeric 200 also matches once
                // getString converts it. Any other value shows the failure toast.
                if (responseObject.getString("err_code").equals("200")) {
                    parentListener.adapter.fragment.showBottomToast("关注成功");
                    // The cached attention count is a string, so it is parsed, incremented and
                    // written back; for example "5" becomes "6".
                    StoragePaths.UserSession.attentionNum = String.valueOf(Integer.valueOf(StoragePaths.UserSession.attentionNum) + 1);
                    // Hiding the button stops a second follow from this row. The holder was
                    // captured when the click listener was built.
                    parentListener.holder.careButton.setVisibility(View.GONE);
                } else {
                    parentListener.adapter.fragment.showBottomToast("关注失败");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
