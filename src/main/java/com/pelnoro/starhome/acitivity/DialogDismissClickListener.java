/*
 * Dismisses the dialog passed in at construction. The SexChangeClickListener owner is kept, but
 * the click touches only the dialog.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final SexChangeClickListener owner;
	final Dialog dialog;

	DialogDismissClickListener(SexChangeClickListener owner,Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
