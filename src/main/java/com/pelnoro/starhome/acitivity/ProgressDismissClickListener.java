/*
 * Dialog button listener that hides both the activity's progress dialog and the clicked dialog,
 * then turns off UserSession.updateCheckEnabled. Because that flag is static, it stays off for all
 * activities until code sets it again or the process restarts.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

import com.pelnoro.starhome.StoragePaths.UserSession;

class ProgressDismissClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	ProgressDismissClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissProgressDialog();
		dialog.dismiss();
		// Declining the update: no further update prompts this session.
		UserSession.updateCheckEnabled = false;
	}
}
