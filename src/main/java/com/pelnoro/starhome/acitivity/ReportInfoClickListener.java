/*
 * Handles the report entry on another user's moment: it closes the action sheet and shows a
 * confirmation that leads to ReportInfoConfirmListener or ReportInfoCancelListener.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class ReportInfoClickListener implements View.OnClickListener {
	final Dialog dialog;
	final MomentItemClickListener2 owner;

	ReportInfoClickListener(MomentItemClickListener2 owner, final Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.holder.activity.alert("温馨提示", "是否要举报此信息","是",
				new ReportInfoConfirmListener(this),
				"取消",
				new ReportInfoCancelListener(this));
	}
	
}
