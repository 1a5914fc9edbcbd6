/*
 * Dialog button listener for logging out. It hides the progress dialog and the dialog, then clears
 * stored user data through UILApplication. It then opens LoginActivity with formtype true and
 * FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an existing LoginActivity, and fades
 * between the screens.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelnoro.starhome.UILApplication;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	LogoutClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissProgressDialog();
		dialog.dismiss();
		UILApplication.getInstance().clearUserInfo();
		Intent openMainActivityIntent = new Intent(activity.getBaseContext(), LoginActivity.class);
		openMainActivityIntent.putExtra("formtype", true);
		openMainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(openMainActivityIntent);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
