/*
 * Closes the long-press action dialog when its cancel entry is tapped on one of the user's own
 * comments.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener3 implements View.OnClickListener {
	final Dialog dialog;
	final MomentItemLongClickListener owner;
	DismissDialogListener3(MomentItemLongClickListener owner, final Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
