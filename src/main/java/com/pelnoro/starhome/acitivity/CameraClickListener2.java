/*
 * Guards the camera entry point. A logged-in user goes straight to CameraActivity, and anyone else
 * is sent to LoginActivity; both screens slide up from the bottom.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.camera.ui.CameraActivity;
import com.pelnoro.starhome.StoragePaths.UserSession;

class CameraClickListener2 implements View.OnClickListener {
	
	final MainActivity activity;
	
	CameraClickListener2(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (UserSession.isLogin) {
			Intent cameraIntent = new Intent(activity.getBaseContext(),
					CameraActivity.class);
			activity.startActivity(cameraIntent);
			activity.overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		} else {
			// Only this login path clears needRefresh; the camera path leaves the flag as it was.
			activity.needRefresh = false;
			Intent loginIntent = new Intent(activity.getBaseContext(),
					LoginActivity.class);
			activity.startActivity(loginIntent);
			activity.overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		}
	}
}
