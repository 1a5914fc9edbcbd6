/*
 * Negative button of the report confirmation alert. It closes the alert and sends nothing, so the
 * moment stays unreported.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ReportCancelListener implements DialogInterface.OnClickListener{
	final MomentReportClickListener parent;
	ReportCancelListener(MomentReportClickListener parent){
		this.parent=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
