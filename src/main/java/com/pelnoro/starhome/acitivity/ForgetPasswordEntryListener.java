/*
 * Click listener on the password change screen that opens RegistreVerificationActivity with the
 * ver_type extra verificationForForgetPwd. ChangePasswordActivity is not finished, so it stays on
 * the back stack beneath.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class ForgetPasswordEntryListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ForgetPasswordEntryListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openRegisterVerificationIntent = new Intent(activity.getBaseContext(), RegistreVerificationActivity.class);
		openRegisterVerificationIntent.putExtra("ver_type", "verificationForForgetPwd");
		activity.startActivity(openRegisterVerificationIntent);
	}
}
