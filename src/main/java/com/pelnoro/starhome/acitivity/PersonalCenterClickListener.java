/*
 * Opens PersonalCenterActivity with a fade for a logged-in user; otherwise it opens LoginActivity,
 * which slides up from the bottom.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;

class PersonalCenterClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	PersonalCenterClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The flag is cleared before either branch, so it reads false whichever screen opens.
		activity.needRefresh = false;
		if (UserSession.isLogin) {
			Intent centerIntent = new Intent(activity.getBaseContext(),
					PersonalCenterActivity.class);
			activity.startActivity(centerIntent);
			activity.overridePendingTransition(
					android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else {
			Intent loginIntent = new Intent(activity.getBaseContext(),
					LoginActivity.class);
			activity.startActivity(loginIntent);
			activity.overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_out);
		}
	}
}
