/*
 * Confirm button handler for the alertActivity delete prompt. It closes the prompt, then asks the
 * list activity to delete the moment reached through the delete listener's action listener.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteOkListener
	implements android.content.DialogInterface.OnClickListener {

	final DeleteConfirmClickListener3 deleteListener;

	DeleteOkListener(DeleteConfirmClickListener3 deleteConfirmClickListener3)
	{
		deleteListener = deleteConfirmClickListener3;
	}

	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
		deleteListener.actionListener.adapter.activity.deletePhoto(deleteListener.actionListener.model);
	}
}
