/*
 * Handles the Volley reply to a report request from MainActivity, showing one toast when err_code
 * is the string "200" and a different one for any other code.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ReportResponseListener
    implements Response.Listener
{

    final MainActivity activity;

    ReportResponseListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    public void handleReportResponse(JSONObject response)
    {
        // A reply without err_code, or with an err_code that cannot be read, shows nothing. Unlike
        // the delete listener, this one closes no progress dialog.
        if (response.has("err_code"))
        {
            try
            {
                if (response.getString("err_code").equals("200"))
                {
                    activity.showBottomToast("\u4E3E\u62A5\u6210\u529F");
                } else
                {
                    activity.showBottomToast("\u4E3E\u62A5\u5931\u8D25");
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void onResponse(Object response)
    {
        handleReportResponse((JSONObject)response);
    }
}
