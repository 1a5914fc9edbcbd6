package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class ConfirmSendCodeListener implements DialogInterface.OnClickListener {

	/**
	 * The outer class
	 */
	final RegistreVerificationPhoneClickListener parent;

	/**
	 * Creates a new instance of ConfirmSendCodeListener
	 * @param parent The parent
	 */
	ConfirmSendCodeListener(
	    final RegistreVerificationPhoneClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		dialog.dismiss();
		// The countdown starts before the request, so it runs even while the send is pending.
		parent.activity.timer.start();
		parent.activity
		    .requestData(parent.activity.phone);
	}
}
