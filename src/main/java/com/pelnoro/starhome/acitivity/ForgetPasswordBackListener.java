/*
 * Click listener that closes ForgetPasswordActivity by calling finish each time its view is
 * clicked.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class ForgetPasswordBackListener implements View.OnClickListener {
	final ForgetPasswordActivity activity;

	ForgetPasswordBackListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
