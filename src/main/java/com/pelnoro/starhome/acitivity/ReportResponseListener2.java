/*
 * Handles the server reply to a report sent from the mark filter list, toasting success on
 * err_code 200 and failure otherwise.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ReportResponseListener2 implements Response.Listener{
    final MarkFilterListActivity activity;

    ReportResponseListener2(MarkFilterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleReportResponse((JSONObject) response);
    }

    public void handleReportResponse(JSONObject response) {
        // The progress dialog is closed up front, so it disappears even when err_code is absent
        // and no toast follows.
        activity.dismissProgressDialog();
        if (response.has("err_code")) {
            try {
                // getInt also accepts the string "200", since org.json converts numeric strings.
                if (response.getInt("err_code") == 200) {
                    activity.showBottomToast("举报成功");
                } else {
                    activity.showBottomToast("举报失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.dismissProgressDialog();
            }

        }
    }
}
