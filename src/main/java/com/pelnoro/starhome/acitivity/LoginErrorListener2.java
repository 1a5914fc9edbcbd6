/*
 * Reacts to any failed Volley login request by closing LoginActivity's progress dialog and showing
 * one fixed toast message.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class LoginErrorListener2
    implements Response.ErrorListener
{

    final LoginActivity activity;

    LoginErrorListener2(LoginActivity loginActivity)
    {
        activity = loginActivity;
    }

    public void onErrorResponse(VolleyError error)
    {
        if (!(error instanceof NetworkError) && !(error instanceof ClientError) && !(error instanceof ServerError) && !(error instanceof AuthFailureError) && !(error instanceof ParseError) && !(error instanceof NoConnectionError))
        {
            boolean flag = error instanceof TimeoutError;
        }
        // These two calls run for every error class, so the dialog opened for the request is
        // closed whatever kind of failure arrives, before the toast is shown.
        activity.dismissProgressDialog();
        activity.showBottomToast("\u7F51\u7EDC\u9519\u8BEF");
    }
}
