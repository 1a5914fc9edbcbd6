package com.pelnoro.starhome.acitivity;

import android.view.View;

class RegisterInfoSubmitClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final RegisterInfoActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of RegisterInfoSubmitClickListener
	 * @param activity The activity
	 */
	RegisterInfoSubmitClickListener(final RegisterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Validation and the request both live in the activity. This handler only forwards the
		// click.
		activity.validateAndRegister();
	}
}
