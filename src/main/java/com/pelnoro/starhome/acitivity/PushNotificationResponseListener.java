/*
 * Passes a PushNotificationModel from a Volley reply to Main2Activity.handleNewsResponse, printing
 * any exception thrown there instead of letting it propagate into the Volley callback.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.PushNotificationModel;

class PushNotificationResponseListener
    implements Response.Listener
{

    final Main2Activity activity;

    public void handleNotification(PushNotificationModel pushNotificationModel)
    {
        try
        {
            activity.handleNewsResponse(pushNotificationModel);
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void onResponse(Object response)
    {
        // The cast sits outside the try in handleNotification, so a reply of the wrong type still
        // throws ClassCastException.
        handleNotification((PushNotificationModel)response);
    }

    PushNotificationResponseListener(Main2Activity main2activity)
    {
        activity = main2activity;
    }
}
