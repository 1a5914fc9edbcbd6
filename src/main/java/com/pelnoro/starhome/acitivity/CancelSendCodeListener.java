package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class CancelSendCodeListener implements DialogInterface.OnClickListener {

	/**
	 * The outer class
	 */
	final RegistreVerificationPhoneClickListener parent;

	/**
	 * Creates a new instance of CancelSendCodeListener
	 * @param parent The parent
	 */
	CancelSendCodeListener(
	    final RegistreVerificationPhoneClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Closes the prompt only. No timer starts and no code is requested.
		dialog.dismiss();
	}
}
