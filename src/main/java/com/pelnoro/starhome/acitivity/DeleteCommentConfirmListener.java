/*
 * On confirmation, closes the alert and asks the detail activity to delete the comment, passing
 * the model and list row held by the originating click listener.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteCommentConfirmListener implements DialogInterface.OnClickListener {
	final DeleteCommentClickListener owner;
	DeleteCommentConfirmListener (DeleteCommentClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.owner.activity.deleteComment(owner.model, owner.position);
	}
}
