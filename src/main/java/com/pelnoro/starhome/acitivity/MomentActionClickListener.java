/*
 * Opens the per-moment action sheet. A logged-in user gets a dialog pinned to the bottom of the
 * screen, whose single action depends on whether the moment is their own. A logged-out user is
 * sent to LoginActivity instead. The dialog and this listener are handed to the action and cancel
 * handlers.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.StarMomentModel;
import com.pelnoro.starhome.StoragePaths.UserSession;

class MomentActionClickListener implements View.OnClickListener {
	
	final MainActivity.MomentAdapter adapter;
	final StarMomentModel model;
	
	MomentActionClickListener(MainActivity.MomentAdapter adapter,
							  StarMomentModel model) {
		this.adapter = adapter;
		this.model = model;
	}
	
	@Override
	public void onClick(View v) {
		if (UserSession.isLogin) {
			// The dialog is styled by R.style.dialog, and its content comes from
			// dialog_moment_action.
			final Dialog dialog = new Dialog(adapter.activity,
					R.style.dialog);
			dialog.setContentView(R.layout.dialog_moment_action);
			
			Window dialogWindow = dialog.getWindow();
			dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			
			// The width is set to the screen width reported by UILApplication. Together with the
			// bottom gravity, this makes the dialog span the whole bottom edge.
			WindowManager.LayoutParams manager = dialogWindow.getAttributes();
			manager.width = UILApplication.getInstance()
										  .getScreenWidth();
			dialogWindow.setAttributes(manager);
			
			TextView actionTitle = (TextView) dialog
					.findViewById(R.id.moment_actiontitle);
			TextView momentCancel = (TextView) dialog
					.findViewById(R.id.moment_cancel);
			
			// 自己的星闻可删除，他人的可举报
			if (model.getUid()
					 .equals(UserSession.userGuid)) {
				// Ownership is decided by comparing the moment's uid with UserSession.userGuid.
				// The two cases wire different listener classes to both the action text and the
				// cancel text.
				actionTitle.setText("删除");
				actionTitle.setOnClickListener(new DeleteMomentClickListener(
						this,
						dialog));
				momentCancel.setOnClickListener(new DismissDialogClickListener(
						this,
						dialog));
			} else {
				actionTitle.setText("举报");
				actionTitle.setOnClickListener(new DialogActionClickListener(
						this,
						dialog));
				momentCancel.setOnClickListener(new CloseDialogClickListener(
						this,
						dialog));
			}
			
			dialog.show();
		} else {
			// needRefresh is cleared only on the logged-out path.
			adapter.activity.needRefresh = false;
			Intent loginIntent = new Intent(adapter.activity.getBaseContext(),
					LoginActivity.class);
			adapter.activity.startActivity(loginIntent);
			adapter.activity.overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		}
	}
}
