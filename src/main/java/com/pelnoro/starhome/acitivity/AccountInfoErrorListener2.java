/*
 * Closes the account info activity's progress dialog when its Volley request fails, so the spinner
 * never stays up after an error.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AccountInfoErrorListener2 implements Response.ErrorListener {

	final AccountInfoActivity activity;

	AccountInfoErrorListener2(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgressDialog();
	}
}
