/*
 * Handles the confirm button of the clear-all-messages dialog: it closes the dialog first, then
 * asks the system message list activity to remove its notices.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ClearConfirmClickListener implements DialogInterface.OnClickListener {

	final ClearMessagesClickListener parent;
	
	ClearConfirmClickListener(ClearMessagesClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.activity.removeNotices("");
	}
}
