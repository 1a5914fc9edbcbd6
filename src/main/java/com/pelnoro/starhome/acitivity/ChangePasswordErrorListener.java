/*
 * Volley error callback for the password change request. For any kind of failure it first hides
 * the activity's progress dialog, then shows the generic service error toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;

class ChangePasswordErrorListener implements Response.ErrorListener {
	final ChangePasswordActivity activity;

	ChangePasswordErrorListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.dismissProgressDialog();
		activity.showBottomToast(R.string.error_service);
	}
}
