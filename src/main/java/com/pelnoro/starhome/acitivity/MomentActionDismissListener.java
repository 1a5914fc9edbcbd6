/*
 * Closes the moment action dialog when its cancel entry is tapped on a moment posted by another
 * user.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class MomentActionDismissListener implements View.OnClickListener {
	final Dialog dialog;
	final MomentItemClickListener2 owner;

	MomentActionDismissListener(MomentItemClickListener2 owner, final Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
