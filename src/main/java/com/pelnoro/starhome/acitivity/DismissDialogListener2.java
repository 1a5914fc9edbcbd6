/*
 * Cancel row handler for the action sheet that MomentActionClickListener3 builds when the viewer
 * owns the moment. A click only closes the sheet.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2
	implements android.view.View.OnClickListener {

	final Dialog dialog;
	final MomentActionClickListener3 actionListener;

	DismissDialogListener2(MomentActionClickListener3 momentActionClickListener3, Dialog dialog)
	{
		actionListener = momentActionClickListener3;
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
