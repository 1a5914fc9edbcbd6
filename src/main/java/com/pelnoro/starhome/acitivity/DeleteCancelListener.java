package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteCancelListener
	implements android.content.DialogInterface.OnClickListener {

	final DeleteConfirmClickListener3 deleteListener;

	DeleteCancelListener(DeleteConfirmClickListener3 deleteconfirmclicklistener3)
	{
		deleteListener = deleteconfirmclicklistener3;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		// Cancel only closes the prompt; no delete request is made.
		dialoginterface.dismiss();
	}
}
