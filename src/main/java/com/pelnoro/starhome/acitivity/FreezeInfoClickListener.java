/*
 * Admin step before blocking or unblocking the moment itself. It closes the action dialog and
 * shows a confirmation whose wording takes the entry's current label, so it reads as block or
 * unblock to match the moment's state.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class FreezeInfoClickListener implements View.OnClickListener {
	final Dialog dialog;
	final TextView view;
	final MomentItemClickListener2 owner;

	FreezeInfoClickListener(MomentItemClickListener2 owner, final Dialog dialog, TextView view) {
		super();
		this.owner = owner;
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.holder.activity.alert("温馨提示",
				"是否要"+view.getText().toString()+"此信息","是",
				new FreezeInfoConfirmListener(this),
				"取消",
				new FreezeInfoCancelListener(this));
	}
	
}
