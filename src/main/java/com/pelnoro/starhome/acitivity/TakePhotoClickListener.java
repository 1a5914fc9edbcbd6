/*
 * Starts a camera capture from a photo-choice dialog. The constructor used picks the target file
 * from its host: faceImage.jpeg for the account avatar, faceImageBack.jpeg for the person-center
 * background. A click closes the dialog and launches the camera for a result.
 */
package com.pelnoro.starhome.acitivity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pelnoro.starhome.camera.ui.CameraActivity;

import java.io.File;

/**
 * "拍照" in the photo dialog: the camera app writes the photo to the screen's cache file, and the
 * screen gets it back under request code 30.
 */
class TakePhotoClickListener implements View.OnClickListener {
	final Activity activity;
	final File file;
	final Dialog dialog;

	/** The avatar of the account screen. */
	TakePhotoClickListener(AvatarPickDialogListener host, Dialog dialog) {
		this.activity = host.activity;
		this.file = new File(AccountInfoActivity.iconCacheDir, "faceImage.jpeg");
		this.dialog = dialog;
	}

	/** The background of the person center. */
	TakePhotoClickListener(PersonalCenterAvatarClickListener owner, Dialog dialog) {
		this.activity = owner.activity;
		this.file = new File(PersonalCenterActivity.iconCacheDir, "faceImageBack.jpeg");
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Both hosts' onActivityResult treat 30 as a capture. The file must be the one they read
		// back.
		activity.startActivityForResult(CameraActivity.captureIntent(file), 30);
	}
}
