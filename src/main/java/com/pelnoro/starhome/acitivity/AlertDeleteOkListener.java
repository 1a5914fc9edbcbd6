/*
 * Confirm button handler for the plain delete alert opened by DeleteConfirmClickListener3. It
 * closes the alert, then asks the list activity to delete the moment held by the action listener.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class AlertDeleteOkListener
	implements android.content.DialogInterface.OnClickListener {

	final DeleteConfirmClickListener3 deleteListener;

	AlertDeleteOkListener(DeleteConfirmClickListener3 deleteConfirmClickListener3)
	{
		deleteListener = deleteConfirmClickListener3;
	}

	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
		deleteListener.actionListener.adapter.activity.deletePhoto(deleteListener.actionListener.model);
	}
}
