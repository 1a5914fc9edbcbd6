/*
 * Confirm button handler for the freeze alert. It closes the alert, then asks the list activity to
 * run freezePhoto on the moment held by the action listener.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class FreezeOkListener
	implements android.content.DialogInterface.OnClickListener {

	final FreezeActionClickListener freezeListener;

	FreezeOkListener(FreezeActionClickListener freezeActionClickListener)
	{
		freezeListener = freezeActionClickListener;
	}

	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
		freezeListener.actionListener.adapter.activity.freezePhoto(freezeListener.actionListener.model);
	}
}
