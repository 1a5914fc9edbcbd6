/*
 * Copy action of the long-press menu. It closes the dialog, puts the moment's description text on
 * the system clipboard and confirms with a toast.
 */
package com.pelnoro.starhome.acitivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyMomentTextListener implements View.OnClickListener{
	final MomentLongClickListener3 parent;
	final Dialog dialog;
	CopyMomentTextListener(MomentLongClickListener3 parent,Dialog dialog){
		this.parent=parent;
		this.dialog=dialog;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Copy
		dialog.dismiss();
		// Reaches the activity through the long-click listener's adapter and looks up the
		// clipboard service on the application context.
		ClipboardManager cm = (ClipboardManager) parent.holder.activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// 将文本内容放到系统剪贴板里。
		cm.setText(parent.moment.getDesc());
		parent.holder.activity.showBottomToast("复制成功");
	}

}
