/*
 * Handles the cancel action of the copy dialog built by CopyLongClickListener; it closes the
 * dialog and copies nothing.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {

	final CopyLongClickListener parent;
	final Dialog dialog;
	
	DismissDialogClickListener2(CopyLongClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
