/*
 * Handles the Volley reply to a delete request for one moment shown in MainActivity. It closes the
 * progress dialog, and when err_code is the string "200" it removes that moment from the
 * activity's list and refreshes the adapter; any other code only shows a different toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteMomentResponseListener
    implements Response.Listener
{

    final MainActivity activity;
    final StarMomentModel moment;

    DeleteMomentResponseListener(MainActivity mainActivity, StarMomentModel starMomentModel)
    {
        activity = mainActivity;
        moment = starMomentModel;
    }

    public void handleDeleteResponse(JSONObject response)
    {
        // The dialog is closed first, so it also goes away when err_code is missing or cannot be
        // read, in which case nothing else happens.
        activity.dismissProgressDialog();
        if (response.has("err_code"))
        {
            try
            {
                if (response.getString("err_code").equals("200"))
                {
                    activity.showBottomToast("\u5220\u9664\u6210\u529F");
                    activity.moments.remove(moment);
                    // notifyDataSetChanged must follow the removal so the adapter redraws from the
                    // changed list.
                    activity.adapter.notifyDataSetChanged();
                } else
                {
                    activity.showBottomToast("\u5220\u9664\u5931\u8D25");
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
        // Volley passes a plain Object; the cast expects a JSONObject request, and any other type
        // throws ClassCastException.
        handleDeleteResponse((JSONObject)response);
    }
}
