/*
 * Confirm button of the contest-entry deletion alert: it closes the alert and asks the detail
 * activity to delete the moment held by MomentItemClickListener2.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteMomentConfirmListener implements DialogInterface.OnClickListener {
	final DeleteMomentClickListener2 owner;
	DeleteMomentConfirmListener(DeleteMomentClickListener2 owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.owner.holder.activity.deleteMoment(owner.owner.model);
	}
}
