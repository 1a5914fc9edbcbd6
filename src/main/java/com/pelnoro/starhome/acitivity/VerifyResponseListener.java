/*
 * Success callback that closes the progress dialog and passes the JSON reply to the verification
 * activity's handleRegisterResponse; any exception there shows "注册失败" instead of propagating.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyResponseListener implements Response.Listener {
    final RegistreVerificationActivity activity;

    VerifyResponseListener(RegistreVerificationActivity parent) {
        this.activity = parent;
    }
    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
    public void handleResponse(JSONObject object) {
        activity.dismissProgressDialog();
        try {
            activity.handleRegisterResponse(object);
        } catch (Exception e) {
            e.printStackTrace();
            activity.dismissProgressDialog();
            activity.showBottomToast("注册失败");
        }
    }
}
