/*
 * Report entry of the moment action sheet. It closes the sheet, then asks for confirmation through
 * the activity's alert; ReportConfirmListener sends the report and ReportCancelListener backs out.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class MomentReportClickListener implements View.OnClickListener {
	final MomentActionClickListener3 owner;
	final Dialog dialog;

	MomentReportClickListener(MomentActionClickListener3 owner,Dialog dialog) {
		this.owner = owner;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		// Ask before reporting the moment
		dialog.dismiss();
		owner.adapter.activity.alert("温馨提示", "是否要举报此信息", "是", new ReportConfirmListener(this),
				"取消", new ReportCancelListener(this));
	}
}
