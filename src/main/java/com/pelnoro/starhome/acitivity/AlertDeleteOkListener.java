package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class AlertDeleteOkListener
	implements android.content.DialogInterface.OnClickListener {

	final DeleteConfirmClickListener3 deleteListener;

	AlertDeleteOkListener(DeleteConfirmClickListener3 deleteconfirmclicklistener3)
	{
		deleteListener = deleteconfirmclicklistener3;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		// Closes the plain prompt, then asks the activity to delete this moment.
		dialoginterface.dismiss();
		deleteListener.actionListener.adapter.activity.deletePhoto(deleteListener.actionListener.model);
	}
}
