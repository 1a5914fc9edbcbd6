package com.pelnoro.starhome.acitivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersonalCenterBackgroundErrorListener implements Response.ErrorListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterBackgroundErrorListener
	 * @param activity The activity
	 */
	PersonalCenterBackgroundErrorListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {

		// The only effect is closing the progress dialog. No message is shown for the failed
		// change.
		activity.dismissProgressDialog();
	}
}
