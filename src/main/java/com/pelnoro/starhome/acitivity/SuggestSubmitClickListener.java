/*
 * Forwards taps on the submit control to the activity's validateAndSubmit, which does the
 * validating and sending.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class SuggestSubmitClickListener implements View.OnClickListener {

	final SubmitSuggestActivity activity;
	
	SuggestSubmitClickListener(SubmitSuggestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.validateAndSubmit();
	}
}
