/*
 * Shows an action-sheet dialog with a copy action when a moment is long-pressed. The dialog spans
 * the full screen width and sits at the bottom of the screen. Its action button goes to
 * CopyTextClickListener2, which copies the moment's description, and its cancel button goes to
 * DismissDialogClickListener2. Both of those listeners receive this listener and the same dialog.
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

class CopyLongClickListener implements View.OnLongClickListener {

	final StarMomentDetailActivity.CommentListAdapter holder;
	final StarMomentModel model;

	CopyLongClickListener(StarMomentDetailActivity.CommentListAdapter holder, StarMomentModel model) {
		this.holder = holder;
		this.model = model;
	}

	@Override
	public boolean onLongClick(View v) {
		Dialog dialog = new Dialog(holder.activity, R.style.dialog);
		dialog.setContentView(R.layout.dialog_moment_action);
		Window win = dialog.getWindow();
		// The dialog is pinned to the bottom and centred horizontally, and the next lines widen it
		// to the full screen width, so it reads as a bottom action sheet.
		win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = UILApplication.getInstance().getScreenWidth();
		win.setAttributes(params);

		TextView actionTextView = (TextView) dialog.findViewById(R.id.moment_actiontitle);
		TextView cancelTextView = (TextView) dialog.findViewById(R.id.moment_cancel);
		actionTextView.setText("复制");

		actionTextView.setOnClickListener(new CopyTextClickListener2(this, dialog));

		cancelTextView.setOnClickListener(new DismissDialogClickListener2(this, dialog));

		dialog.show();

		// Returning false reports the long press to the view system as not consumed.
		return false;
	}
}
