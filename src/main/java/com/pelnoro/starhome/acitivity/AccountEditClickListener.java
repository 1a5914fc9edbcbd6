/*
 * Opens UserEditActivity from the account info screen. It is started for a result, so
 * AccountInfoActivity gets the outcome back under request code 1.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

class AccountEditClickListener implements View.OnClickListener {
	
	final AccountInfoActivity activity;
	
	AccountEditClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent infoIntent = new Intent(activity.getApplicationContext(),
				UserEditActivity.class);
		activity.startActivityForResult(infoIntent, 1);
	}
}
