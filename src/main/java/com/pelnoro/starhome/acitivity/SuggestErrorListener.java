/*
 * Handles a failed suggestion submission by closing the progress dialog and showing a generic
 * service error toast; the screen stays open, so the user can try again.
 */
package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnoro.starhome.R;

class SuggestErrorListener implements Response.ErrorListener {

	final SubmitSuggestActivity activity;
	
	SuggestErrorListener(SubmitSuggestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgressDialog();
		activity.showBottomToast(R.string.error_service);
	}
}
