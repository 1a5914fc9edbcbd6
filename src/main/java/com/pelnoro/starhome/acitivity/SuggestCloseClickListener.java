/*
 * Closes the suggestion screen when its close control is tapped, without submitting anything.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class SuggestCloseClickListener implements View.OnClickListener {

	final SubmitSuggestActivity activity;
	
	SuggestCloseClickListener(SubmitSuggestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
