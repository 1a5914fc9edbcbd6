package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.StoragePaths.UserSession;

class PersonalCenterCameraClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterCameraClickListener
	 * @param activity The activity
	 */
	PersonalCenterCameraClickListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Logged-in users go to the camera, and others go to login. Both slide in from the bottom, and
	 * reloadOnResume is not touched here.
	 */
	@Override
	public void onClick(final View v) {
		// Open the camera when logged in, otherwise the login screen
		if (UserSession.isLogin) {

			final Intent intent = new Intent(activity.getBaseContext(),
			    CameraActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_bottom_in,
			    R.anim.push_bottom_out);
		} else {
			final Intent intent = new Intent(activity.getBaseContext(),
			    LoginActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_bottom_in,
			    R.anim.push_bottom_out);
		}
	}
}
