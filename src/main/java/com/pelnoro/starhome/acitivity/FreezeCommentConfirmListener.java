/*
 * Confirm button of the comment-blocking alert: it closes the alert and passes the comment model
 * to the detail activity's freezeComment.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeCommentConfirmListener implements DialogInterface.OnClickListener {
	final FreezeCommentClickListener owner;
	FreezeCommentConfirmListener(FreezeCommentClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.owner.activity.freezeComment(owner.model);
	}
}
