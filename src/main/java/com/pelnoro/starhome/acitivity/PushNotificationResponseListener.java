package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.PushNotificationModel;

class PushNotificationResponseListener
    implements Response.Listener
{

    final Main2Activity activity;

    public void handleNotification(PushNotificationModel pushnotificationmodel)
    {
        // Errors while applying the notification are printed, not thrown, so they never escape the
        // Volley callback.
        try
        {
            activity.handleNewsResponse(pushnotificationmodel);
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void onResponse(Object obj)
    {
        // The cast is outside the try, so a response of another type still throws.
        handleNotification((PushNotificationModel)obj);
    }

    PushNotificationResponseListener(Main2Activity main2activity)
    {
        activity = main2activity;
    }
}
