/*
 * Cancel button of the comment-report confirmation; it closes the alert and sends no report.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ReportCommentCancelListener implements DialogInterface.OnClickListener {
	final ReportCommentClickListener owner;
	ReportCommentCancelListener(ReportCommentClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
