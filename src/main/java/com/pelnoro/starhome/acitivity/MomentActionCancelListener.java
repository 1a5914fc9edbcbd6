/*
 * Closes the moment action dialog when its cancel entry is tapped while the user is viewing their
 * own moment.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class MomentActionCancelListener implements View.OnClickListener {
	final Dialog dialog;
	final MomentItemClickListener2 owner;

	MomentActionCancelListener(MomentItemClickListener2 owner, final Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
