/*
 * Registration error callback that closes the progress dialog on the verification screen and shows
 * "注册失败" whatever the error was.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterFailListener implements Response.ErrorListener {
    final RegistreVerificationActivity activity;

    RegisterFailListener(RegistreVerificationActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgressDialog();
        activity.showBottomToast("注册失败");
    }
}
