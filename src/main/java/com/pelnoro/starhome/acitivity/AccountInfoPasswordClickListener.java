package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class AccountInfoPasswordClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final AccountInfoActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of AccountInfoPasswordClickListener
	 * @param activity The activity
	 */
	AccountInfoPasswordClickListener(final AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Opens the change password screen with no extras and the default transition.
		final Intent intent = new Intent(activity.getBaseContext(),
		    ChangePasswordActivity.class);
		activity.startActivity(intent);
	}
}
