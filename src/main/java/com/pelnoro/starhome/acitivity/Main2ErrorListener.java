/*
 * Shows the R.string.error_service toast in Main2Activity for any failed Volley request.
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
import com.pelnoro.starhome.R;

class Main2ErrorListener
    implements Response.ErrorListener
{

    final Main2Activity activity;

    Main2ErrorListener(Main2Activity main2activity)
    {
        activity = main2activity;
    }

    public void onErrorResponse(VolleyError error)
    {
        if (!(error instanceof NetworkError) && !(error instanceof ClientError) && !(error instanceof ServerError) && !(error instanceof AuthFailureError) && !(error instanceof ParseError) && !(error instanceof NoConnectionError))
        {
            boolean flag = error instanceof TimeoutError;
        }
        // Every error class, timeouts included, ends in this same toast. No progress dialog is
        // touched, unlike MainActivityProgressErrorListener, which also closes one.
        activity.showBottomToast(R.string.error_service);
    }
}
