package com.pelnoro.starhome.acitivity;

import android.view.View;

class RegisterInfoFinishClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final RegisterInfoActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of RegisterInfoFinishClickListener
	 * @param activity The activity
	 */
	RegisterInfoFinishClickListener(final RegisterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Closes the register info screen without submitting anything.
		activity.finish();
	}
}
