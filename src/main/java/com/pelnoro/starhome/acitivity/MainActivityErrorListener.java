/*
 * Shows the R.string.error_service toast in MainActivity for any failed Volley request.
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

class MainActivityErrorListener
    implements Response.ErrorListener
{

    final MainActivity activity;

    MainActivityErrorListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    public void onErrorResponse(VolleyError error)
    {
        if (!(error instanceof NetworkError) && !(error instanceof ClientError) && !(error instanceof ServerError) && !(error instanceof AuthFailureError) && !(error instanceof ParseError) && !(error instanceof NoConnectionError))
        {
            boolean flag = error instanceof TimeoutError;
        }
        // Every error class ends here with the same toast. Any progress dialog is left as it is;
        // MainActivityProgressErrorListener is the variant that also closes one.
        activity.showBottomToast(R.string.error_service);
    }
}
