/*
 * Handles the JSON reply to a password reset. The progress dialog is hidden first. Then err_code
 * 200 shows a success toast and finishes ForgetPasswordActivity, while any other code shows a
 * failure toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPasswordResponseListener implements Response.Listener<JSONObject> {
	final ForgetPasswordActivity activity;

	ForgetPasswordResponseListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject json) {
		handleForgetPasswordResponse(json);
	}

	public void handleForgetPasswordResponse(JSONObject json) {
		activity.dismissProgressDialog();
		// A reply without err_code, or whose err_code is not an int, shows no toast at all.
		if (json.has("err_code")) {
			try {
				if (json.getInt("err_code") == 200) {
					activity.showBottomToast("重置密码成功");
					activity.finish();
				} else {
					activity.showBottomToast("重置密码失败");
				}

			} catch (JSONException e1) {
				e1.printStackTrace();
				activity.dismissProgressDialog();
			}

		}
	}
}
