/*
 * Confirm button of the moment-blocking alert: it closes the alert and passes the moment model to
 * the detail activity's freezeMoment.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeInfoConfirmListener implements DialogInterface.OnClickListener {
	final FreezeInfoClickListener owner;
	FreezeInfoConfirmListener(FreezeInfoClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.owner.holder.activity.freezeMoment(owner.owner.model);
	}
}
