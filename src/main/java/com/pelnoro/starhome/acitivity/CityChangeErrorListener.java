/*
 * Volley error callback for the city change request. Whatever the failure, it hides the progress
 * dialog and then shows the generic service error toast.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;

class CityChangeErrorListener implements Response.ErrorListener {
	final ChooseCityActivity activity;

	CityChangeErrorListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.dismissProgressDialog();
		activity.showBottomToast(R.string.error_service);
	}
}
