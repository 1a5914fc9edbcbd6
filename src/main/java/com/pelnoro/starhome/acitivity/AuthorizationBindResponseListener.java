/*
 * Volley success callback for binding or unbinding a third-party account. It closes the progress
 * dialog and shows a toast that starts with actionName and says whether the server's err_code
 * meant success.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.R;

import org.json.JSONException;
import org.json.JSONObject;

class AuthorizationBindResponseListener implements Response.Listener<JSONObject> {
    final AuthorizationListActivity activity;
    final String actionName;

    AuthorizationBindResponseListener(AuthorizationListActivity activity, String actionName) {
        this.activity = activity;
        this.actionName = actionName;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleBindResult(response);
    }

    public void handleBindResult(JSONObject response) {
        activity.dismissProgressDialog();
        // A response with no err_code shows no toast at all. Only the value 200 counts as success:
        // an actionName of X with code 200 shows "X成功", and any other code shows "X失败".
        if (response.has("err_code")) {
            try {
                if (response.getInt("err_code") == 200) {
                    activity.showBottomToast(actionName + "成功");
                } else {
                    activity.showBottomToast(actionName + "失败");
                }
            } catch (JSONException e) {
                // If err_code cannot be read as an int, the generic service-error toast is shown
                // instead.
                e.printStackTrace();
                activity.dismissProgressDialog();
                activity.showBottomToast(R.string.error_service);
            }
        }
    }
}
