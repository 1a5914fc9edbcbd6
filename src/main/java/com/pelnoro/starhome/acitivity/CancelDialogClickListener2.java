package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

/**
 * Class for cancelling the dialog
 */
class CancelDialogClickListener2 implements View.OnClickListener {

	/**
	 * The parent
	 */
	final PersonalCenterAvatarClickListener owner;

	/**
	 * The dialog
	 */
	final Dialog dialog;

	/**
	 * Creates a new instance of CancelDialogClickListener2
	 * @param owner The owner
	 * @param dialog The dialog
	 */
	CancelDialogClickListener2(final PersonalCenterAvatarClickListener owner,
	    final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// Only closes the dialog. The avatar is left unchanged and nothing is launched.
		dialog.dismiss();
	}
}
