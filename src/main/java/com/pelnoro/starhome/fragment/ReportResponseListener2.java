/*
 * Reports the result of a report request. It closes the progress dialog, then shows a success
 * toast on err_code 200 or a failure toast for any other code. A reply with no err_code only
 * closes the dialog.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

//REPORT
class ReportResponseListener2 implements Response.Listener {

    final AuditionMomentListFragment fragment;

    ReportResponseListener2(AuditionMomentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleReportResult((JSONObject)response);
    }
    public void handleReportResult(JSONObject jObj){
        fragment.dismissProgressDialog();
        if(jObj.has("err_code")){
            try {
                int err_code = jObj.getInt("err_code");
                if(err_code==200){
                    fragment.showBottomToast("举报成功");
                }else{
                    fragment.showBottomToast("举报失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // An unreadable err_code shows no toast, and the dialog is simply closed a second
                // time here.
                fragment.dismissProgressDialog();
            }
        }
    }
    ///REPORT
}
