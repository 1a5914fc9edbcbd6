/*
 * Handles the freeze row of the moment action sheet, which is only wired for admins. It closes the
 * sheet and opens a confirm/cancel alert whose message embeds the row's current label. The confirm
 * button leads through FreezeOkListener to freezePhoto.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class FreezeActionClickListener
	implements android.view.View.OnClickListener {

	final Dialog dialog;
	final TextView titleView;
	final MomentActionClickListener3 actionListener;

	FreezeActionClickListener(MomentActionClickListener3 momentActionClickListener3, Dialog dialog, TextView titleView)
	{
		actionListener = momentActionClickListener3;
		this.dialog = dialog;
		this.titleView = titleView;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
		// The label is read at click time, so it is whichever of the two texts
		// MomentActionClickListener3 chose from is_freeze.
		String label = titleView.getText().toString();
		String prompt = "\u662F\u5426\u8981" + label + "\u6B64\u4FE1\u606F";
		actionListener.adapter.activity.alert("\u6E29\u99A8\u63D0\u793A", prompt, "\u662F", new FreezeOkListener(this), "\u53D6\u6D88", new FreezeCancelListener(this));
	}
}
