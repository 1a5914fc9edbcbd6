/*
 * Closes the moment action sheet dialog it was built with. The MomentActionClickListener3 owner is
 * kept, but this click does nothing else.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class SheetDismissClickListener implements View.OnClickListener {
	final MomentActionClickListener3 owner;
	final Dialog dialog;

	SheetDismissClickListener(MomentActionClickListener3 owner,Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
