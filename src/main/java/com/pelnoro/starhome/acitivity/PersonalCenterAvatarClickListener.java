/*
 * On an avatar tap, shows a dialog built from dialog_userhead, pinned to the bottom and stretched
 * to screen width. It offers three choices: take a photo, pick one from the gallery, or cancel.
 * Each choice's listener receives this listener and the dialog, so it can reach the activity
 * through this listener's activity field and dismiss the dialog.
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

class PersonalCenterAvatarClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * Creates a new instance of PersonalCenterAvatarClickListener
	 * @param activity The activity
	 */
	PersonalCenterAvatarClickListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// Cleared before the dialog opens, like the other personal-center navigation listeners.
		activity.reloadOnResume = false;
		// 弹出照相选项
		final Dialog dialog = new Dialog(activity, R.style.dialog);
		dialog.setContentView(R.layout.dialog_userhead);
		final Window window = dialog.getWindow();
		// Anchors the dialog at the bottom edge, horizontally centred.
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		final WindowManager.LayoutParams params = window.getAttributes();
		// The width is taken from UILApplication's screen width. The changed attributes take
		// effect only once they are written back with setAttributes.
		params.width = UILApplication.getInstance().getScreenWidth();
		window.setAttributes(params);

		// These ids must exist in dialog_userhead; otherwise findViewById returns null and
		// setOnClickListener below fails.
		final TextView tvTakePhoto = (TextView) dialog
		    .findViewById(R.id.tv_take_photo);
		final TextView tvPickPhoto = (TextView) dialog
		    .findViewById(R.id.tv_pick_photo);
		final TextView tvCancel = (TextView) dialog
		    .findViewById(R.id.tv_cancel);

		tvTakePhoto.setOnClickListener(new TakePhotoClickListener(this,
		    dialog));

		tvPickPhoto.setOnClickListener(new PickPhotoClickListener(this, dialog));

		tvCancel.setOnClickListener(new CancelDialogClickListener2(this, dialog));

		// Shown last, after every option has its listener.
		dialog.show();
	}

}
