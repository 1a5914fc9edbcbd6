package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class AlertDeleteCancelListener
	implements android.content.DialogInterface.OnClickListener {

	final DeleteConfirmClickListener3 deleteListener;

	AlertDeleteCancelListener(DeleteConfirmClickListener3 deleteconfirmclicklistener3)
	{
		deleteListener = deleteconfirmclicklistener3;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		// Cancel only closes the prompt; the moment is kept.
		dialoginterface.dismiss();
	}
}
