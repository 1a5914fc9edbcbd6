/*
 * Cancel button of the moment-blocking confirmation; it closes the alert and leaves the moment
 * unchanged.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeInfoCancelListener implements DialogInterface.OnClickListener {
	final FreezeInfoClickListener owner;
	FreezeInfoCancelListener(FreezeInfoClickListener owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
