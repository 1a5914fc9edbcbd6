/*
 * Applies the reply to blocking or unblocking the whole moment, in the same way as the comment
 * version. err_code 200 with status 1 sets is_freeze true on the StarMomentModel given at
 * construction, and any other status sets it false. Code 5024 reports no permission; other codes
 * report failure.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class MomentFreezeResponseListener implements Response.Listener<JSONObject> {
	final StarMomentDetailActivity activity;
	final StarMomentModel model;
	
	MomentFreezeResponseListener(StarMomentDetailActivity activity, StarMomentModel model) {
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleMomentFreeze(response);
	}
	
	public void handleMomentFreeze(JSONObject response) {
		// 说说屏蔽
		activity.dismissProgressDialog();
		// With no err_code key, only the dialog dismissal above takes effect.
		if (response.has("err_code")) {
			try {
				if (response.getInt("err_code") == 200) {
					if (response.getInt("status") == 1) {
						model.setIs_freeze(true);
						activity.showBottomToast("屏蔽成功");
					} else {
						model.setIs_freeze(false);
						activity.showBottomToast("取消屏蔽成功");
					}
				} else if (response.getInt("err_code") == 5024) {
					activity.showBottomToast("您暂无屏蔽权限");
				} else {
					activity.showBottomToast("屏蔽失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.dismissProgressDialog();
			}
		}
	}
}
