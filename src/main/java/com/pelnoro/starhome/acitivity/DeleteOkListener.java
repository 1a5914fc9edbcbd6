package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteOkListener
	implements android.content.DialogInterface.OnClickListener {

	final DeleteConfirmClickListener3 deleteListener;

	DeleteOkListener(DeleteConfirmClickListener3 deleteconfirmclicklistener3)
	{
		deleteListener = deleteconfirmclicklistener3;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		// Closes the event-specific prompt, then asks the activity to delete this moment.
		dialoginterface.dismiss();
		deleteListener.actionListener.adapter.activity.deletePhoto(deleteListener.actionListener.model);
	}
}
