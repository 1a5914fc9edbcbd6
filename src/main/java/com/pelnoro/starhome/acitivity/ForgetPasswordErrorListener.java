/*
 * Volley error callback for the password reset request. It hides the progress dialog and shows the
 * reset failure toast for every kind of error.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ForgetPasswordErrorListener implements Response.ErrorListener {
	final ForgetPasswordActivity activity;

	ForgetPasswordErrorListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.dismissProgressDialog();
		activity.showBottomToast("重置密码失败");
	}
}
