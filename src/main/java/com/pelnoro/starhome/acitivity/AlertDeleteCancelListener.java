/*
 * Cancel button handler for the plain delete alert that DeleteConfirmClickListener3 opens: a click
 * only closes the alert and the photo stays.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class AlertDeleteCancelListener
	implements android.content.DialogInterface.OnClickListener {

	final DeleteConfirmClickListener3 deleteListener;

	AlertDeleteCancelListener(DeleteConfirmClickListener3 deleteConfirmClickListener3)
	{
		deleteListener = deleteConfirmClickListener3;
	}

	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
	}
}
