/*
 * Cancel button handler for the freeze confirmation alert. A click only closes the alert and sends
 * no request.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeCancelListener
	implements android.content.DialogInterface.OnClickListener {

	final FreezeActionClickListener freezeListener;

	FreezeCancelListener(FreezeActionClickListener freezeActionClickListener)
	{
		freezeListener = freezeActionClickListener;
	}

	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
	}
}
