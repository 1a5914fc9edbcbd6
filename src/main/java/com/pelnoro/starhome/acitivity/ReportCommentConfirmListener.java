/*
 * Confirm button of the comment-report alert: it closes the alert and hands the comment model to
 * the detail activity's reportComment.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ReportCommentConfirmListener implements DialogInterface.OnClickListener {
	final ReportCommentClickListener owner;
	ReportCommentConfirmListener(ReportCommentClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.owner.activity.reportComment(owner.model);
	}
}
