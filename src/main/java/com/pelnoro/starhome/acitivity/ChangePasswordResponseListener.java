/*
 * Handles the JSON reply to a password change request. The progress dialog is hidden first. Then
 * err_code 200 shows a success toast and finishes ChangePasswordActivity, and any other code shows
 * a failure toast.
 */
package com.pelnoro.starhome.acitivity;

import android.text.Html;
import android.text.Spanned;

import com.android.volley.Response;
import com.pelnoro.starhome.R;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordResponseListener implements Response.Listener<JSONObject> {
	final ChangePasswordActivity activity;

	ChangePasswordResponseListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject json) {
		handleChangePasswordResponse(json);
	}

	public void handleChangePasswordResponse(JSONObject json) {
		activity.dismissProgressDialog();
		if (json.has("err_code")) {
			try {
				int error_code = json.getInt("err_code");
				if (error_code == 200) {
					activity.showBottomToast("修改密码成功");
					activity.finish();
				} else {
					activity.showBottomToast("修改密码失败");
					// Code 5012 also puts red error text from error_fail_required on the old
					// password field and focuses it, so the user lands on the field to retype.
					if (error_code == 5012) {
						Spanned error = Html.fromHtml("<font color='red'>"+activity.getString(R.string.error_fail_required)+"</font>");
						activity.oldPassword.setError(error);
						activity.oldPassword.requestFocus();
					}
				}

			} catch (JSONException e1) {
				activity.dismissProgressDialog();
				e1.printStackTrace();
				activity.showBottomToast(R.string.error_service);
			}

		}
	}
}
