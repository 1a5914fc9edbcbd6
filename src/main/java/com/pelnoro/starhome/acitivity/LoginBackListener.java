/*
 * Click listener that closes LoginActivity by calling finish each time its view is clicked.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;

class LoginBackListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginBackListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
