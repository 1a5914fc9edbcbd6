/*
 * Handles the first registration reply: on err_code 200 it stores access_token and form_sign on
 * the verification activity and continues with registerUser.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseListener implements Response.Listener{
    final VerifyCodeResponseListener verifyListener;

    RegisterResponseListener(VerifyCodeResponseListener parent) {
        this.verifyListener = parent;
    }
    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
    public void handleResponse(JSONObject response) {
        // A reply without err_code is ignored and leaves the progress dialog as it was.
        if (response.has("err_code")) {
            try {
                int errorCode = response.getInt("err_code");
                if (errorCode == 200) {
                    // Both fields are set before registerUser runs, and a missing key throws into
                    // the catch below, so registerUser never runs with only one of them.
                    verifyListener.activity.accessToken = response.getString("access_token");
                    verifyListener.activity.formSign = response.getString("form_sign");
                    verifyListener.activity.registerUser();
                } else {
                    verifyListener.activity.dismissProgressDialog();
                    verifyListener.activity.showBottomToast("注册失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                verifyListener.activity.dismissProgressDialog();
                verifyListener.activity.showBottomToast("注册失败");
            }
        }
    }
}
