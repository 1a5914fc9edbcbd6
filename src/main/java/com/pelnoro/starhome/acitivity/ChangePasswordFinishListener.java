/*
 * Click listener that closes the ChangePasswordActivity it holds by calling finish each time it is
 * clicked.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class ChangePasswordFinishListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ChangePasswordFinishListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
