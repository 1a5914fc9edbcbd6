/*
 * Volley error callback for an AccountInfoActivity request: whatever the failure, it closes the
 * progress dialog and then shows the generic service-error toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;

class AccountInfoErrorListener implements Response.ErrorListener {
	final AccountInfoActivity activity;

	AccountInfoErrorListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgressDialog();
		activity.showBottomToast(R.string.error_service);
	}
}
