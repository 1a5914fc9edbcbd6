/*
 * Click listener that forwards each submit click to ChangePasswordActivity.attemptChangePassword
 * and does no work of its own.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class ChangePasswordSubmitListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ChangePasswordSubmitListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.attemptChangePassword();
	}
}
