/*
 * Handles the logout reply for the settings screen: on err_code 200 it clears the stored user data
 * and returns to the login screen, otherwise it reports failure.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;

import com.android.volley.Response;
import com.pelnoro.starhome.UILApplication;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutResponseListener implements Response.Listener {
    final SettingActivity activity;

    LogoutResponseListener(SettingActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onResponse(Object response) {
        handleLogoutResponse((JSONObject) response);
    }

    public void handleLogoutResponse(JSONObject response) {
        // A reply without err_code, or one whose err_code is not an integer, is ignored and no
        // toast is shown.
        if (response.has("err_code")) {
            try {
                int errorCode = response.getInt("err_code");
                if (errorCode == 200) {
                    UILApplication myApp = UILApplication.getInstance();
                    myApp.clearUserInfo();
                    Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
                    intent.putExtra("formtype", true);
                    // FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing LoginActivity
                    // in the task, and finishing the settings screen afterwards keeps it off the
                    // back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    activity.finish();
                } else {
                    activity.showBottomToast("退出失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
