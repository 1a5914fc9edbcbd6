/*
 * Cancel button of the comment-deletion confirmation alert; it only closes the alert, and the
 * comment is kept.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final DeleteCommentClickListener owner;
	DialogCancelListener (DeleteCommentClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
