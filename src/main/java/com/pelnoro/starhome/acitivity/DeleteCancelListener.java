/*
 * Cancel button handler for the alertActivity prompt that DeleteConfirmClickListener3 shows for
 * moments with award info, an id and an act title. A click only closes that prompt.
 */
package com.pelnoro.starhome.acitivity;

import android.content.DialogInterface;

class DeleteCancelListener
	implements android.content.DialogInterface.OnClickListener {

	final DeleteConfirmClickListener3 deleteListener;

	DeleteCancelListener(DeleteConfirmClickListener3 deleteConfirmClickListener3)
	{
		deleteListener = deleteConfirmClickListener3;
	}

	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
	}
}
