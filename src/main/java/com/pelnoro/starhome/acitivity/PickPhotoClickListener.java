package com.pelnoro.starhome.acitivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * Class for picking a photo from the gallery
 */
class PickPhotoClickListener implements View.OnClickListener {

	/**
	 * The parent
	 */
	final PersonalCenterAvatarClickListener owner;

	/**
	 * The dialog
	 */
	final Dialog dialog;

	/**
	 * Creates a new instance of PickPhotoClickListener
	 * @param owner The owner
	 * @param dialog The dialog
	 */
	PickPhotoClickListener(final PersonalCenterAvatarClickListener owner,
	    final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		try {
			// Dismissed first, so the dialog is gone even when no picker app exists.
			dialog.dismiss();
			// Launch picker to choose a photo
			final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/jpeg");

			// The result handler tells picks apart by request code: 50 on API 19 and later, 40
			// below.
			if (Build.VERSION.SDK_INT >= 19) {
				owner.activity.startActivityForResult(intent, 50);
			} else {
				owner.activity.startActivityForResult(intent, 40);
			}

		} catch (final ActivityNotFoundException e) {
			// Reached when no installed app handles GET_CONTENT for JPEG images.
			owner.activity.showBottomToast("未能找到照片");
		}
	}
}
