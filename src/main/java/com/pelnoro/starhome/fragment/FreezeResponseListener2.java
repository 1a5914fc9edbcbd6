/*
 * Applies the server's reply to toggling the freeze (block) flag on one moment. On "err_code" 200,
 * the reply's "status" decides the flag: 1 sets it and any other value clears it, each with its
 * own toast. Code 5024 reports that the user has no blocking permission, and all other codes
 * report failure.
 */
package com.pelnoro.starhome.fragment;

import com.android.volley.Response;
import com.pelnoro.starhome.model.StarMomentModel;

import org.json.JSONException;
import org.json.JSONObject;

class FreezeResponseListener2 implements Response.Listener<JSONObject> {
	final HomeFragment fragment;
	final StarMomentModel momentModel;

	FreezeResponseListener2(HomeFragment fragment, StarMomentModel momentModel) {
		this.fragment = fragment;
		this.momentModel = momentModel;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleFreezeResult(response);
	}

	public void handleFreezeResult(JSONObject response) {
		fragment.dismissProgressDialog();
		// A reply without "err_code" shows nothing, although the dialog is already closed.
		if (response.has("err_code")) {
			try {
				int errCode = response.getInt("err_code");
				if (errCode == 200) {
					// A 200 reply with no "status" field throws JSONException, so the model keeps
					// its old flag and no toast appears.
					int freeze = response.getInt("status");
					if (freeze == 1) {
						momentModel.setIs_freeze(true);
						fragment.showBottomToast("屏蔽成功");
					} else {
						momentModel.setIs_freeze(false);
						fragment.showBottomToast("取消屏蔽成功");
					}
				} else if (errCode == 5024) {
					fragment.showBottomToast("您暂无屏蔽权限");
				} else {
					fragment.showBottomToast("屏蔽失败");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				fragment.dismissProgressDialog();
			}
		}
	}
}
