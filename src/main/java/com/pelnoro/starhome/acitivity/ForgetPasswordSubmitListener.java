/*
 * Click listener that forwards each submit click to ForgetPasswordActivity.submit and does no work
 * of its own.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class ForgetPasswordSubmitListener implements View.OnClickListener {
	final ForgetPasswordActivity activity;

	ForgetPasswordSubmitListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
