/*
 * Cancel button of the admin comment-blocking confirmation; it closes the alert without changing
 * whether the comment is blocked.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeCommentCancelListener implements DialogInterface.OnClickListener {
	final FreezeCommentClickListener owner;
	FreezeCommentCancelListener(FreezeCommentClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
