/*
 * Closes the confirmation alert shown before deleting a contest-entry moment, leaving the moment
 * untouched.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteMomentCancelListener implements DialogInterface.OnClickListener {
	final DeleteMomentClickListener2 owner;
	DeleteMomentCancelListener(DeleteMomentClickListener2 owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
