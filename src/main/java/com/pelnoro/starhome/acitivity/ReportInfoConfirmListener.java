/*
 * Confirm button of the moment-report alert: it closes the alert and passes the moment model from
 * MomentItemClickListener2 to reportMoment.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ReportInfoConfirmListener implements DialogInterface.OnClickListener {
	final ReportInfoClickListener owner;
	ReportInfoConfirmListener(ReportInfoClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.owner.holder.activity.reportMoment(owner.owner.model);
	}
}
