/*
 * Closes the long-press action dialog when its cancel entry is tapped on a comment posted by
 * another user.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class CancelActionDialogListener implements View.OnClickListener {
	final Dialog dialog;
	final MomentItemLongClickListener owner;
	CancelActionDialogListener(MomentItemLongClickListener owner, final Dialog dialog) {
		super();
		this.dialog = dialog;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
