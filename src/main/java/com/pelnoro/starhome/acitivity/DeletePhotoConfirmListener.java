/*
 * Confirm button of the plain photo-deletion alert: it closes the alert and calls the activity's
 * deleteMoment with the moment model from MomentItemClickListener2.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeletePhotoConfirmListener implements DialogInterface.OnClickListener {
	final DeleteMomentClickListener2 owner;
	DeletePhotoConfirmListener(DeleteMomentClickListener2 owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.owner.holder.activity.deleteMoment(owner.owner.model);
	}
}
