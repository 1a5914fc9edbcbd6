/*
 * Handles the cancel button of the clear-all-messages confirmation dialog: it only dismisses the
 * dialog and leaves the message list untouched.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ClearCancelClickListener implements DialogInterface.OnClickListener {

	final ClearMessagesClickListener parent;
	
	ClearCancelClickListener(ClearMessagesClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
