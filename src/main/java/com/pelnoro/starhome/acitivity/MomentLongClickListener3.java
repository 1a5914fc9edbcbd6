/*
 * Long-press handler for a moment that pops a bottom sheet dialog with a copy action and a cancel
 * action. The sheet is laid out from dialog_moment_action, pinned to the bottom centre and
 * stretched to the screen width. CopyMomentTextListener and CopyMenuCancelListener receive this
 * listener and the dialog, so they can read the moment and close the sheet.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;

class MomentLongClickListener3 implements View.OnLongClickListener {
	final MyPhotoListActivity.MomentAdapter holder;
	final StarMomentModel moment;

	MomentLongClickListener3(MyPhotoListActivity.MomentAdapter holder,StarMomentModel moment) {
		this.holder = holder;
		this.moment=moment;
	}

	@Override
	public boolean onLongClick(View v) {
		Dialog dialog = new Dialog(holder.activity, R.style.dialog);
		dialog.setContentView(R.layout.dialog_moment_action);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = UILApplication.getInstance().getScreenWidth();
		window.setAttributes(wl);
		TextView view_copy = (TextView) dialog
				.findViewById(R.id.moment_actiontitle);
		TextView view_cancel = (TextView) dialog
				.findViewById(R.id.moment_cancel);
		view_copy.setText("复制");
		view_copy.setOnClickListener(new CopyMomentTextListener(this,dialog));
		view_cancel.setOnClickListener(new CopyMenuCancelListener(this,dialog));
		dialog.show();
		// Not consuming the long press lets a normal click still be delivered when the finger
		// lifts.
		return false;
	}
}
