/*
 * Opens the settings screen from the personal center with a right-to-left slide, after clearing
 * reloadOnResume.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;

import com.pelnoro.starhome.R;

class PersonalCenterSettingClickListener implements View.OnClickListener {

	/**
	 * The activity
	 */
	final PersonalCenterActivity activity;

	/**
	 * @constructor
	 * Creates a new instance of PersonalCenterSettingClickListener
	 * @param activity The activity
	 */
	PersonalCenterSettingClickListener(final PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Cleared before navigating, as the other personal-center navigation listeners do.
		activity.reloadOnResume = false;
		final Intent intent = new Intent(activity.getBaseContext(),
		    SettingActivity.class);
		activity.startActivity(intent);
		// Must follow startActivity so that the slide applies to this start.
		activity.overridePendingTransition(R.anim.enter_righttoleft,
		    R.anim.exit_righttoleft);
	}
}
