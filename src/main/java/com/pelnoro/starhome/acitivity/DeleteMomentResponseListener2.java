/*
 * Applies the server's JSON reply to a delete request for one moment. It hides the progress
 * dialog, shows a toast with the outcome, and on success removes the moment from the activity's
 * list and refreshes it.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteMomentResponseListener2 implements Response.Listener {

    final MarkFilterListActivity activity;

    final StarMomentModel model;

    DeleteMomentResponseListener2(MarkFilterListActivity activity, StarMomentModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        handleDeleteResponse(result);
    }

    /**
     * 处理删除照片后的结果
     *
     * @param result 结果
     */
    public void handleDeleteResponse(JSONObject result) {
        activity.dismissProgressDialog();
        // A reply without err_code is ignored with no toast, but the progress dialog has already
        // been hidden above.
        if (!result.has("err_code")) {
            return;
        }
        try {
            int errCode = result.getInt("err_code");
            // 200 is the only success code; any other value shows the failure toast and leaves the
            // list as it is.
            if (errCode != 200) {
                activity.showBottomToast("删除失败");
                return;
            }

            activity.showBottomToast("删除成功");
            // Removal uses equals against the model held since the request was made. The adapter
            // must be notified afterwards, or the list keeps showing a stale row.
            activity.moments.remove(model);
            activity.listAdapter.notifyDataSetChanged();
        } catch (JSONException e1) {
            e1.printStackTrace();
            activity.dismissProgressDialog();
        }
    }

}
