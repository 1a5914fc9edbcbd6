/*
 * Applies the server's reply to a block or unblock request. It hides the progress dialog and reads
 * err_code; on success it sets the moment's freeze flag from the returned status and shows a toast
 * with the result.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class FreezeResponseListener implements Response.Listener {

    final MarkFilterListActivity activity;

    final StarMomentModel model;

    FreezeResponseListener(MarkFilterListActivity activity, StarMomentModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        handleFreezeResponse(result);
    }

    /**
     * 处理屏蔽操作的结果
     *
     * @param result 服务器结果
     */
    public void handleFreezeResponse(JSONObject result) {
        activity.dismissProgressDialog();
        if (!result.has("err_code")) {
            return;
        }
        try {
            int errCode = result.getInt("err_code");
            if (errCode == 200) {
                // The reply's status decides the new state, not the old flag: 1 means blocked and
                // any other value means unblocked. If status is missing when err_code is 200,
                // getInt throws and the catch logs it without any toast.
                int status = result.getInt("status");
                if (status == 1) {
                    model.setIs_freeze(true);
                    activity.showBottomToast("屏蔽成功");
                } else {
                    model.setIs_freeze(false);
                    activity.showBottomToast("取消屏蔽成功");
                }
            } else if (errCode == 5024) {
                activity.showBottomToast("您暂无屏蔽权限");
            } else {
                activity.showBottomToast("屏蔽失败");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            activity.dismissProgressDialog();
        }
    }

}
