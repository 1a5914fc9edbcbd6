/*
 * Handles the server reply to a sex change for the account info screen, keeping the requested code
 * so that on success it can update the saved value, the in-memory session and the visible label
 * together.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.UILApplication;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeSexResponseListener implements Response.Listener {
    final AccountInfoActivity activity;
    final String sex;
    ChangeSexResponseListener(AccountInfoActivity activity, String sex) {
        this.activity = activity;
        this.sex = sex;
    }
    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
    public void handleResponse(JSONObject response) {
        // The progress dialog is closed first so it goes away whether the reply reports success,
        // reports failure or cannot be parsed.
        activity.dismissProgressDialog();
        try {
            int errorCode = response.getInt("err_code");
            if (errorCode == 200) {
                activity.showBottomToast(R.string.change_success);
                UILApplication myApp = UILApplication.getInstance();
                // A code of "0" maps to "女" and any other code to "男"; for example "1" is both
                // stored and shown as "男".
                myApp.saveString("sex", sex.equals("0") ? "女" : "男");
                StoragePaths.UserSession.sex = sex.equals("0") ? "女" : "男";
                activity.sexView.setText(StoragePaths.UserSession.sex);

            } else {
                // 修改失败
                activity.showBottomToast(R.string.change_fail);
            }
        } catch (JSONException e) {
            activity.dismissProgressDialog();
            e.printStackTrace();
            activity.showBottomToast(R.string.error_service);
        }
    }
}
