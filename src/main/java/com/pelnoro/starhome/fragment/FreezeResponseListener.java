/*
 * Applies the server's answer to a freeze or unfreeze request on one moment. The progress dialog
 * closes first. Then err_code 200 with status 1 marks the moment frozen and any other status marks
 * it unfrozen, each with a success toast. Code 5024 gives a no-permission toast, and any other
 * code gives a failure toast.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class FreezeResponseListener implements Response.Listener<JSONObject>{

    final AuditionMomentListFragment fragment;
    final StarMomentModel model;
    FreezeResponseListener(AuditionMomentListFragment fragment, StarMomentModel model){
        this.fragment = fragment;
        this.model = model;
    }
    @Override
    public void onResponse(JSONObject jsonObject) {
        handleFreezeResult(jsonObject);
    }

    public void handleFreezeResult(JSONObject object){
        fragment.dismissProgressDialog();
        // A reply without err_code changes nothing beyond closing the dialog. A present err_code
        // with a missing or non-integer value, or a missing status, ends in the catch below.
        boolean hasErrCode = object.has("err_code");
        try {
            if (hasErrCode) {
                int errCode = object.getInt("err_code");
                if (errCode == 200) {
                    int status = object.getInt("status");
                    if (status == 1) {
                        model.setIs_freeze(true);
                        fragment.showBottomToast("屏蔽成功");
                    } else {
                        model.setIs_freeze(false);
                        fragment.showBottomToast("取消屏蔽成功");
                    }

                } else if (errCode == 5024) {
                    fragment.showBottomToast("您暂无屏蔽权限");
                } else {
                    fragment.showBottomToast("屏蔽失败");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.dismissProgressDialog();
        }
    }
}
