/*
 * Click listener for a button of a Dialog owned by AvatarPickDialogListener. It dismisses the
 * dialog first, then calls onConfirmChecked or onConfirmUnchecked on the host's activity according
 * to its isChecked flag at click time.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class SelectionDialogClickListener implements View.OnClickListener {
	final AvatarPickDialogListener host;
	final Dialog dialog;

	SelectionDialogClickListener(AvatarPickDialogListener host, Dialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Pick the action according to the host's current state
		if (host.activity.isChecked) {
			host.activity.onConfirmChecked();
		} else {
			host.activity.onConfirmUnchecked();
		}
	}
}
