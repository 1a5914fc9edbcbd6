/*
 * Positive button of the report confirmation alert. It closes the alert, then reports the action
 * listener's model through the activity's reportPhoto.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ReportConfirmListener implements DialogInterface.OnClickListener{
	final MomentReportClickListener parent;
	ReportConfirmListener(MomentReportClickListener parent){
		this.parent=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.owner.adapter.activity.reportPhoto(parent.owner.model);
	}
}
