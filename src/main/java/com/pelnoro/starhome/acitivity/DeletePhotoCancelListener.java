/*
 * Cancel button of the plain photo-deletion alert; it only closes the alert, so nothing is
 * deleted.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeletePhotoCancelListener implements DialogInterface.OnClickListener {
	final DeleteMomentClickListener2 owner;
	DeletePhotoCancelListener(DeleteMomentClickListener2 owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
