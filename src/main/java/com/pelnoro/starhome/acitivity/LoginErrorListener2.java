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

    LoginErrorListener2(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void onErrorResponse(VolleyError volleyerror)
    {
        // The type checks change nothing. Every Volley error, timeouts included, ends with the
        // dialog dismissed and the same toast.
        if (!(volleyerror instanceof NetworkError) && !(volleyerror instanceof ClientError) && !(volleyerror instanceof ServerError) && !(volleyerror instanceof AuthFailureError) && !(volleyerror instanceof ParseError) && !(volleyerror instanceof NoConnectionError))
        {
            boolean flag = volleyerror instanceof TimeoutError;
        }
        activity.dismissProgressDialog();
        activity.showBottomToast("\u7F51\u7EDC\u9519\u8BEF");
    }
}
