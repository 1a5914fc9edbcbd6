package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler for a dialog button that closes the dialog and reports a fixed sex value to the
 * owning activity.
 */
class DismissClickListener implements View.OnClickListener {
	final SexChangeClickListener sexChangeListener;
	final Dialog dialog;

	DismissClickListener(SexChangeClickListener sexChangeClickListener, Dialog dialog)
	{
		sexChangeListener = sexChangeClickListener;
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		// The dialog is closed before the update, so it is gone even if changeSex fails.
		dialog.dismiss();
		sexChangeListener.activity.changeSex("0");
	}
}
