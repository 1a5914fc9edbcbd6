/*
 * Copies the long-pressed moment's description to the system clipboard after closing the action
 * dialog, then confirms with a toast.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyTextClickListener2 implements View.OnClickListener {

	final CopyLongClickListener parent;
	final Dialog dialog;
	
	CopyTextClickListener2(CopyLongClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The clipboard service is fetched from the application context at tap time, and the
		// text-only setText stores the description as plain text.
		ClipboardManager clip = (ClipboardManager) parent.holder.activity.getApplicationContext().getSystemService(
				Context.CLIPBOARD_SERVICE);
		clip.setText(parent.model.getDesc());
		parent.holder.activity.showBottomToast("复制成功");
	}
}
